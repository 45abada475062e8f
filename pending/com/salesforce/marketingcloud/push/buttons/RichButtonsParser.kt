/*
 * Builds a list of rich buttons from a JSON array, reading each element in index order and mapping
 * its short keys id, ic, ti, s and ac onto a RichButton.
 */
package com.salesforce.marketingcloud.push.buttons

import androidx.annotation.VisibleForTesting
import com.salesforce.marketingcloud.internal.nullIfEmpty
import com.salesforce.marketingcloud.push.MissingFieldException
import com.salesforce.marketingcloud.push.data.Action
import com.salesforce.marketingcloud.push.data.Style
import com.salesforce.marketingcloud.push.data.Text
import org.json.JSONArray
import org.json.JSONObject

@VisibleForTesting
internal fun JSONArray.asButtonList(): List<RichButtonTemplate.RichButton> {
    // Every element must be a JSON object, since getJSONObject throws otherwise; an empty array
    // gives an empty list.
    return (0 until length()).map { index -> getJSONObject(index) }.map {
        RichButtonTemplate.RichButton(
            it.optString("id").nullIfEmpty() ?: throw MissingFieldException("id"),
            iconName = it.optString("ic").nullIfEmpty(),
            title = it.optJSONObject("ti")?.let { title -> Text.parseJson(title) },
            style = it.optJSONObject("s")?.let { style -> Style.fromJson(style) },
            actions = it.optJSONArray("ac")
                ?.let { ac -> (0 until ac.length()).map { index -> ac.getJSONObject(index) } }
                ?.mapNotNull { ac: JSONObject ->
                    Action.fromJson(ac)
                }
        )
    }
}
