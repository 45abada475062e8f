package app.db2

import app.db.migrations.MigrationList
import b7.f_2
import app.db.migration.b_2

/**
 * Wraps the legacy migrations as versioned database migrations and appends the fixed ones.
 */
class DBMigrationAdapter {
    /**
     * Each read builds a new array.
     */
    val migrations: Array<b_2>
        get() {
            // List position n becomes step n to n+1 (index 0 covers 0 to 1). The fixed steps start
            // at 10, so the chain is only continuous when MigrationList holds ten entries.
            return MigrationList.migrations
                .mapIndexed { index, databaseMigration -> Wrapper(index, databaseMigration, index + 1) }
                .toTypedArray<b_2>() +
                arrayOf(
                    MigrationV10ToV11,
                    MigrationV11ToV12,
                )
        }

    private class Wrapper(start: Int, private val migration: app.db2.Migration, end: Int) : b_2(start, end) {
        override fun a(database: f_2) {
            migration.migrate(database)
        }
    }
}
