/*
 * Joins two optional strings with ", " only when both are non-empty. Null or empty parts are
 * skipped, e.g. (null, "b") gives "b", and both missing give an empty string.
 */
package app.util2

object TextJoiner {
    @JvmStatic
    fun join(first: String?, second: String?): String {
        val builder = StringBuilder()
        if (!first.isNullOrEmpty()) {
            builder.append(first)
        }
        if (!second.isNullOrEmpty()) {
            if (!first.isNullOrEmpty()) {
                builder.append(", ")
            }
            builder.append(second)
        }
        return builder.toString()
    }
}
