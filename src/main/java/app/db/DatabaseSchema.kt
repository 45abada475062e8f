/*
 * Builds the SQL text for the app's SQLite tables from the column-name objects. It holds CREATE
 * statements for tracks, playlists, shows and users, ALTER and UPDATE statements for columns added
 * later, and a trigger. Each type constant starts with a space and each column is followed by
 * COLUMN_SEPARATOR, so one column renders as, for example, "title TEXT,". The ALTER statements add
 * columns that the CREATE strings lack, so a new table gets them only once the matching ALTERs
 * run. Every statement is a plain string; nothing here executes it.
 */
package app.db

object DatabaseSchema {
    /**
     * The leading space separates the type from the column name it is appended to.
     */
    const val TEXT_TYPE: String = " TEXT"
    const val INTEGER_TYPE: String = " INTEGER"
    const val COLUMN_SEPARATOR = ","

    /**
     * In the tracks table, _id is the INTEGER PRIMARY KEY, and playlist_id links a row to
     * playlists._id, which the delete trigger relies on. The last column closes with " )" rather
     * than a separator, so a new column must go before it.
     */
    const val CREATE_TRACKS_TABLE: String = ("CREATE TABLE "
            + TrackColumns.TABLE_NAME + " (" + TrackColumns.COLUMN_ID + " INTEGER PRIMARY KEY,"
            + TrackColumns.COLUMN_TRACK_ID + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_TITLE + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_SUBTITLE + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_DURATION + INTEGER_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_IMAGE_URL + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_ARTIST_NAME + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_INFO + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_VENUE_NAME + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_CITY + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_STATE + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_URL + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_CONTAINER_TITLE + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_IS_OFFLINE + INTEGER_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_PLAYLIST_ID + INTEGER_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_USER + TEXT_TYPE + COLUMN_SEPARATOR
            + TrackColumns.COLUMN_CONTAINER_ID + INTEGER_TYPE + " )")

    /**
     * Private and non-const, reached through createPlaylistsTable. It lacks image_url,
     * tracks_number, total_running_time and create_date, which come from the ALTER statements.
     */
    private val CREATE_PLAYLISTS_TABLE: String = ("CREATE TABLE "
            + PlaylistColumns.TABLE_NAME + " (" + PlaylistColumns.COLUMN_ID + " INTEGER PRIMARY KEY,"
            + PlaylistColumns.COLUMN_TITLE + TEXT_TYPE + COLUMN_SEPARATOR
            + PlaylistColumns.COLUMN_ARTIST + TEXT_TYPE + COLUMN_SEPARATOR
            + PlaylistColumns.COLUMN_TRACK_IDS + TEXT_TYPE + COLUMN_SEPARATOR
            + PlaylistColumns.COLUMN_IF_OFFLINE + INTEGER_TYPE + COLUMN_SEPARATOR
            + PlaylistColumns.COLUMN_USER_LOGIN + TEXT_TYPE + " )")

    /**
     * Flags such as is_preorder, is_album, has_svod and is_offline are INTEGER columns; ids, dates
     * and products are TEXT.
     */
    private val CREATE_SHOWS_TABLE: String = ("CREATE TABLE "
            + ShowColumns.TABLE_NAME + " (" + ShowColumns.COLUMN_ID + " INTEGER PRIMARY KEY,"
            + ShowColumns.COLUMN_CONTAINER_ID + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_PAGE_URL + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IMAGE_URL + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_VIDEO_PREVIEW_URL + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_TITLE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_PREV_ID + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_NEXT_ID + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_INFO + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_DATE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_ARTIST + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IS_PREORDER + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_START_DATE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_END_DATE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_VENUE_NAME + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_VENUE_CITY + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_VENUE_STATE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_NOTES + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_ARTIST_ID + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_PRODUCTS + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IS_IN_SUBSCRIPTION_PROGRAM + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_HAS_SVOD + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_RELEASED_YEAR + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IS_ALBUM + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IS_WEBCAST + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_COMING_SOON_START_DATE + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_IS_OFFLINE + INTEGER_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_DATE_CREATED + TEXT_TYPE + COLUMN_SEPARATOR
            + ShowColumns.COLUMN_USER_LOGIN + TEXT_TYPE + " )")

    /**
     * Returns the same string, built once when the object initializes.
     */
    val createPlaylistsTable: String
        get() = CREATE_PLAYLISTS_TABLE

    val createShowsTable: String
        get() = CREATE_SHOWS_TABLE

    /**
     * One row per login, with last_login_time stored as INTEGER.
     */
    const val CREATE_USERS_TABLE: String = ("CREATE TABLE "
            + UserColumns.TABLE_NAME + " (" + UserColumns.COLUMN_ID + " INTEGER PRIMARY KEY,"
            + UserColumns.COLUMN_LOGIN + TEXT_TYPE + COLUMN_SEPARATOR
            + UserColumns.COLUMN_PASSWORD_HASH + INTEGER_TYPE + COLUMN_SEPARATOR
            + UserColumns.COLUMN_LAST_LOGIN_TIME + INTEGER_TYPE + " )")

    /**
     * Adds a column that the playlists CREATE lacks. SQLite rejects ADD COLUMN for a name that
     * already exists, so each ALTER here must run only once per database.
     */
    const val ALTER_PLAYLISTS_ADD_IMAGE_URL: String = ("ALTER TABLE "
            + PlaylistColumns.TABLE_NAME + " ADD COLUMN " + PlaylistColumns.COLUMN_IMAGE_URL + TEXT_TYPE)

    const val ALTER_PLAYLISTS_ADD_TRACKS_NUMBER: String = ("ALTER TABLE "
            + PlaylistColumns.TABLE_NAME + " ADD COLUMN " + PlaylistColumns.COLUMN_TRACKS_NUMBER + INTEGER_TYPE)

    const val ALTER_PLAYLISTS_ADD_TOTAL_RUNNING_TIME: String = ("ALTER TABLE "
            + PlaylistColumns.TABLE_NAME + " ADD COLUMN " + PlaylistColumns.COLUMN_TOTAL_RUNNING_TIME + INTEGER_TYPE)

    /**
     * Existing rows get NULL in the new column until UPDATE_TRACKS_SET_SUMMARY fills it.
     */
    const val ALTER_TRACKS_ADD_SUMMARY: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_SUMMARY + TEXT_TYPE)

    /**
     * Added as INTEGER, so the flag is stored as a number.
     */
    const val ALTER_TRACKS_ADD_IS_HLS: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_IS_HLS + INTEGER_TYPE)

    const val ALTER_TRACKS_ADD_HAS_SONY360: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_HAS_SONY360 + INTEGER_TYPE)

    /**
     * It has no WHERE clause, so it rewrites summary in every row. It must run after
     * ALTER_TRACKS_ADD_SUMMARY, because the column does not exist before that.
     */
    const val UPDATE_TRACKS_SET_SUMMARY: String = ("UPDATE "
            + TrackColumns.TABLE_NAME + " SET " + TrackColumns.COLUMN_SUMMARY + " = ''")

    const val ALTER_PLAYLISTS_ADD_CREATE_DATE: String = ("ALTER TABLE "
            + PlaylistColumns.TABLE_NAME + " ADD COLUMN " + PlaylistColumns.COLUMN_CREATE_DATE + TEXT_TYPE)

    const val ALTER_TRACKS_ADD_ARTIST_ID: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_ARTIST_ID + TEXT_TYPE)

    const val ALTER_TRACKS_ADD_DATE_CREATED: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_DATE_CREATED + TEXT_TYPE)

    /**
     * Follows the same pattern for date_created and must follow ALTER_TRACKS_ADD_DATE_CREATED.
     */
    const val UPDATE_TRACKS_SET_DATE_CREATED: String = ("UPDATE "
            + TrackColumns.TABLE_NAME + " SET " + TrackColumns.COLUMN_DATE_CREATED + " = ''")

    /**
     * Adds the INTEGER businessModel column, using the name exactly as TrackColumns spells it.
     */
    const val ALTER_TRACKS_ADD_BUSINESS_MODEL: String = ("ALTER TABLE "
            + TrackColumns.TABLE_NAME + " ADD COLUMN " + TrackColumns.COLUMN_BUSINESS_MODEL + INTEGER_TYPE)

    /** Delete all the tracks from the playlist when the playlist is deleted  */
    const val DELETE_TRACKS_TRIGGER_SQL: String = ("CREATE TRIGGER delete_tracks_trigger"
            + "\nAFTER DELETE ON playlists"
            + "\nFOR EACH ROW"
            + "\nBEGIN"
            + "\nDELETE FROM tracks WHERE playlist_id = OLD._id; END;")
}
