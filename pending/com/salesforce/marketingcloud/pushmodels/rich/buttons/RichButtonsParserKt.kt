/*
 * Parses each object of a JSON array into a RichButton, using the short keys defined on
 * RichButton, and is the step RichButtonsParser.parse relies on. The id field is required; every
 * other field is optional.
 */
@file:JvmName("RichButtonsParserKt")

package com.salesforce.marketingcloud.pushmodels.rich.buttons

import com.salesforce.marketingcloud.pushmodels.data.Action
import com.salesforce.marketingcloud.pushmodels.data.Style
import com.salesforce.marketingcloud.pushmodels.data.Text
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.util.nullIfEmpty
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.asList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@SuppressWarnings("NestedBlockDepth")
@Throws(MissingFieldException::class, JSONException::class)
fun JSONArray.asButtonList(): List<RichButtonTemplate.RichButton> = asList<JSONObject>().map { jo ->
    RichButtonTemplate.RichButton(
        identifier = jo.optString(RichButtonTemplate.RichButton.ID).nullIfEmpty()
            ?: throw MissingFieldException(RichButtonTemplate.RichButton.ID),
        icon = jo.optString(RichButtonTemplate.RichButton.ICON).nullIfEmpty(),
        title = jo.optJSONObject(RichButtonTemplate.RichButton.TITLE)?.let { Text.parseJson(it) },
        style = jo.optJSONObject(RichButtonTemplate.RichButton.STYLE)?.let { Style.fromJson(it) },
        actions = jo.optJSONArray(RichButtonTemplate.RichButton.ACTION)?.asList<JSONObject>()?.let { list ->
            list.flatMap {
                (Action.fromJson(it)?.let { action -> listOf(action) }
                    ?: emptyList())
            }
        }
    )
}
