/*
 * Marker type for entries shown in the playlist list.
 */
package app.playlist.model

interface ListItem
