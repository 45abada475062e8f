/*
 * A timebar span with a start and end in milliseconds and a settable integer type.
 */
package ui.timebar

interface Segment {
    fun getStartMs(): Long
    fun setType(type: Int)
    fun getType(): Int
    fun getEndMs(): Long
}
