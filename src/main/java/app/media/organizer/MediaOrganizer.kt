package app.media.organizer

import app.media.category.CategoryItem

/**
 * The browse tree that car and voice controllers see: root tabs, children by id, search, and
 * playback of a browsed or found item.
 */
interface MediaOrganizer {
    fun getRootItems(): List<CategoryItem>

    suspend fun getChildren(parentId: String): List<CategoryItem>

    suspend fun search(query: String): List<CategoryItem>

    suspend fun play(encodedId: String)
}
