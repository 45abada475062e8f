/*
 * Holds a user's stash items together with their show and single container lists.
 */
package app.api.client

import app.catalog2.ContainerInfo
import app.catalog2.StashApiItem

data class StashRepositoryModel(
    var allStashItems: List<StashApiItem>,
    var shows: List<ContainerInfo>,
    var singles: List<ContainerInfo>,
) {
    fun hasNoStashItems() = allStashItems.isEmpty()
}
