/*
 * Download quality levels, each carrying its stored string value.
 */
package app.preferences

enum class DownloadQuality(val value: String) {
    Standard(value = "Standard"),
    HiFi(value = "HiFi");

    fun toValue(): String = value
}
