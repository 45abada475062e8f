/*
 * A Room row for one queued track of one user, with its display, artist, venue and container
 * fields. The DAO reads the same rows in two orders, by original_index or by exposed_index. Date
 * fields are stored through the listed type converters.
 */
package app.queue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.converters.QueueTrackConverters
import java.util.Date

/**
 * id is generated by Room. Inserting with id 0 lets Room assign a new one, while a used id
 * together with the DAO's REPLACE strategy overwrites that row.
 */
@Entity(tableName = "queue_tracks")
@TypeConverters(QueueTrackConverters::class)
data class QueueTrack(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long, @ColumnInfo(name = "track_id") val trackId: String, @ColumnInfo(name = "container_id") val containerId: String, @ColumnInfo(name = "playlist_id") val playlistId: String?, @ColumnInfo(name = "container_type_ordinal") val containerTypeOrdinal: Int, @ColumnInfo(name = "label") val label: String, @ColumnInfo(name = "is_available_for_subs") val isAvailableForSubscribers: Boolean, @ColumnInfo(name = "title") val title: String, @ColumnInfo(name = "subtitle") val subtitle: String, @ColumnInfo(name = "description") val description: String, @ColumnInfo(name = "artworkUrl") val artworkUrl: String, @ColumnInfo(name = "duration") val durationSeconds: Int, @ColumnInfo(name = "publish_date") val publishDate: Date?, @ColumnInfo(name = "container_title") val containerTitle: String?, @ColumnInfo(name = "venue_name") val venueName: String?, @ColumnInfo(name = "venue_city") val venueCity: String?, @ColumnInfo(name = "venue_state") val venueState: String?, @ColumnInfo(name = "performance_date") val performanceDate: Date?, @ColumnInfo(name = "artist_id") val artistId: String, @ColumnInfo(name = "artist_name") val artistName: String, @ColumnInfo(name = "path") val path: String?, @ColumnInfo(name = "addedVia") val addedVia: String?, @ColumnInfo(name = "original_index") val originalIndex: Int, @ColumnInfo(name = "exposed_index") val exposedIndex: Int, @ColumnInfo(name = "user_id") val userId: String
)
