package feed.data

import sections.Section

/**
 * The My Stash rows that lead to a screen of their own: the playlists header and the queue button.
 */
enum class ItemAction : Section {
    Queue,
    Playlists
}
