/*
 * Marks the upgrade from version 10 to 11 as a no-op step that Room can pass through.
 */
package app.db2

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as RoomMigration

object MigrationV10ToV11 : RoomMigration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This migration has no effect.
    }
}
