/*
 * Payload of a telemetry event: Room flattens it, along with its nested user, client, content and
 * chapter objects, into the event's row, while Gson nests them under their serialized names.
 */
package app.playback.model2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import app.playback.model.PlayableItem.AccessTier
import app.telemetry.enums.PlayState
import app.telemetry.enums.StopReason
import com.google.gson.annotations.SerializedName

/**
 * Prefixed embeds keep nested fields apart as user_, client_ and chapter_ columns, while content's
 * columns keep their own names; status is stored as progressStatus.
 */
data class PlaybackTelemetryEventData(
    @SerializedName("playbackId")
    var playbackId: String,

    @Embedded(prefix = "user_")
    @SerializedName("user")
    val user: UserData? = null,

    @Embedded(prefix = "client_")
    @SerializedName("client")
    val client: ClientData,

    @Embedded
    @SerializedName("content")
    var content: ContentData,

    @SerializedName("accessType")
    val accessType: AccessTier,

    @SerializedName("duration")
    val duration: Double? = null,

    @SerializedName("maxTimestamp")
    val maxTimestamp: Double? = null,

    @SerializedName("currentTimestamp")
    val currentTimestamp: Double? = null,

    @SerializedName("progress")
    val progress: Double? = null,

    @SerializedName("reason")
    val reason: StopReason? = null,

    @Embedded(prefix = "chapter_")
    @SerializedName("chapter")
    val chapter: PlaybackChapter? = null,

    @SerializedName("startTimestamp")
    val startTimestamp: Double? = null,

    @SerializedName("endTimestamp")
    val endTimestamp: Double? = null,

    @SerializedName("status")
    @ColumnInfo(name = "progressStatus")
    val status: PlayState? = null,

    ) {
    /**
     * Room does not store source with this row; as a body property it stays out of equals, copy
     * and toString, and reading it before assignment throws.
     */
    @Ignore
    @Embedded
    @SerializedName("source")
    lateinit var source: PlaybackSourceData

}
