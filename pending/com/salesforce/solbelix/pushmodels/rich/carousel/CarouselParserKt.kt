/*
 * Turns a JSON array of item objects into CarouselItems in array order, reading the same short
 * keys that CarouselItem.toJson writes. Any element that is not a JSON object makes getJSONObject
 * throw JSONException, and a failure in any item aborts the whole list.
 */
@file:JvmName("CarouselParserKt")

package com.salesforce.solbelix.pushmodels.rich.carousel

import com.salesforce.solbelix.pushmodels.data.Action
import com.salesforce.solbelix.pushmodels.data.Media
import com.salesforce.solbelix.pushmodels.data.Style
import com.salesforce.solbelix.pushmodels.data.Text
import com.salesforce.solbelix.pushmodels.exceptions.MissingFieldException
import com.salesforce.solbelix.pushmodels.util.nullIfEmpty

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Every item needs an id and a media entry; actions that cannot be parsed are skipped.
@Throws(MissingFieldException::class, JSONException::class)
fun JSONArray.asCarouselList(): List<CarouselFullTemplate.CarouselItem> = (0 until length()).map { index ->
    getJSONObject(index)
}.map {
    // optString gives an empty string when "id" is absent, and that is passed through nullIfEmpty,
    // where a null result throws. Because actions is always passed explicitly, an item without
    // "ac" gets null actions rather than the OpenApp default, and mapNotNull drops entries for
    // which Action.fromJson returns null.
    CarouselFullTemplate.CarouselItem(
        it.optString("id").nullIfEmpty() ?: throw MissingFieldException("id"),
        it.optJSONObject("md")?.run {
            // A missing or non-object "md" throws MissingFieldException("md"), while what
            // Media.parseJson accepts is its own concern.
            Media.parseJson(this)
        } ?: throw MissingFieldException("md"),
        it.optJSONObject("ti")?.run {
            Text.parseJson(this)
        },
        it.optJSONObject("sti")?.run {
            Text.parseJson(this)
        },
        it.optJSONObject("s")?.run { Style.fromJson(this) },
        it.optJSONArray("ac")?.let { actionArray ->
            (0 until actionArray.length()).map { index -> actionArray.getJSONObject(index) }
        }?.mapNotNull { jsonObject ->
            Action.fromJson(jsonObject)
        }
    )
}
