package app.db2

import b7.f_2
import app.db.migration.b_2

/**
 * Keeps the version chain continuous from 10 to 11 without any schema or data change.
 */
object MigrationV10ToV11 : b_2(10, 11) {
    override fun a(database: f_2) {
        // This migration has no effect.
    }
}
