/*
 * Wraps a callback as a Room Migration, so the step between two versions runs whatever function is
 * given.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase as Database

internal class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (Database) -> Unit,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: Database) = migrateCallback(database)
}
