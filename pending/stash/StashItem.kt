package stash

import kn.c_2

data class StashItem(
    @c_2("id") val id: String,
    @c_2("orderId") val orderId: String?,
    @c_2("addedAt") val addedAt: String,
    @c_2("status") val statusString: String,
    @c_2("accessExpiresAt") val accessExpiresAt: String?,
    @c_2("isStreamOnly") val isStreamOnly: Boolean,
    @c_2("product") val product: StashProduct
) {
    /**
     * Recomputed from statusString on every read. See fromId for how unknown values are handled.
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
             * Exact, case-sensitive match on id. Any unrecognized status becomes Expired, so this
             * never throws.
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
