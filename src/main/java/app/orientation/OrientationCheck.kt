/*
 * Single-method functional interface, so a Boolean lambda can implement it.
 */
package app.orientation

fun interface OrientationCheck {
    fun isActive(): Boolean
}
