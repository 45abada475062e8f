package net.bravatec.analytics.svod

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One SVOD chapter start kept until the reporting API has taken it.
 */
@Entity(tableName = "svod_reports")
data class SvodReport(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val showId: String?,
    val chapterName: String?,
    val chapterMarker: String?,
    val playInitDateTime: String?,
    val userId: String?,
)
