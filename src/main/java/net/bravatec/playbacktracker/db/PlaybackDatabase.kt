/*
 * Room database for playback records, ranges, telemetry events and telemetry sources, now at
 * schema version 9. It exposes one DAO per area, and the companion builds it with a chain of
 * migrations from version 1 up to 9. Columns that hold dates or enum-like types are stored through
 * the listed type converters. Callers reach the data only through the DAOs returned by an instance
 * from getInstance.
 */
package net.bravatec.playbacktracker.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.playback.convert.IsoDateFormatter
import app.playback.convert.PlaybackAccessTypeConverter
import app.playback.convert.PlaybackEndedReasonConverter
import app.playback.convert.PlaybackProgressedStatusConverter
import app.playback.convert.TelemetryPlaybackTypeConverter
import app.playback.convert.VideoContentTypeConverter
import app.playback.db2.PlaybackDao
import app.playback.db2.PlaybackTelemetryDao
import app.playback.db2.RangeDao
import app.playback.model2.Playback
import app.playback.model2.Range as PlaybackRange
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity
import app.playback.db.TelemetryMigrations

/**
 * Raising this version needs a matching migration added to getInstance; otherwise Room cannot open
 * an older file and throws when the database is first opened.
 */
@Database(
    entities = [
        Playback::class,
        PlaybackRange::class,
        PlaybackTelemetryEvent::class,
        TelemetrySourceEntity::class
    ],
    version = 9
)
/**
 * Room uses these to turn dates and enum-like values into column values and back, for any entity
 * or DAO that uses those types.
 */
@TypeConverters(
    IsoDateFormatter::class,
    PlaybackAccessTypeConverter::class,
    VideoContentTypeConverter::class,
    TelemetryPlaybackTypeConverter::class,
    PlaybackEndedReasonConverter::class,
    PlaybackProgressedStatusConverter::class
)
abstract class PlaybackDatabase : RoomDatabase() {

    abstract fun playbackDao(): PlaybackDao

    abstract fun eventDao(): PlaybackTelemetryDao

    abstract fun ratingDao(): RangeDao

    companion object {

        /**
         * Builds a new database object on every call; callers keep and share the returned
         * instance.
         */
        fun getInstance(application: Context): PlaybackDatabase {
            // An existing file at any version from 1 to 8 is upgraded one step at a time until it
            // reaches 9. A new install is created at 9 directly.
            return Room.databaseBuilder(application, PlaybackDatabase::class.java, "playback_tracker_db")
                .addMigrations(
                    TelemetryMigrations.getMigration1To2(),
                    TelemetryMigrations.getMigration2To3(),
                    TelemetryMigrations.getMigration3To4(),
                    TelemetryMigrations.getMigration4To5(),
                    TelemetryMigrations.getMigration5To6(),
                    TelemetryMigrations.getMigration6To7(),
                    TelemetryMigrations.getMigration7To8(),
                    TelemetryMigrations.getMigration8To9()
                )
                .build()
        }
    }

}
