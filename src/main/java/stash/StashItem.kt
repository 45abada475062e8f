/*
 * Maps a stash entry from JSON and converts its raw status string into a Type whenever it is read,
 * so a status it does not recognise falls back to Expired.
 */
package stash

import com.google.gson.annotations.SerializedName

data class StashItem(
    @SerializedName("id") val id: String,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("addedAt") val addedAt: String,
    @SerializedName("status") val statusString: String,
    @SerializedName("accessExpiresAt") val accessExpiresAt: String?,
    @SerializedName("isStreamOnly") val isStreamOnly: Boolean,
    @SerializedName("product") val product: StashProduct
) {
    /**
     * Recomputed on every access; for example, "activeAccess" gives ActiveAccess.
     */
    val type: Type
        get() = Type.fromId(statusString)

    enum class Type(
        val id: String
    ) {
        Available("available"),
        ActiveAccess("activeAccess"),
        Expired("expired");

        companion object {
            /**
             * Compares the string case-sensitively with each id in declaration order, so
             * "Available" with a capital letter matches nothing and yields Expired.
             */
            fun fromId(string: String): Type {
                Type.values().forEach {
                    if (it.id == string) {
                        return it
                    }
                }

                return Expired // Defaulting gracefully
            }
        }
    }
}
