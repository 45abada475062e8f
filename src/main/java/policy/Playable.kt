/*
 * Contract for objects that report whether they can be played.
 */
package policy

interface Playable {
    fun isPlayable(): Boolean
}
