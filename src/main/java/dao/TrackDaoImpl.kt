/*
 * Reads and writes the tracks table and the cross-reference tables that link tracks to playlists,
 * shows and per-user business models, written by hand in Room's own style. Writes go through four
 * EntityInsertionAdapter instances or compiled UPDATE statements, each wrapped in
 * writeInTransaction. Reads acquire a RoomSQLiteQuery, bind its placeholders and pass it to read,
 * which maps the cursor to rows with readTrack and then closes the cursor and releases the query.
 * Suspending reads go through readAsync, and the two multi-step operations run the interface's
 * default bodies inside one withTransaction.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.bindNullable
import app.database.writeInTransaction
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistTrackCrossRef
import app.db.model.ShowTrackCrossRef
import app.db.model.UserTrackBusinessModelCrossRef
import converter.BusinessModelConverter
import converter.OfflineStateConverter
import converter.TimestampConverter
import java.util.concurrent.Callable

/**
 * The Room DAO for tracks and their links to playlists, shows and per-user business models, in the
 * form the other DAOs of [net.bravatec.downloaddatabase.db.DownloadDatabase_Impl] take.
 */
class TrackDaoImpl(private val db: RoomDatabase) : TrackDao {

    /**
     * INSERT OR REPLACE: a model that conflicts with a stored row overwrites it, so the newest
     * model written for a user and track wins. The model is stored as its ordinal from
     * BusinessModelConverter.
     */
    private val insertBusinessModels = object : EntityInsertionAdapter<UserTrackBusinessModelCrossRef>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `user_track_business_model` (`user`,`track_id`,`business_model`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserTrackBusinessModelCrossRef) {
            statement.bindString(1, entity.userId)
            statement.bindString(2, entity.trackId)
            statement.bindLong(3, BusinessModelConverter.toOrdinal(entity.businessModel)!!.toLong())
        }
    }

    /**
     * INSERT OR IGNORE: a track that conflicts with a stored row is skipped whole, so the stored
     * columns, offline state included, stay as they were; updateOfflineState is what changes that
     * state afterwards.
     */
    private val insertTracks = object : EntityInsertionAdapter<DBTrack>(db) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `tracks` (`track_id`,`title`,`subtitle`,`duration`,`container_id`,`image_url`,`artist_name`,`artist_id`,`info`,`summary`,`date_created`,`venue_name`,`city`,`state`,`url`,`container_title`,`offline_state`,`is_hls`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Bind indices are 1-based and follow the column list in createQuery; bindNullable writes
        // SQL NULL for a null value. performanceDate goes into the summary column, and readTrack
        // reads it back from that column.
        override fun bind(statement: SupportSQLiteStatement, entity: DBTrack) {
            statement.bindString(1, entity.trackId)
            bindNullable(statement, 2, entity.title)
            bindNullable(statement, 3, entity.subtitle)
            // Int fields widen to Long, the integer type the statement binds; readTrack reads them
            // back with getInt.
            bindNullable(statement, 4, entity.duration?.toLong())
            bindNullable(statement, 5, entity.containerId?.toLong())
            bindNullable(statement, 6, entity.imageUrl)
            bindNullable(statement, 7, entity.artistName)
            bindNullable(statement, 8, entity.artistId)
            bindNullable(statement, 9, entity.info)
            bindNullable(statement, 10, TimestampConverter.toTimestamp(entity.performanceDate))
            bindNullable(statement, 11, TimestampConverter.toTimestamp(entity.dateCreated))
            bindNullable(statement, 12, entity.venueName)
            bindNullable(statement, 13, entity.venueCity)
            bindNullable(statement, 14, entity.venueState)
            bindNullable(statement, 15, entity.showUrl)
            bindNullable(statement, 16, entity.containerTitle)
            bindNullable(statement, 17, OfflineStateConverter.toValue(entity.offlineState)?.toLong())
            // true binds 1, false binds 0 and null binds NULL; readTrack turns any nonzero value
            // back into true.
            bindNullable(statement, 18, entity.isHls?.let { if (it) 1L else 0L })
        }
    }

    /**
     * A link that conflicts with a stored row is skipped, and the stored row is kept.
     */
    private val insertShowTracks = object : EntityInsertionAdapter<ShowTrackCrossRef>(db) {
        override fun createQuery() = "INSERT OR IGNORE INTO `show_track` (`container_id`,`track_id`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ShowTrackCrossRef) {
            statement.bindString(1, entity.containerId)
            statement.bindString(2, entity.trackId)
        }
    }

    private val insertPlaylistTracks = object : EntityInsertionAdapter<PlaylistTrackCrossRef>(db) {
        override fun createQuery() =
            "INSERT OR IGNORE INTO `playlist_track` (`rowId`,`playlist_id`,`track_id`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PlaylistTrackCrossRef) {
            bindNullable(statement, 1, entity.id)
            statement.bindString(2, entity.playlistId)
            statement.bindString(3, entity.trackId)
        }
    }

    /**
     * Each insert runs its adapter over the whole list inside writeInTransaction; an empty list
     * inserts nothing.
     */
    override suspend fun insertUserTrackBusinessModels(userTrackBusinessModelList: List<UserTrackBusinessModelCrossRef>) =
        writeInTransaction(db) { insertBusinessModels.insert(userTrackBusinessModelList) }

    override suspend fun insertTracks(tracks: List<DBTrack>) = writeInTransaction(db) { insertTracks.insert(tracks) }

    override suspend fun insertShowTracks(showTrackList: List<ShowTrackCrossRef>) =
        writeInTransaction(db) { insertShowTracks.insert(showTrackList) }

    override suspend fun insertPlaylistTracks(showTrackList: List<PlaylistTrackCrossRef>) =
        writeInTransaction(db) { insertPlaylistTracks.insert(showTrackList) }

    @Deprecated("After NNStreamUrlProvider will be converted to kotlin need to be removed")
    override fun getTrack(trackId: String): DBTrack? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tracks WHERE track_id = ?", 1)
        query.bindString(1, trackId)
        // This read blocks the calling thread, so Room rejects the call when it is made from
        // inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        // Only the first matching row is read; when no row matches, the result is null.
        return read(query) { if (it.moveToFirst()) readTrack(it) else null }
    }

    override suspend fun getTracksByOfflineStateAndUser(offlineState: OfflineState, userId: String): List<DBTrackWithBusinessModel> {
        // The inner join keeps only tracks that have a business model row for this user;
        // getTracksWithoutUserBusinessModel returns the ones without such a row. The IN subquery
        // keeps tracks that can be reached through the user's playlists or shows, and UNION drops
        // duplicates between the two sets.
        val sql = """SELECT tracks.*, user_track_business_model.business_model AS businessModel FROM tracks
            JOIN user_track_business_model ON user_track_business_model."user"  = ? AND
            user_track_business_model.track_id = tracks.track_id
            WHERE offline_state = ? AND tracks.track_id IN 
            (SELECT playlist_track.track_id FROM user_playlist
            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id 
            WHERE user_playlist.user = ?
            UNION
            SELECT show_track.track_id FROM user_show 
            INNER JOIN show_track ON user_show.container_id = show_track.container_id 
            WHERE user_show.user = ?)"""
        val query = RoomSQLiteQuery.acquire(sql, 4)
        // Placeholders 1, 3 and 4 are all the user id and placeholder 2 is the offline state
        // value, in the order they appear in the SQL.
        query.bindString(1, userId)
        query.bindLong(2, offlineState.value.toLong())
        query.bindString(3, userId)
        query.bindString(4, userId)
        return readAsync(query) { cursor ->
            val model = cursor.getColumnIndexOrThrow("businessModel")
            buildList {
                while (cursor.moveToNext()) {
                    // moveToNext starts before the first row, so each row is visited once; the
                    // stored ordinal is mapped back through BusinessModelConverter.
                    add(DBTrackWithBusinessModel(readTrack(cursor), BusinessModelConverter.fromOrdinal(cursor.getInt(model))!!))
                }
            }
        }
    }

    /**
     * Returns tracks that have no business model row for this user; this is the counterpart of the
     * join in getTracksByOfflineStateAndUser.
     */
    override suspend fun getTracksWithoutUserBusinessModel(userId: String): List<DBTrack> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM tracks WHERE tracks.track_id NOT IN \n                (SELECT track_id FROM user_track_business_model WHERE user = ?)", 1
        )
        query.bindString(1, userId)
        return readAsync(query, ::readTracks)
    }

    override suspend fun updateOfflineState(trackId: String, offlineState: OfflineState) = writeInTransaction(db) {
        // use closes the compiled statement, even when execution throws.
        db.compileStatement("UPDATE tracks SET offline_state=? WHERE track_id = ?").use { statement ->
            statement.bindLong(1, offlineState.value.toLong())
            statement.bindString(2, trackId)
            statement.executeUpdateDelete()
        }
        // The trailing Unit makes the transaction's result Unit instead of the row count returned
        // by executeUpdateDelete.
        Unit
    }

    override suspend fun getTrackIdsByOfflineStates(offlineStateList: List<OfflineState>): List<String> {
        // appendPlaceholders writes one comma-separated ? per state: with two states the SQL ends
        // in IN (?,?), and the states bind to indices 1 and 2 in list order.
        val sql = StringBuilder("SELECT track_id FROM tracks WHERE offline_state IN (")
        appendPlaceholders(sql, offlineStateList.size)
        sql.append(")")
        val query = RoomSQLiteQuery.acquire(sql.toString(), offlineStateList.size)
        offlineStateList.forEachIndexed { i, state -> query.bindLong(i + 1, state.value.toLong()) }
        // Only track_id is selected, so it is column 0.
        return readAsync(query) { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
    }

    /**
     * Built like getTrackIdsByOfflineStates, with the ids bound as strings. There is no ORDER BY,
     * so the result need not follow the order of trackIds.
     */
    override suspend fun getTracksByIds(trackIds: List<String>): List<DBTrack> {
        val sql = StringBuilder("SELECT * FROM tracks WHERE track_id IN (")
        appendPlaceholders(sql, trackIds.size)
        sql.append(")")
        val query = RoomSQLiteQuery.acquire(sql.toString(), trackIds.size)
        trackIds.forEachIndexed { i, id -> query.bindString(i + 1, id) }
        return readAsync(query, ::readTracks)
    }

    /**
     * Suspending form of getTrack, run through readAsync.
     */
    override suspend fun getTrackById(trackId: String): DBTrack? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tracks WHERE track_id = ?", 1)
        query.bindString(1, trackId)
        return readAsync(query) { if (it.moveToFirst()) readTrack(it) else null }
    }

    override suspend fun markDownloadingTracksAsQueued() = writeInTransaction(db) {
        // Rewrites every track whose state value is 1 to the value 2 in a single statement.
        db.compileStatement("UPDATE tracks SET offline_state = 2 WHERE offline_state = 1").use { it.executeUpdateDelete() }
        Unit
    }

    /**
     * Runs the interface's default body inside Room's withTransaction, so its steps commit
     * together or roll back together.
     */
    override suspend fun getTracksByIdsTransaction(trackIds: List<String>): List<DBTrack> =
        db.withTransaction { super.getTracksByIdsTransaction(trackIds) }

    /**
     * Every insert made by the default body commits together; if one throws, none of them is kept.
     */
    override suspend fun insertPlaylistTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>,
        playlistId: String,
        userId: String,
    ) = db.withTransaction { super.insertPlaylistTracksIgnore(dbTrackWithBusinessModelList, playlistId, userId) }

    override suspend fun insertShowTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>,
        containerId: String,
        userId: String,
    ) = db.withTransaction { super.insertShowTracksIgnore(dbTrackWithBusinessModelList, containerId, userId) }

    /**
     * CoroutinesRoom.execute suspends while read runs on Room's query executor. When a transaction
     * is already open, it runs the read in place instead.
     */
    private suspend fun <T> readAsync(query: RoomSQLiteQuery, block: (Cursor) -> T): T =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { read(query, block) })

    private fun <T> read(query: RoomSQLiteQuery, block: (Cursor) -> T): T {
        // maybeCopy false hands back the live cursor, so block must be done with it before the
        // finally closes it.
        val cursor = query(db, query, false, null)
        try {
            return block(cursor)
        } finally {
            // The cursor is closed and the query released back to Room's pool on both success and
            // throw, so a query must not be used after read returns.
            cursor.close()
            query.release()
        }
    }

    companion object {
        /**
         * Room asks each DAO which converter classes it needs supplied. This one needs none,
         * because it calls its converters directly.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        /**
         * Walks every remaining row from the cursor's current position; an empty result gives an
         * empty list.
         */
        private fun readTracks(cursor: Cursor): List<DBTrack> = buildList { while (cursor.moveToNext()) add(readTrack(cursor)) }

        private fun readTrack(c: Cursor): DBTrack {
            // Columns are found by name, so readTrack works both for SELECT * and for tracks.*
            // with extra columns; a missing column throws IllegalArgumentException. isNull is
            // checked first because getInt cannot report NULL.
            fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
            fun int(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getInt(it) }
            // The offline state and isHls mappings reverse the conversions made in insertTracks.
            return DBTrack(
                trackId = str("track_id")!!,
                title = str("title"),
                subtitle = str("subtitle"),
                duration = int("duration"),
                containerId = int("container_id"),
                imageUrl = str("image_url"),
                artistName = str("artist_name"),
                artistId = str("artist_id"),
                info = str("info"),
                performanceDate = TimestampConverter.fromTimestamp(str("summary")),
                dateCreated = TimestampConverter.fromTimestamp(str("date_created")),
                venueName = str("venue_name"),
                venueCity = str("city"),
                venueState = str("state"),
                showUrl = str("url"),
                containerTitle = str("container_title"),
                offlineState = OfflineStateConverter.fromValue(int("offline_state")),
                isHls = int("is_hls")?.let { it != 0 },
            )
        }
    }
}
