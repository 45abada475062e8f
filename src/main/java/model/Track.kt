package model

/**
 * A track as the playlist download worker handles it: its id in the downloads database, which is
 * also the media id its stream link is resolved for and the id of its download.
 */
data class Track(val id: String)
