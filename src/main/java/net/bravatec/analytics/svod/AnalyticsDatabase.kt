package net.bravatec.analytics.svod

import androidx.room.Database
import androidx.room.RoomDatabase
import reports.SvodReportDao

/**
 * The only entity is SvodReport; getDao is its sole accessor.
 */
@Database(entities = [SvodReport::class], version = 1)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun getDao(): SvodReportDao
}
