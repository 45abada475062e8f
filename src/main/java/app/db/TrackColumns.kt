/*
 * Names the tracks table and its columns for DatabaseSchema, with COLUMN_ID reusing
 * BaseColumns._ID as the integer primary key. Some of these names appear only in ALTER statements,
 * not in CREATE_TRACKS_TABLE.
 */
package app.db

import android.provider.BaseColumns

object TrackColumns : BaseColumns {
    const val TABLE_NAME = "tracks"
    const val COLUMN_ID: String = BaseColumns._ID
    const val COLUMN_TRACK_ID: String = "track_id"
    const val COLUMN_TITLE: String = "title"
    const val COLUMN_SUBTITLE: String = "subtitle"
    const val COLUMN_DURATION: String = "duration"
    const val COLUMN_CONTAINER_ID: String = "container_id"
    const val COLUMN_IMAGE_URL: String = "image_url"
    const val COLUMN_ARTIST_NAME: String = "artist_name"
    const val COLUMN_ARTIST_ID: String = "artist_id"
    const val COLUMN_INFO: String = "info"
    const val COLUMN_SUMMARY: String = "summary"
    const val COLUMN_DATE_CREATED: String = "date_created"
    const val COLUMN_VENUE_NAME: String = "venue_name"
    const val COLUMN_CITY: String = "city"
    const val COLUMN_STATE: String = "state"
    const val COLUMN_URL: String = "url"
    const val COLUMN_CONTAINER_TITLE: String = "container_title"

    const val COLUMN_IS_OFFLINE: String = "is_offline"
    const val COLUMN_IS_HLS = "is_hls"
    /**
     * Holds a playlists._id value. The delete trigger in DatabaseSchema writes this name as
     * literal text, so renaming it here would not change the trigger.
     */
    const val COLUMN_PLAYLIST_ID: String = "playlist_id"
    const val COLUMN_HAS_SONY360: String = "has_sony360"
    const val COLUMN_USER: String = "user"
    /**
     * This is the only camelCase name in the table.
     */
    const val COLUMN_BUSINESS_MODEL = "businessModel"
}
