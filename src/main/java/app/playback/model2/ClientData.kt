/*
 * Gson client descriptor.
 */
package app.playback.model2

data class ClientData(
    @field:com.google.gson.annotations.SerializedName("version")
    val version: String
) {
    /**
     * Body properties stay out of equals, hashCode, toString and copy.
     */
    @com.google.gson.annotations.SerializedName("name")
    var name: String = "androidapp"

    @com.google.gson.annotations.SerializedName("platform")
    var platform: String = "android"
}
