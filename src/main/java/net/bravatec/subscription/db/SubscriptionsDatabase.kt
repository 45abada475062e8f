/*
 * Room database at version 2 for subscriptions, with one DAO. The 1-to-2 migration is exposed for
 * whatever code builds the database.
 */
package net.bravatec.subscription.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import storage.SubscriptionsDao
import app.subscription3.Subscription

@Database(
    entities = [
        Subscription::class
    ],
    version = 2
)
abstract class SubscriptionsDatabase : RoomDatabase() {

    abstract fun subscriptionDao(): SubscriptionsDao

    companion object {

        private val MIGRATION_1_2 = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The added column has no default and no NOT NULL, so existing rows get null. The
                // matching entity field must be nullable for Room's schema check to pass.
                database.execSQL(
                    """
                        ALTER TABLE subscription ADD COLUMN trial_end_datestamp INTEGER
                    """.trimIndent()
                )
            }
        }

        fun getMigration(): Migration = MIGRATION_1_2

    }

}
