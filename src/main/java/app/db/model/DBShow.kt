/*
 * Maps one row of the Room table "shows", keyed by the non-null container_id. Every other column
 * is nullable, so a row can be stored with any of them missing.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import converter.DateConverter
import java.util.Date

/**
 * DateConverter is applied at class level, so it stores each Date? column: date, start_date,
 * end_date and coming_soon_start_date. The container_id primary key is also the parentColumn that
 * DBShowWithTracks matches, so renaming it breaks that relation. A second insert with the same id
 * hits the key; what happens then depends on the DAO's conflict strategy.
 */
@Entity(tableName = "shows")
@TypeConverters(DateConverter::class)
data class DBShow(
    @PrimaryKey
    @ColumnInfo(name = "container_id")
    val containerId: String,

    @ColumnInfo(name = "page_url")
    val pageUrl: String?,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "video_preview_url")
    val videoPreviewUrl: String?,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "prev_id")
    val prevId: String?,

    @ColumnInfo(name = "next_id")
    val nextId: String?,

    @ColumnInfo(name = "info")
    val info: String?,

    @ColumnInfo(name = "date")
    val date: Date?,

    @ColumnInfo(name = "artist")
    val artist: String?,

    @ColumnInfo(name = "is_preorder")
    val isPreorder: Boolean?,

    @ColumnInfo(name = "start_date")
    val startDate: Date?,

    @ColumnInfo(name = "end_date")
    val endDate: Date?,

    @ColumnInfo(name = "venue_name")
    val venueName: String?,

    @ColumnInfo(name = "venue_city")
    val venueCity: String?,

    @ColumnInfo(name = "venue_state")
    val venueState: String?,

    @ColumnInfo(name = "notes")
    val notes: List<String>?,

    @ColumnInfo(name = "artist_id")
    val artistId: String?,

    @ColumnInfo(name = "products")
    val products: String?,

    @ColumnInfo(name = "is_in_subscription_program")
    val isInSubscriptionProgram: Boolean?,

    @ColumnInfo(name = "has_svod")
    val hasSvod: Boolean?,

    @ColumnInfo(name = "released_year")
    val releasedYear: String?,

    @ColumnInfo(name = "is_album")
    val isAlbum: Boolean?,

    @ColumnInfo(name = "coming_soon_start_date")
    val comingSoonStartDate: Date?,

    @ColumnInfo(name = "date_created")
    val dateCreated: String?
)
