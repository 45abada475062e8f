/*
 * Defines the common interface for notification template renderers and a factory that picks one by
 * template type. For CarouselFull, create builds a CarouselRenderer with a carousel intent
 * provider and the image cache. For RichButtons it builds a RichButtonsRenderer with a plain
 * IntentProvider. In both cases the result is widened to TemplateRenderer<Template>.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import android.widget.RemoteViews
import com.salesforce.marketingcloud.pushfeature.push.buttons.RichButtonsRenderer
import com.salesforce.marketingcloud.pushfeature.push.carousel.CarouselIntentProvider
import com.salesforce.marketingcloud.pushfeature.push.carousel.CarouselRenderer
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.data.Template
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi

interface TemplateRenderer<in T : Template> {
    /**
     * Receives the views built so far and returns the RemoteViews that RichFeatureRenderer
     * installs as the big content view.
     */
    fun render(views: RemoteViews, template: T): RemoteViews

    class Factory {
        companion object {
            fun create(
                type: Template.Type,
                context: Context,
                message: NotificationMessage,
                imageHandler: ImageCacheApi? = null
            ): TemplateRenderer<Template> {
                // The when has no else branch, so each Template.Type constant needs its own case
                // here.
                return when (type) {
                    Template.Type.CarouselFull -> {
                        val indexIntentProvider = CarouselIntentProvider(context, message)
                        CarouselRenderer(
                            indexIntentProvider,
                            context,
                            imageHandler
                        )
                    }

                    Template.Type.RichButtons -> {
                        val intentProvider =
                            IntentProvider(context, message)
                        RichButtonsRenderer(context, intentProvider)
                    }
                }.let {
                    // The cast is unchecked because of type erasure, so callers must pass a
                    // template whose subtype matches the type given to create.
                    @Suppress("UNCHECKED_CAST")
                    it as TemplateRenderer<Template>
                }
            }
        }
    }
}
