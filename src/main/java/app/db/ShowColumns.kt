/*
 * Names the shows table and its columns that DatabaseSchema.CREATE_SHOWS_TABLE builds;
 * implementing BaseColumns lets COLUMN_ID reuse its _ID name. The names are plain strings, so
 * renaming one changes the generated SQL but not the columns already present in an existing
 * database.
 */
package app.db

import android.provider.BaseColumns

object ShowColumns : BaseColumns {
    const val TABLE_NAME = "shows"
    const val COLUMN_ID: String = BaseColumns._ID
    const val COLUMN_CONTAINER_ID = "container_id"
    const val COLUMN_PAGE_URL = "page_url"
    const val COLUMN_IMAGE_URL = "image_url"
    const val COLUMN_VIDEO_PREVIEW_URL = "video_preview_url"
    const val COLUMN_TITLE = "title"
    const val COLUMN_PREV_ID = "prev_id"
    const val COLUMN_NEXT_ID = "next_id"
    const val COLUMN_INFO = "info"
    const val COLUMN_DATE = "date"
    const val COLUMN_ARTIST = "artist"
    /**
     * The schema stores this flag in an INTEGER column.
     */
    const val COLUMN_IS_PREORDER = "is_preorder"
    const val COLUMN_START_DATE = "start_date"
    const val COLUMN_END_DATE = "end_date"
    const val COLUMN_VENUE_NAME = "venue_name"
    const val COLUMN_VENUE_CITY = "venue_city"
    const val COLUMN_VENUE_STATE = "venue_state"
    const val COLUMN_NOTES = "notes"
    const val COLUMN_ARTIST_ID = "artist_id"
    const val COLUMN_PRODUCTS = "products"
    const val COLUMN_IS_IN_SUBSCRIPTION_PROGRAM = "is_in_subscription_program"
    const val COLUMN_HAS_SVOD = "has_svod"
    const val COLUMN_RELEASED_YEAR = "released_year"
    const val COLUMN_IS_ALBUM = "is_album"
    const val COLUMN_IS_WEBCAST = "is_webcast"
    const val COLUMN_COMING_SOON_START_DATE = "coming_soon_start_date"
    const val COLUMN_IS_OFFLINE = "is_offline"
    const val COLUMN_DATE_CREATED = "date_created"
    /**
     * Each row carries the login it belongs to, in a TEXT column.
     */
    const val COLUMN_USER_LOGIN: String = "user_login"
}
