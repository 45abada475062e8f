/*
 * Contract for objects that report whether they can be downloaded.
 */
package policy

interface Downloadable {
    fun isDownloadable(): Boolean
}
