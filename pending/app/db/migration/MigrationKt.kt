package app.db.migration

import db.Database

/**
 * Builds a Migration from a lambda without declaring a subclass.
 */
internal fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (Database) -> Unit,
): Migration = CallbackMigration(startVersion, endVersion, migrate)
