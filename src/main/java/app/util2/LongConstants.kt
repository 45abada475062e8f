/*
 * All three constants equal -1L, so comparisons cannot tell them apart.
 */
package app.util2

object LongConstants {
    const val UNSET_LONG = -1L
    const val INVALID_LONG = -1L
    const val NONE_LONG = -1L
}
