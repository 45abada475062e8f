/*
 * Converts a PlayerState to and from a flat JSON object with seven keys, using Moshi. Each field's
 * value is handed to its own adapter, and all of these are built once in init. When reading, a key
 * is matched by its position in options, so the order of names there must match the when branches
 * 0 to 6. The keys mediaContainer, currentIndex, currentPosition and isFspOpened are required: a
 * JSON null fails as soon as it is read, and a missing key fails once the object is closed. The
 * other three keys may be null or absent.
 */
package net.bravatec.livephish.player.staterestore

import net.bravatec.livephish.player.MediaContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerStateJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerState>() {
    /**
     * Maps each known key name to the index returned by selectName, in the order given to
     * Options.of in init.
     */
    private val options: JsonReader.Options
    private val mediaContainerAdapter: JsonAdapter<MediaContainer>
    private val currentIndexAdapter: JsonAdapter<Int>
    private val currentPositionAdapter: JsonAdapter<Long>
    private val isFspOpenedAdapter: JsonAdapter<Boolean>
    /**
     * The three optional fields use adapters with nullable value types, so a JSON null reads back
     * as a Kotlin null instead of failing.
     */
    private val isShuffleEnabledAdapter: JsonAdapter<Boolean?>
    private val repeatModeAdapter: JsonAdapter<Int?>
    private val originalTrackIdsOrderAdapter: JsonAdapter<List<String>?>

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PlayerState").append(')').toString()
    }

    /**
     * Each local starts as null, so a required value that is still null after the loop means its
     * key never appeared. If a key appears twice, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): PlayerState {
        var mediaContainer: MediaContainer? = null
        var currentTrackIndex: Int? = null
        var currentTrackPosition: Long? = null
        var isFspOpened: Boolean? = null
        var isShuffleEnabled: Boolean? = null
        var repeatMode: Int? = null
        var originalTrackIdsOrder: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mediaContainer = mediaContainerAdapter.fromJson(reader)
                    // A required field that holds an explicit JSON null is rejected here, and the
                    // exception carries the reader's current path.
                    if (mediaContainer == null) throw Util.unexpectedNull(
                        "mediaContainer",
                        "mediaContainer",
                        reader
                    )
                }
                1 -> {
                    currentTrackIndex = currentIndexAdapter.fromJson(reader)
                    if (currentTrackIndex == null) throw Util.unexpectedNull(
                        "currentIndex",
                        "currentIndex",
                        reader
                    )
                }
                2 -> {
                    currentTrackPosition = currentPositionAdapter.fromJson(reader)
                    if (currentTrackPosition == null) throw Util.unexpectedNull(
                        "currentPosition",
                        "currentPosition",
                        reader
                    )
                }
                3 -> {
                    isFspOpened = isFspOpenedAdapter.fromJson(reader)
                    if (isFspOpened == null) throw Util.unexpectedNull(
                        "isFspOpened",
                        "isFspOpened",
                        reader
                    )
                }
                // Optional fields are assigned as read, so a JSON null and a missing key both
                // leave them null.
                4 -> isShuffleEnabled = isShuffleEnabledAdapter.fromJson(reader)
                5 -> repeatMode = repeatModeAdapter.fromJson(reader)
                6 -> originalTrackIdsOrder = originalTrackIdsOrderAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so they catch required keys that were never
        // present, not ones that held null.
        if (mediaContainer == null) throw Util.missingProperty(
            "mediaContainer",
            "mediaContainer",
            reader
        )
        if (currentTrackIndex == null) throw Util.missingProperty(
            "currentIndex",
            "currentIndex",
            reader
        )
        if (currentTrackPosition == null) throw Util.missingProperty(
            "currentPosition",
            "currentPosition",
            reader
        )
        if (isFspOpened == null) throw Util.missingProperty(
            "isFspOpened", "isFspOpened",
            reader
        )
        // The arguments are positional and must follow the constructor's parameter order. The JSON
        // key names differ from the property names that toJson reads, such as container, index and
        // position.
        return PlayerState(
            mediaContainer, currentTrackIndex, currentTrackPosition, isFspOpened, isShuffleEnabled,
            repeatMode, originalTrackIdsOrder
        )
    }

    /**
     * Writes all seven keys in a fixed order, with each value read from the PlayerState property
     * that matches its key. A null PlayerState is rejected, so callers that need nullable output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PlayerState?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mediaContainer")
        mediaContainerAdapter.toJson(writer, value_.container)
        writer.name("currentIndex")
        currentIndexAdapter.toJson(writer, value_.index)
        writer.name("currentPosition")
        currentPositionAdapter.toJson(writer, value_.position)
        writer.name("isFspOpened")
        isFspOpenedAdapter.toJson(writer, value_.isFspOpened)
        writer.name("isShuffleEnabled")
        isShuffleEnabledAdapter.toJson(writer, value_.shuffle)
        writer.name("repeatMode")
        repeatModeAdapter.toJson(writer, value_.repeat)
        writer.name("originalTrackIdsOrder")
        originalTrackIdsOrderAdapter.toJson(writer, value_.trackIds)
        writer.endObject()
    }

    init {
        // The order of these names defines the indexes 0 to 6 used in fromJson, so reordering them
        // without also changing the when branches would send values to the wrong fields.
        options = JsonReader.Options.of("mediaContainer", "currentIndex", "currentPosition", "isFspOpened",
            "isShuffleEnabled", "repeatMode", "originalTrackIdsOrder")
        mediaContainerAdapter = moshi.adapter(MediaContainer::class.java, emptySet(), "mediaContainer")
        // Required fields use the primitive Kotlin classes, while the optional ones below use
        // javaObjectType to get boxed types that can carry null.
        currentIndexAdapter = moshi.adapter(Int::class.java, emptySet(), "currentIndex")
        currentPositionAdapter = moshi.adapter(Long::class.java, emptySet(), "currentPosition")
        isFspOpenedAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isFspOpened")
        isShuffleEnabledAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShuffleEnabled")
        repeatModeAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "repeatMode")
        // Types.newParameterizedType builds the List<String> type at runtime, so Moshi resolves an
        // adapter for a list of strings rather than a raw List.
        originalTrackIdsOrderAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "originalTrackIdsOrder")
    }
}
