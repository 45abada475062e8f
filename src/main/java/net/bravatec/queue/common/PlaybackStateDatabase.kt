/*
 * Room database at version 1 that holds queued tracks and history tracks. Each kind is reached
 * through its own DAO.
 */
package net.bravatec.queue.common

import androidx.room.Database
import androidx.room.RoomDatabase
import app.history.HistoryTrack
import app.history.HistoryTrackDao
import app.queue.QueueTrackDao
import app.queue.QueueTrack

@Database(
    entities = [
        QueueTrack::class,
        HistoryTrack::class
    ],
    version = 1
)
abstract class PlaybackStateDatabase : RoomDatabase() {
    abstract fun trackStateDao(): HistoryTrackDao
    abstract fun queueDao(): QueueTrackDao
}
