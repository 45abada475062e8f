/*
 * Three-valued support flag. parseValue maps a nullable Boolean onto it, with null read as
 * Unknown.
 */
package app.util2

enum class SupportState {
    Unknown,
    Supported,
    Unsupported;


    companion object {
        @JvmStatic
        fun parseValue(supported: Boolean?): SupportState = when (supported) {
            null -> Unknown
            true -> Supported
            false -> Unsupported
        }
    }
}
