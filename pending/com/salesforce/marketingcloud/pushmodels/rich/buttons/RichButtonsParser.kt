/*
 * Turns JSON array text into a RichButtonTemplate through asButtonList and rejects an empty
 * result. hydrate goes the other way, serializing each button with RichButton.toJson.
 */
package com.salesforce.marketingcloud.pushmodels.rich.buttons

import com.salesforce.marketingcloud.pushmodels.data.Template
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.exceptions.UnsupportedWidgetException
import com.salesforce.marketingcloud.pushmodels.rich.TemplateParser
import org.json.JSONArray
import org.json.JSONException

class RichButtonsParser : TemplateParser<RichButtonTemplate> {
    @Throws(MissingFieldException::class, UnsupportedWidgetException::class, JSONException::class)
    override fun parse(json: String): RichButtonTemplate {
        val items = JSONArray(json).asButtonList()
        // A payload of "[]" throws here, although asButtonList itself accepts it.
        if (items.isEmpty()) throw UnsupportedWidgetException("Button is empty")
        // The template style stays null because only a top-level array is read.
        return RichButtonTemplate(items)
    }

    @Throws(UnsupportedWidgetException::class, JSONException::class)
    override fun hydrate(obj: Template): String {
        if (obj !is RichButtonTemplate) {
            throw UnsupportedWidgetException("obj is not a RichButtonTemplate")
        }
        // Only the buttons are emitted, so the template style and identifier are lost.
        return JSONArray(obj.items.map { it.toJson() }).toString()
    }
}
