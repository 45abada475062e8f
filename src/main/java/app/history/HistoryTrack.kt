/*
 * Defines the Room row for one played track belonging to one user. Display data (titles, artwork,
 * venue, artist) is stored in the row itself. Date fields go through DateConverters, and
 * updated_at is the Long that HistoryTrackDao sorts on.
 */
package app.history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.database.DateConverters
import java.util.Date

/**
 * track_id alone is the primary key. With the DAO's REPLACE insert, a stored track is overwritten
 * rather than duplicated, even if the new row has another user_id.
 */
@Entity(tableName = "history_tracks")
@TypeConverters(DateConverters::class)
data class HistoryTrack(
    @PrimaryKey
    @ColumnInfo(name = "track_id") val trackId: String,
    @ColumnInfo(name = "container_id") val containerId: String,
    @ColumnInfo(name = "container_type_ordinal") val containerTypeOrdinal: Int,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "is_available_for_subs") val isAvailableForSubscribers: Boolean,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "artworkUrl") val artworkUrl: String,
    @ColumnInfo(name = "duration") val durationSeconds: Int,
    @ColumnInfo(name = "publish_date") val publishDate: Date?,
    @ColumnInfo(name = "container_title") val containerTitle: String?,
    @ColumnInfo(name = "venue_name") val venueName: String?,
    @ColumnInfo(name = "venue_city") val venueCity: String?,
    @ColumnInfo(name = "venue_state") val venueState: String?,
    @ColumnInfo(name = "performance_date") val performanceDate: Date?,
    @ColumnInfo(name = "artist_id") val artistId: String,
    @ColumnInfo(name = "artist_name") val artistName: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "updated_at") val updateTimestamp: Long
)
