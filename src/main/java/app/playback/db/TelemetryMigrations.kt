/*
 * Room migrations for the telemetry database from version 1 to 9, handed out through getters so a
 * database builder can register them. Step 2→3 creates the event and source tables. The later
 * steps rename subscription statuses, purge rows with negative values, remove events left without
 * a source and remap source page names. Several steps reuse the same cleanup helpers. Each helper
 * touches only matching rows, so rerunning one on already cleaned data changes nothing.
 */
package app.playback.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object TelemetryMigrations {
    /**
     * Existing Playback rows get NULL in the new source column.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE Playback ADD COLUMN source TEXT")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Room checks the migrated schema against its entities after migrating and fails if
            // columns, types or nullability differ, so edits here must match the entity
            // definitions exactly.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS playback_telemetry_events (localId INTEGER PRIMARY "
                    + "KEY AUTOINCREMENT NOT NULL, id TEXT NOT NULL, time TEXT NOT NULL, type TEXT "
                    + "NOT NULL, serverRejected INTEGER NOT NULL, playbackId TEXT NOT NULL, "
                    + "accessType TEXT NOT NULL, duration REAL, maxTimestamp REAL, currentTimestamp REAL, "
                    + "progress REAL, reason TEXT, startTimestamp REAL, endTimestamp REAL, progressStatus TEXT, "
                    + "user_id TEXT, user_subscription_id TEXT, user_subscription_status TEXT, "
                    + "user_subscription_subscriptionPlan_id TEXT, client_version TEXT NOT NULL, client_name TEXT NOT NULL, "
                    + "client_platform TEXT NOT NULL, releaseId TEXT,productId TEXT, videoType TEXT NOT NULL, chapter_title TEXT, "
                    + "chapter_marker REAL, chapter_id TEXT, chapter_duration REAL, chapter_maxTimestamp REAL, "
                    + "chapter_currentTimestamp REAL, chapter_progress REAL)"
            )
            // The unique index rejects a second event row with the same id.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_playback_telemetry_events_id ON playback_telemetry_events (id)")
            // ON DELETE CASCADE removes an event's source rows when the event is deleted, provided
            // SQLite foreign-key enforcement is on.
            database.execSQL("CREATE TABLE IF NOT EXISTS playback_telemetry_source (playbackEventId INTEGER NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, page TEXT NOT NULL, section TEXT, releaseId TEXT, artistId TEXT, FOREIGN KEY(playbackEventId) REFERENCES playback_telemetry_events(localId) ON UPDATE NO ACTION ON DELETE CASCADE )")
        }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        /** Renames the stored subscription status values */
        override fun migrate(database: SupportSQLiteDatabase) {
            // For example, a row holding 'CancelAtPeriodEnd' becomes 'CancelsAtPeriodEnd'; all
            // other values are untouched.
            database.execSQL("UPDATE playback_telemetry_events SET user_subscription_status='CancelsAtPeriodEnd' WHERE user_subscription_status = 'CancelAtPeriodEnd'")
            database.execSQL("UPDATE playback_telemetry_events SET user_subscription_status='InGracePeriod' WHERE user_subscription_status = 'GracePeriod'")
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        /** Deletes rows with negative duration or progress values */
        override fun migrate(database: SupportSQLiteDatabase) {
            removeNegativeDurationRows(database)
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        /** Deletes events that have no source row */
        override fun migrate(database: SupportSQLiteDatabase) {
            removeOrphanedEventRows(database)
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        /** Deletes rows with negative duration or progress values */
        override fun migrate(database: SupportSQLiteDatabase) {
            removeNegativeDurationRows(database)
        }
    }

    /**
     * Negative rows are purged before any page names are rewritten; both recommended page names
     * and "search" are remapped.
     */
    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            removeNegativeDurationRows(database)
            replacePage(database, "non-personalized recommended show", "release")
            replacePage(database, "non-personalized recommended artist", "artist")
            fixSearchPage(database)
        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            removeNegativeDurationRows(database)

            fixSearchPage(database)
        }
    }

    private fun removeNegativeDurationRows(database: SupportSQLiteDatabase) {
        // Source rows are deleted first because the subquery needs the offending events to still
        // exist. Deleting events first would leave the subquery empty and strand their sources. A
        // NULL duration or progress compares as unknown, so such rows are kept.
        database.execSQL("DELETE FROM playback_telemetry_source WHERE playbackEventId in " +
                "(SELECT localId FROM playback_telemetry_events " +
                "WHERE duration < 0 or progress < 0 or chapter_duration < 0 or chapter_progress < 0)")
        database.execSQL("DELETE FROM playback_telemetry_events " +
                "WHERE duration < 0 or progress < 0 or chapter_duration < 0 or chapter_progress < 0")
        // This also drops events that never had a source, not only those whose source was just
        // removed.
        removeOrphanedEventRows(database)
    }

    /**
     * The LEFT JOIN keeps every event and leaves the source columns NULL where no source matches,
     * so exactly the sourceless events are selected. Deletion goes by id, which the unique index
     * makes distinct.
     */
    private fun removeOrphanedEventRows(database: SupportSQLiteDatabase) {
        // Delete the events that don't have a source row
        database.execSQL(
            "DELETE FROM playback_telemetry_events " +
                    "WHERE id in (SELECT events.id FROM playback_telemetry_events events " +
                    "LEFT JOIN playback_telemetry_source source " +
                    "ON events.localId = source.playbackEventId " +
                    "WHERE source.playbackEventId is null)"
        )
    }

    /**
     * Changes source pages stored as "search" to "release".
     */
    private fun fixSearchPage(database: SupportSQLiteDatabase) {
        replacePage(database, "search", "release")
    }

    /**
     * Changes the source page from wrongPage to correctPage
     */
    private fun replacePage(database: SupportSQLiteDatabase, wrongPage: String, correctPage: String) {
        // For example, wrongPage "search" and correctPage "release" turn every source row whose
        // page is exactly "search" into "release"; any other page value is untouched.
        database.execSQL("UPDATE playback_telemetry_source SET page = \"$correctPage\" WHERE id IN (SELECT id FROM playback_telemetry_source WHERE page  == \"$wrongPage\")")
    }

    /**
     * Each getter returns the same Migration instance on every call.
     */
    fun getMigration1To2(): Migration {
        return MIGRATION_1_2
    }

    fun getMigration2To3(): Migration {
        return MIGRATION_2_3
    }

    fun getMigration3To4(): Migration {
        return MIGRATION_3_4
    }

    fun getMigration4To5(): Migration {
        return MIGRATION_4_5
    }

    fun getMigration5To6(): Migration {
        return MIGRATION_5_6
    }

    fun getMigration6To7(): Migration {
        return MIGRATION_6_7
    }

    fun getMigration7To8(): Migration {
        return MIGRATION_7_8
    }

    fun getMigration8To9(): Migration {
        return MIGRATION_8_9
    }
}
