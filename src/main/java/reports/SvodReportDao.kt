/*
 * Room DAO for stored SVOD reports: it inserts one and returns its row id, reads all in id order
 * and deletes a batch.
 */
package reports

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import net.bravatec.analytics.svod.SvodReport

@Dao
interface SvodReportDao {
    @Insert
    fun insert(report: SvodReport): Long

    @Query("SELECT * FROM svod_reports ORDER BY id")
    fun getAll(): List<SvodReport>

    @Delete
    fun delete(reports: List<SvodReport>)
}
