/*
 * Converts between template JSON strings and Template objects: parse builds a typed template, and
 * hydrate writes one back to a string. The factory returns a parser only for rich buttons and full
 * carousels, and null for any other type.
 */
package com.salesforce.marketingcloud.push

import com.salesforce.marketingcloud.push.buttons.RichButtonsParser
import com.salesforce.marketingcloud.push.carousel.CarouselParser
import com.salesforce.marketingcloud.push.data.Template
import org.json.JSONException

internal interface TemplateParser<T : Template> {

  @Throws(MissingFieldException::class, UnsupportedWidgetException::class, JSONException::class)
  fun parse(json: String): T
  @Throws(UnsupportedWidgetException::class, JSONException::class)
  fun hydrate(template: Template): String

  class Factory {
    companion object {
      fun create(type: Template.Type): TemplateParser<*>? = when (type) {
        Template.Type.RichButtons -> RichButtonsParser()
        Template.Type.CarouselFull -> CarouselParser()
        else -> null
      }
    }
  }
}
