package net.bravatec.downloaddatabase.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.model.DBPlaylist
import app.db.model.DBShow
import app.db.model.DBTrack
import app.db.model.PlaylistTrackCrossRef
import app.db.model.ShowTrackCrossRef
import app.db.model.UserPlaylistCrossRef
import app.db.model.UserShowCrossRef
import app.db.model.UserTrackBusinessModelCrossRef
import dao.PlaylistDao
import dao.ShowDao
import dao.TrackDao
import dao.UserDao

/**
 * The downloads database: shows, playlists and tracks kept for offline play and the links that
 * tie them to users. [DownloadDatabase_Impl] holds the schema (version 12).
 */
@Database(
    entities = [
        DBShow::class, DBPlaylist::class, DBTrack::class, UserPlaylistCrossRef::class,
        UserShowCrossRef::class, PlaylistTrackCrossRef::class, ShowTrackCrossRef::class,
        UserTrackBusinessModelCrossRef::class,
    ],
    version = 12,
)
abstract class DownloadDatabase : RoomDatabase() {
    abstract fun downloadDao(): PlaylistDao
    abstract fun libraryDao(): ShowDao
    abstract fun queueDao(): TrackDao
    abstract fun statusDao(): UserDao
}
