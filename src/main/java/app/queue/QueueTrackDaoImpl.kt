/*
 * Stores and reads back the saved play queue in the queue_tracks table through Room's low-level
 * statement and cursor APIs. Writes go through insertAll and deleteAll, each wrapped in
 * writeInTransaction. insertAll binds each QueueTrack field to the 25 placeholders of an INSERT OR
 * REPLACE, so a row that conflicts with an existing one replaces it. Reads filter by user id and
 * return the rows in original_index or exposed_index order, and read turns each cursor row back
 * into a QueueTrack. Dates go out through QueueTrackConverters.toTimestamp and come back through
 * fromTimestamp.
 */
package app.queue

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.bindNullable
import app.database.writeInTransaction
import app.converters.QueueTrackConverters
import java.util.concurrent.Callable

/**
 * The Room DAO of the saved play queue, in the form
 * [net.bravatec.queue.common.PlaybackStateDatabase_Impl] takes.
 */
class QueueTrackDaoImpl(private val db: RoomDatabase) : QueueTrackDao {

    /**
     * Built once per DAO with the database, so every insertAll reuses the same insert SQL.
     */
    private val insertAdapter = object : EntityInsertionAdapter<QueueTrack>(db) {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key rather than
        // storing 0; any other id is written as given.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `queue_tracks` (`id`,`track_id`,`container_id`,`playlist_id`,`container_type_ordinal`,`label`,`is_available_for_subs`,`title`,`subtitle`,`description`,`artworkUrl`,`duration`,`publish_date`,`container_title`,`venue_name`,`venue_city`,`venue_state`,`performance_date`,`artist_id`,`artist_name`,`path`,`addedVia`,`original_index`,`exposed_index`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Each bind index must match the column's position in createQuery; moving a column in one
        // place and not the other writes values into the wrong columns. Nullable fields go through
        // bindNullable, the rest are bound directly.
        override fun bind(statement: SupportSQLiteStatement, entity: QueueTrack) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.trackId)
            statement.bindString(3, entity.containerId)
            bindNullable(statement, 4, entity.playlistId)
            statement.bindLong(5, entity.containerTypeOrdinal.toLong())
            statement.bindString(6, entity.label)
            // The flag is stored as 1 or 0, and read treats any non-zero value as true.
            statement.bindLong(7, if (entity.isAvailableForSubscribers) 1L else 0L)
            statement.bindString(8, entity.title)
            statement.bindString(9, entity.subtitle)
            statement.bindString(10, entity.description)
            statement.bindString(11, entity.artworkUrl)
            statement.bindLong(12, entity.durationSeconds.toLong())
            // The date is stored as whatever toTimestamp returns; read reverses it with
            // fromTimestamp on the same column.
            bindNullable(statement, 13, QueueTrackConverters.toTimestamp(entity.publishDate))
            bindNullable(statement, 14, entity.containerTitle)
            bindNullable(statement, 15, entity.venueName)
            bindNullable(statement, 16, entity.venueCity)
            bindNullable(statement, 17, entity.venueState)
            bindNullable(statement, 18, QueueTrackConverters.toTimestamp(entity.performanceDate))
            statement.bindString(19, entity.artistId)
            statement.bindString(20, entity.artistName)
            bindNullable(statement, 21, entity.path)
            bindNullable(statement, 22, entity.addedVia)
            statement.bindLong(23, entity.originalIndex.toLong())
            statement.bindLong(24, entity.exposedIndex.toLong())
            statement.bindString(25, entity.userId)
        }
    }

    /**
     * The queue in the order it was built, lowest original_index first.
     */
    override suspend fun getOriginalQueue(userId: String): List<QueueTrack> =
        select("SELECT * FROM queue_tracks WHERE user_id = ? ORDER BY original_index ASC", userId)

    /**
     * The same rows, ordered by exposed_index instead.
     */
    override suspend fun getExposedQueue(userId: String): List<QueueTrack> =
        select("SELECT * FROM queue_tracks WHERE user_id = ? ORDER BY exposed_index ASC", userId)

    override suspend fun insertAll(queueTracks: List<QueueTrack>) = writeInTransaction(db) { insertAdapter.insert(queueTracks) }

    /**
     * There is no WHERE clause, so this empties the table for every user, not only the current
     * one.
     */
    override suspend fun deleteAll() = writeInTransaction(db) {
        db.compileStatement("DELETE FROM queue_tracks").use { it.executeUpdateDelete() }
        // Returns Unit so the lambda does not yield the deleted-row count from use.
        Unit
    }

    /**
     * Takes a pooled one-argument query, binds the user id and lets CoroutinesRoom.execute run the
     * Callable off the calling coroutine, outside a transaction. The finally block closes the
     * cursor and returns the statement to the pool even when reading a row throws, so the
     * statement must not be touched after the Callable ends.
     */
    private suspend fun select(sql: String, userId: String): List<QueueTrack> {
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, userId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                buildList { while (cursor.moveToNext()) add(read(cursor)) }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this on the class itself; no type converters are
         * declared.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        /**
         * Looks up every column by name, so the result does not depend on the column order of
         * SELECT *; an absent column throws from getColumnIndexOrThrow. str and long give null for
         * SQL NULL, so a NULL publish_date reaches fromTimestamp as null, while non-null fields
         * are read directly.
         */
        private fun read(c: Cursor): QueueTrack {
            fun i(name: String) = c.getColumnIndexOrThrow(name)
            fun str(name: String) = i(name).let { if (c.isNull(it)) null else c.getString(it) }
            fun long(name: String) = i(name).let { if (c.isNull(it)) null else c.getLong(it) }
            return QueueTrack(
                id = c.getLong(i("id")),
                trackId = c.getString(i("track_id")),
                containerId = c.getString(i("container_id")),
                playlistId = str("playlist_id"),
                containerTypeOrdinal = c.getInt(i("container_type_ordinal")),
                label = c.getString(i("label")),
                isAvailableForSubscribers = c.getInt(i("is_available_for_subs")) != 0,
                title = c.getString(i("title")),
                subtitle = c.getString(i("subtitle")),
                description = c.getString(i("description")),
                artworkUrl = c.getString(i("artworkUrl")),
                durationSeconds = c.getInt(i("duration")),
                publishDate = QueueTrackConverters.fromTimestamp(long("publish_date")),
                containerTitle = str("container_title"),
                venueName = str("venue_name"),
                venueCity = str("venue_city"),
                venueState = str("venue_state"),
                performanceDate = QueueTrackConverters.fromTimestamp(long("performance_date")),
                artistId = c.getString(i("artist_id")),
                artistName = c.getString(i("artist_name")),
                path = str("path"),
                addedVia = str("addedVia"),
                originalIndex = c.getInt(i("original_index")),
                exposedIndex = c.getInt(i("exposed_index")),
                userId = c.getString(i("user_id")),
            )
        }
    }
}
