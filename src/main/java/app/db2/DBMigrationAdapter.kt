/*
 * Turns the legacy migration list into Room version steps and places the two fixed steps after
 * them, so Room gets one array covering every upgrade.
 */
package app.db2

import app.db.migrations.MigrationList
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as RoomMigration

/**
 * Wraps the legacy migrations as versioned database migrations and appends the fixed ones.
 */
class DBMigrationAdapter {
    val migrations: Array<RoomMigration>
        get() {
            // The index becomes the start version, so the entry at index 3 upgrades version 3 to
            // 4; the array is built anew on each read.
            return MigrationList.migrations
                .mapIndexed { index, databaseMigration -> Wrapper(index, databaseMigration, index + 1) }
                .toTypedArray<RoomMigration>() +
                arrayOf(
                    MigrationV10ToV11,
                    MigrationV11ToV12,
                )
        }

    private class Wrapper(start: Int, private val migration: app.db2.Migration, end: Int) : RoomMigration(start, end) {
        override fun migrate(database: SupportSQLiteDatabase) {
            migration.migrate(database)
        }
    }
}
