/*
 * Two-value enum that tells video media apart from audio media.
 */
package api.error

enum class MediaType {
    VIDEO, AUDIO
}
