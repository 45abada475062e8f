package app.db.migrations

import app.db.DatabaseSchema
import app.db2.Migration
import app.sqlite.CastClient

class CreateIndexesMigration : Migration {
    override fun migrate(db: CastClient) {
        performSafely {
            // The statement text lives in DatabaseSchema, so editing createShowsTable changes this
            // step.
            db.s1(DatabaseSchema.createShowsTable)
        }
    }
}
