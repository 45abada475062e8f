/*
 * Runs the single statement held in DatabaseSchema.createShowsTable against the database, inside
 * performSafely.
 */
package app.db.migrations

import app.db.DatabaseSchema
import app.db2.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateIndexesMigration : Migration {
    override fun migrate(db: SupportSQLiteDatabase) {
        performSafely {
            db.execSQL(DatabaseSchema.createShowsTable)
        }
    }
}
