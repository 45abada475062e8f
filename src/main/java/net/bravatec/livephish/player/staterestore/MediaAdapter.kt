/*
 * Converts a ReleaseContainer to and from a flat JSON object whose keys are written in toJson and
 * matched by name in fromJson. Dates are stored as strings produced and parsed by
 * DateFormats.isoDateFormat. The two enums are stored as their ordinals, so reordering either enum
 * changes the meaning of stored data. Reading always builds a Track, whatever ReleaseContainer
 * subtype was written. A few keys map to differently named properties: date becomes
 * performanceDate and albumTitle is sharingAlbumTitle.
 */
package net.bravatec.livephish.player.staterestore

import app.catalog2.Track
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.util2.DateFormats
import app.util2.SupportState
import java.util.Date
import app.playback7.ReleaseContainer

public class MediaAdapter : JsonAdapter<ReleaseContainer>() {
    @FromJson
    override fun fromJson(json: JsonReader): ReleaseContainer? {
        // Keys absent from the JSON leave these initial values in the resulting Track.
        var id = ""
        var containerId = ""
        var label = ""
        var availableForSubscribers = true
        var title: String? = null
        var artistName: String? = null
        var artistId: String? = null
        var dateCreated: Date? = null
        var date: Date? = null
        var imageUrl: String? = null
        var showUrl: String? = null
        var venueName: String? = null
        var venueCity: String? = null
        var venueState: String? = null
        var containerTitle: String? = null
        var albumTitle: String? = null
        var description: String? = null
        var duration = 0
        var setNumber: Int? = null
        var isOffline = false
        var isHls = false
        var sonyProductAvailability = SupportState.Unknown
        var businessModel: ReleaseContainer.BusinessModel? = null
        json.beginObject()
        while (json.hasNext()) {
            // Each known key is read with the JsonReader method for its stored type.
            // sonyProductAvailability indexes values() directly, so an ordinal outside the enum
            // throws. businessModel goes through readJsonValue, which returns numbers as Double: a
            // stored 2 arrives as 2.0, and toInt maps it back to ordinal 2, while null gives no
            // model.
            when (json.nextName()) {
                "id" -> id = json.nextString()
                "containerId" -> containerId = json.nextString()
                "label" -> label = json.nextString()
                "isAvailableForSubscribers" -> availableForSubscribers = json.nextBoolean()
                "title" -> title = json.nextString()
                "artistName" -> artistName = json.nextString()
                "artistId" -> artistId = json.nextString()
                "dateCreated" -> dateCreated = json.nextString()?.let {
                    // Uses the same formatter that toJson writes with.
                    DateFormats.isoDateFormat.parse(it)
                }
                "date" -> date =
                    json.nextString()?.let {
                        DateFormats.isoDateFormat.parse(it)
                    }
                "imageUrl" -> imageUrl = json.nextString()
                "showUrl" -> showUrl = json.nextString()
                "venueName" -> venueName = json.nextString()
                "venueCity" -> venueCity = json.nextString()
                "venueState" -> venueState = json.nextString()
                "containerTitle" -> containerTitle = json.nextString()
                "albumTitle" -> albumTitle = json.nextString()
                "description" -> description = json.nextString()
                "duration" -> duration = json.nextInt()
                "setNumber" -> setNumber = json.nextInt()
                "isOffline" -> isOffline = json.nextBoolean()
                "isHls" -> isHls = json.nextBoolean()
                "sonyProductAvailability" -> sonyProductAvailability =
                    SupportState.values()[json.nextInt()]
                "businessModel" -> json.readJsonValue().let {
                    // Stored as the enum ordinal; anything that is not a number means no model.
                    businessModel =
                        (it as? Number)?.let { value ->
                            ReleaseContainer.BusinessModel.values()[value.toInt()]
                        }
                }
                else -> {
                    // Names not listed above are skipped, so extra keys in stored JSON do not fail
                    // the read.
                    json.skipValue()
                }
            }
        }
        json.endObject()
        // The result is always a Track; title and the other nullable fields stay null when their
        // keys were absent.
        return Track(
            id = id,
            containerId = containerId,
            label = label,
            isAvailableForSubscribers = availableForSubscribers,
            title = title,
            artistName = artistName,
            artistId = artistId,
            dateCreated = dateCreated,
            performanceDate = date,
            imageUrl = imageUrl,
            showUrl = showUrl,
            venueName = venueName,
            venueCity = venueCity,
            venueState = venueState,
            containerTitle = containerTitle,
            sharingAlbumTitle = albumTitle,
            description = description,
            duration = duration,
            setNumber = setNumber,
            isOffline = isOffline,
            isHls = isHls,
            sony360ProductAvailability = sonyProductAvailability,
            businessModel = businessModel)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ReleaseContainer?) {
        // Dates are formatted before the object is opened; a null value or null date leaves the
        // string null.
        val dateStr =
            value?.date?.let { DateFormats.isoDateFormat.format(it) }
        val dateCreatedStr =
            value?.dateCreated?.let { DateFormats.isoDateFormat.format(it) }
        writer.beginObject()
        // A null value still produces an object: null is passed for each field except
        // sonyProductAvailability, which falls back to Unknown's ordinal.
        writer.name("id").value(value?.id)
        writer.name("containerId").value(value?.containerId)
        writer.name("label").value(value?.label)
        writer.name("isAvailableForSubscribers").value(value?.isAvailableForSubscribers)
        writer.name("title").value(value?.title)
        writer.name("artistName").value(value?.artistName)
        writer.name("artistId").value(value?.artistId)
        writer.name("dateCreated").value(dateCreatedStr)
        // The Date from value.date is stored under date, which fromJson reads back into
        // performanceDate.
        writer.name("date").value(dateStr)
        writer.name("imageUrl").value(value?.imageUrl)
        writer.name("showUrl").value(value?.showUrl)
        writer.name("venueName").value(value?.venueName)
        writer.name("venueCity").value(value?.venueCity)
        writer.name("venueState").value(value?.venueState)
        writer.name("containerTitle").value(value?.containerTitle)
        // albumTitle holds sharingAlbumTitle in both directions.
        writer.name("albumTitle")
            .value(value?.sharingAlbumTitle)
        writer.name("description").value(value?.description)
        writer.name("duration").value(value?.duration)
        writer.name("setNumber").value(value?.setNumber)
        writer.name("isOffline").value(value?.isOffline)
        writer.name("isHls").value(value?.isHls)
        // Unknown is also fromJson's starting value, so a missing availability reads back the same
        // either way.
        writer.name("sonyProductAvailability")
            .value((value?.sony360ProductAvailability ?: SupportState.Unknown).ordinal)
        // A missing model is written as null, which fromJson's non-number check turns back into
        // null.
        writer.name("businessModel").value(value?.businessModel?.ordinal)
        writer.endObject()
    }
}
