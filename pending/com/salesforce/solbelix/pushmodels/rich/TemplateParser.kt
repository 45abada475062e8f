/*
 * Converts between string content and typed templates: parse builds a T from a string, and hydrate
 * renders a template back into a string. The nested Factory picks a parser from a Template.Type,
 * and callers then use that parser in either direction.
 */
package com.salesforce.solbelix.pushmodels.rich

import com.salesforce.solbelix.pushmodels.data.Template
import com.salesforce.solbelix.pushmodels.exceptions.MissingFieldException
import com.salesforce.solbelix.pushmodels.exceptions.UnsupportedWidgetException
import com.salesforce.solbelix.pushmodels.rich.buttons.RichButtonsParser
import com.salesforce.solbelix.pushmodels.rich.carousel.CarouselParser
import org.json.JSONException

interface TemplateParser<T : Template> {

    /**
     * Accepts the base Template rather than T, so checking the subtype falls to each
     * implementation.
     */
    @Throws(UnsupportedWidgetException::class, JSONException::class)
    fun hydrate(template: Template): String

    @Throws(MissingFieldException::class, UnsupportedWidgetException::class, JSONException::class)
    fun parse(content: String): T

    class Factory {

        companion object {

            // Returns the parser for the given template type, or null if the type has none.
            fun create(type: Template.Type): TemplateParser<*>? {
                // Only these two types have a parser, so callers must handle null for every other
                // type.
                return when (type) {
                    Template.Type.RichButtons -> RichButtonsParser()
                    Template.Type.CarouselFull -> CarouselParser()
                    else -> null
                }
            }
        }

    }

}
