package app.db.migration

import db.Database

internal class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (Database) -> Unit,
) : Migration(startVersion, endVersion) {
    /**
     * All migration work is delegated to the supplied callback.
     */
    override fun migrate(database: Database) = migrateCallback(database)
}
