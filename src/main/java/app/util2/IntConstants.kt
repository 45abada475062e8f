/*
 * Both constants equal -1, so a value alone cannot tell unset from invalid.
 */
package app.util2

object IntConstants {
    const val UNSET_INT = -1
    const val INVALID_INT = -1
}
