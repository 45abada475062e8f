/*
 * Contract for objects that report whether they can be streamed.
 */
package policy

interface Streamable {
    fun isStreamable(): Boolean
}
