/*
 * Converts carousel JSON to a CarouselFullTemplate and back. parse reads the "it" item array
 * through asCarouselList and an optional "s" style. hydrate writes "t", "s" and "it";
 * selectedIndex is not written, and parse leaves it at its default.
 */
package com.salesforce.solbelix.pushmodels.rich.carousel

import com.salesforce.solbelix.pushmodels.data.Style
import com.salesforce.solbelix.pushmodels.data.Style.Companion.toJson
import com.salesforce.solbelix.pushmodels.data.Template
import com.salesforce.solbelix.pushmodels.exceptions.MissingFieldException
import com.salesforce.solbelix.pushmodels.exceptions.UnsupportedWidgetException
import com.salesforce.solbelix.pushmodels.rich.TemplateParser

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CarouselParser : TemplateParser<CarouselFullTemplate> {
    @Throws(MissingFieldException::class, UnsupportedWidgetException::class, JSONException::class)
    override fun parse(jsonString: String): CarouselFullTemplate {
        val jsonObject = JSONObject(jsonString)
        // optJSONArray gives null when "it" is absent or not an array, which raises
        // MissingFieldException; an array with no items raises UnsupportedWidgetException instead.
        return jsonObject.optJSONArray("it")?.let { jsonArray ->
            jsonArray.asCarouselList().takeIf { it.isNotEmpty() }?.let { list ->
                val style = jsonObject.optJSONObject("s")?.run {
                    Style.fromJson(this)
                }
                CarouselFullTemplate(list, style = style)
            } ?: throw UnsupportedWidgetException("Carousel is empty")
        } ?: throw MissingFieldException("it")
    }

    @Throws(UnsupportedWidgetException::class, JSONException::class)
    override fun hydrate(template: Template): String {
        // Any other Template implementation is rejected rather than partly serialized.
        if (template is CarouselFullTemplate) {
            return with(JSONObject()) {
                put("t", template.type.value)
                // "s" is omitted when the template has no style.
                template.style?.run { put("s", this.toJson()) }
                put("it", JSONArray(template.items.map { it.toJson() }))
            }.toString()
        } else {
            throw UnsupportedWidgetException("Carousel is not a CarouselFullTemplate")
        }
    }
}
