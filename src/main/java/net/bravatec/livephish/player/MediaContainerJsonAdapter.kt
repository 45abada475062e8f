/*
 * Reads and writes a MediaContainer as a JSON object with the keys tracks, type, featured, offline
 * and id. fromJson matches each key against a prebuilt options table and hands the value to a
 * typed adapter from the given Moshi instance. It also records in a bit mask which defaulted
 * properties were present. tracks and type must appear and be non-null. featured, offline and id
 * may be missing; in that case a defaults constructor, found by reflection and cached after first
 * use, supplies their values. toJson always writes all five keys in the same order.
 */
package net.bravatec.livephish.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.playback7.PlaybackSource
import app.playback7.ReleaseContainer

public class MediaContainerJsonAdapter(moshi: Moshi) : JsonAdapter<MediaContainer>() {

    /**
     * Order matters: selectName returns the position in this list, so index 0 is tracks and 4 is
     * id, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracks", "type",
            "featured", "offline", "id")

    private val tracksAdapter: JsonAdapter<List<ReleaseContainer>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ReleaseContainer::class.java),
            emptySet(), "tracks")

    private val typeAdapter: JsonAdapter<PlaybackSource> = moshi.adapter(PlaybackSource::class.java,
            emptySet(), "type")

    private val boolAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "featured")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Cached defaults constructor; volatile so a lookup stored by one thread is seen by others,
     * and concurrent first calls at most each look it up themselves.
     */
    @Volatile
    private var constructorRef: Constructor<MediaContainer>? = null

    override fun fromJson(reader: JsonReader): MediaContainer {
        var tracks: List<ReleaseContainer>? = null
        var type: PlaybackSource? = null
        // The initial false is only a placeholder: while the matching mask bit is still set, the
        // defaults constructor ignores it and uses the declared default.
        var featured: Boolean? = false
        var offline: Boolean? = false
        var id: String? = null
        // All bits start set; reading featured, offline or id clears bit 2, 3 or 4 (values 4, 8,
        // 16) respectively.
        var mask2 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any known key throws instead of being treated as
                // absent.
                0 -> tracks = tracksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tracks", "tracks",
                        reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> {
                    featured = boolAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "featured", "featured", reader)
                    mask2 = mask2 and 4.inv()
                }
                3 -> {
                    offline = boolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offline",
                            "offline", reader)
                    mask2 = mask2 and 8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask2 = mask2 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 4, 8 and 16 cleared is -1 - 28 = -29, so this holds only when featured, offline
        // and id were all present; e.g. a document missing only offline leaves the mask at -21 and
        // takes the else branch.
        if (mask2 == -29) {
            // Every property with a default was read, so the primary constructor is called directly.
            return MediaContainer(
                    tracks ?: throw Util.missingProperty(
                            "tracks",
                            "tracks",
                            reader
                    ),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    featured!!, offline!!, id as String
            )
        } else {
            // Looked up once with the property types plus the Int mask and Moshi's marker
            // parameter, then kept in constructorRef for later calls.
            val localConstructor = constructorRef ?: MediaContainer::class.java.getDeclaredConstructor(
                    List::class.java, PlaybackSource::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The defaults constructor fills in the properties whose bits are still set in the mask.
            return localConstructor.newInstance(
                    tracks ?: throw Util.missingProperty(
                            "tracks",
                            "tracks",
                            reader
                    ),
                    type ?: throw Util.missingProperty("type", "type", reader), featured, offline, id,
                    mask2, null)
        }
    }

    /**
     * Null is rejected; callers needing nullable output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MediaContainer?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracks")
        tracksAdapter.toJson(writer, value.tracks)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("featured")
        boolAdapter.toJson(writer, value.featured)
        writer.name("offline")
        boolAdapter.toJson(writer, value.offline)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is only the builder's starting capacity.
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(")
            append("MediaContainer")
            append(')')
        }.toString()
    }
}
