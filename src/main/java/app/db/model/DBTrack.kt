/*
 * Defines the Room entity for a stored track, one row per track in the tracks table. Each row
 * holds display text, artist and venue details, image and show URLs, an offline download state and
 * an HLS flag. The cross-reference tables in this package point at it through their track_id
 * column.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.TimestampConverter
import java.util.Date

/**
 * Only trackId is required and serves as the key. Every other column is nullable, so a row may
 * hold little more than its id. TimestampConverter handles conversion of the Date columns.
 */
@Entity(tableName = "tracks")
@TypeConverters(TimestampConverter::class)
data class DBTrack(
	@PrimaryKey
	@ColumnInfo(name = "track_id")
	val trackId: String,
	@ColumnInfo(name = "title")
	val title: String?,
	@ColumnInfo(name = "subtitle")
	val subtitle: String?,
	@ColumnInfo(name = "duration")
	val duration: Int?,
	@ColumnInfo(name = "container_id")
	val containerId: Int?,
	@ColumnInfo(name = "image_url")
	val imageUrl: String?,
	@ColumnInfo(name = "artist_name")
	val artistName: String?,
	@ColumnInfo(name = "artist_id")
	val artistId: String?,
	@ColumnInfo(name = "info")
	val info: String?,
	@ColumnInfo(name = "summary")
	val performanceDate: Date?,
	@ColumnInfo(name = "date_created")
	val dateCreated: Date?,
	@ColumnInfo(name = "venue_name")
	val venueName: String?,
	@ColumnInfo(name = "city")
	val venueCity: String?,
	@ColumnInfo(name = "state")
	val venueState: String?,
	@ColumnInfo(name = "url")
	val showUrl: String?,
	@ColumnInfo(name = "container_title")
	val containerTitle: String?,
	@ColumnInfo(name = "offline_state")
	val offlineState: OfflineState?,
	@ColumnInfo(name = "is_hls")
	val isHls: Boolean?
)
