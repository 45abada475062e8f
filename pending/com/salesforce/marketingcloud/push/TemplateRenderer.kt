/*
 * Turns a Template into notification content: each renderer takes the current RemoteViews and
 * returns the views to use. The factory builds the carousel or rich-buttons renderer for a type,
 * and each gets an intent provider made from the context and message.
 */
package com.salesforce.marketingcloud.push

import android.content.Context
import android.widget.RemoteViews

import com.salesforce.marketingcloud.media.ImageHandler
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.push.buttons.RichButtonsRenderer
import com.salesforce.marketingcloud.push.carousel.CarouselIntentProvider
import com.salesforce.marketingcloud.push.carousel.CarouselRenderer
import com.salesforce.marketingcloud.push.data.Template

internal interface TemplateRenderer<T : Template> {
  fun render(views: RemoteViews, template: T): RemoteViews

  class Factory {
    companion object {
      /**
       * Because of the unchecked cast, the returned renderer accepts any Template at compile time;
       * a template that does not match the type it was created for fails only when render runs.
       */
      @Suppress("UNCHECKED_CAST")
      fun create(type: Template.Type,
        context: Context,
        message: NotificationMessage,
        imageHandler: ImageHandler? = null): TemplateRenderer<Template> {
        return when (type) {
          Template.Type.CarouselFull -> CarouselRenderer(
              CarouselIntentProvider(context, message),
              context,
              imageHandler
          ) as TemplateRenderer<Template>
          Template.Type.RichButtons -> RichButtonsRenderer(
              context,
              IntentProvider(context, message)
          ) as TemplateRenderer<Template>
        }
      }
    }
  }
}
