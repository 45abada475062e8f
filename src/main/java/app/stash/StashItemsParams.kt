/*
 * Query parameters for fetching stash items: content type, an optional live filter, sort order, a
 * limit and offset page window, and a product type. Physical items are included unless the caller
 * turns them off. Each enum constant carries a string value alongside its name.
 */
package app.stash

import stash.StashProduct

data class StashItemsParams(
    val type: StashType,
    val isLive: Boolean?,
    val sorting: SortOrder,
    val limit: Int,
    val offset: Int,
    val productTypes: StashProduct.Type,
    val isIncludePhysical: Boolean = true
) {

    enum class SortOrder(val value: String) {
        ArtistNameAsc("artistNameAsc"),
        ArtistNameDesc("artistNameDesc"),
        PurchaseDateAsc("purchaseDateAsc"),
        PurchaseDateDesc("purchaseDateDesc"),
        ShowDateAsc("showDateAsc"),
        ShowDateDesc("showDateDesc");
    }

    enum class StashType(val value: String) {
        Any("any"),
        Audio("audio"),
        LiveVideo("liveVideo"),
        VideoOnDemand("videoOnDemand"),
        Video("video")
    }
}
