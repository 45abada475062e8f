/*
 * Names the playlists table and its columns for DatabaseSchema. The last four columns come from
 * ALTER statements, not from CREATE_PLAYLISTS_TABLE.
 */
package app.db

import android.provider.BaseColumns

object PlaylistColumns : BaseColumns {
    const val TABLE_NAME = "playlists"
    const val COLUMN_ID: String = BaseColumns._ID
    const val COLUMN_TITLE: String = "title"
    const val COLUMN_ARTIST: String = "artist"
    /**
     * All of a playlist's track ids are stored together in one TEXT column.
     */
    const val COLUMN_TRACK_IDS: String = "track_ids"
    const val COLUMN_IF_OFFLINE = "if_offline"
    const val COLUMN_USER_LOGIN: String = "user_login"
    const val COLUMN_TOTAL_RUNNING_TIME = "total_running_time"
    const val COLUMN_TRACKS_NUMBER = "tracks_number"
    const val COLUMN_IMAGE_URL = "image_url"
    const val COLUMN_CREATE_DATE = "create_date"
}
