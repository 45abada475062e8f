/*
 * Builds a Room Migration from a version range and a lambda by handing them to CallbackMigration.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase as Database

internal fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (Database) -> Unit,
): Migration = CallbackMigration(startVersion, endVersion, migrate)
