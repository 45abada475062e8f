/*
 * Builds the custom RemoteViews for a push notification and applies them to a
 * NotificationCompat.Builder. render fills in the title and alert, then layers optional parts in a
 * fixed order: a large icon, a big picture from mediaUrl, custom rich buttons, and finally a view
 * template rendered through TemplateRenderer.Factory. A later stage can override what an earlier
 * one set on the builder. The buttons stage also replaces the working views, so the template
 * renders on top of them. Bitmaps pass through toRoundedCorners, which masks them with a rounded
 * rectangle.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.webkit.URLUtil
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import net.bravatec.livephish.R
import com.salesforce.marketingcloud.pushfeature.media.MediaProvider
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.data.Template
import com.salesforce.marketingcloud.pushmodels.exceptions.BadMediaException
import com.salesforce.marketingcloud.pushmodels.rich.RichFeatures
import com.salesforce.marketingcloud.pushmodels.rich.buttons.RichButtonTemplate
import com.salesforce.marketingcloud.sfmcsdk.components.cache.ImageCacheApi
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

object RichFeatureRenderer {
    const val TAG = "RichFeatureRenderer"

    /**
     * render uses this for URL large icons and hands it to the template renderer; when it is null,
     * URL large icons never get a bitmap even though their view is made visible.
     */
    var imageHandler: ImageCacheApi? = null
    private fun getLayout(message: NotificationMessage): Int {
        // The button-only layout is chosen only when there is neither a media URL nor a view
        // template; an empty mediaUrl string still selects the full layout.
        return if (message.mediaUrl == null && message.richFeatures?.viewTemplate == null) {
            R.layout.mcsdk_push_custom_button_layout
        } else {
            R.layout.mcsdk_push_layout
        }
    }

    private fun shouldRenderLargeIcon(richFeatures: RichFeatures): Boolean {
        // A large icon is drawn only for messages that carry no view template.
        return richFeatures.viewTemplate == null
    }

    @Suppress("NestedBlockDepth", "LongMethod")
    fun render(context: Context, message: NotificationMessage, builder: NotificationCompat.Builder) {
        val layout = getLayout(message)
        var views = RemoteViews(context.packageName, layout)
        views.setViewVisibility(R.id.mcsdk_push_alert, View.VISIBLE)
        views.setTextViewText(R.id.mcsdk_push_alert, message.alert)
        views.setViewVisibility(R.id.mcsdk_push_title, View.VISIBLE)
        views.setTextViewText(R.id.mcsdk_push_title, message.title)
        message.richFeatures?.let { richFeatures ->
            // Handle large icon image if present
            richFeatures.largeIcon?.let { it ->
                if (shouldRenderLargeIcon(richFeatures)) {
                    views.setViewVisibility(R.id.mcsdk_push_large_icon, View.VISIBLE)
                    // A string that is a valid URL is fetched synchronously through imageHandler;
                    // anything else is taken as a drawable name and resolved by
                    // MediaProvider.getDrawableRes.
                    if (URLUtil.isValidUrl(it)) {
                        try {
                            // The fetched bitmap is scaled to a square of this size before
                            // rounding, ignoring its aspect ratio, and only BadMediaException is
                            // caught around it.
                            val largeIconSize =
                                context.resources.getDimensionPixelSize(R.dimen.notification_large_icon_width)
                            imageHandler?.loadImageSync(it)?.let { bt ->
                                views.setImageViewBitmap(
                                    R.id.mcsdk_push_large_icon,
                                    toRoundedCorners(
                                        Bitmap.createScaledBitmap(
                                            bt,
                                            largeIconSize,
                                            largeIconSize,
                                            false
                                        ),
                                        context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius)
                                    )
                                )
                            }
                        } catch (e: BadMediaException) {
                            SdkLogger.Push.e(TAG, e) { "Unable to load notification large icon ${it}" }
                        }
                    } else {
                        val resId = MediaProvider.getDrawableRes(context, it)
                        views.setImageViewBitmap(
                            R.id.mcsdk_push_large_icon,
                            toRoundedCorners(
                                BitmapFactory.decodeResource(
                                    context.getResources(),
                                    resId
                                ),
                                context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius)
                            )
                        )
                    }
                }
            }
        }

        // An empty mediaUrl is treated like a missing one and skips this whole block.
        message.mediaUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
            views.setViewVisibility(R.id.mcsdk_big_image, View.VISIBLE)
            var alert: String? = message.alert // Declare alert outside try to access in finally
            try {
                val bitmap = MediaProvider.getBitmapFromURL(imageUrl)
                val toRoundedCorners = toRoundedCorners(
                    bitmap,
                    context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius)
                )
                views.setImageViewBitmap(R.id.mcsdk_big_image, toRoundedCorners)
                // This style is replaced further down if the message also has a view template.
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(toRoundedCorners)
                        .setSummaryText(alert)
                )
            } catch (e: BadMediaException) {
                SdkLogger.Push.e(TAG, e) { "Unable to load notification image $imageUrl" }
                // After a failed download the alert text is swapped for the alt text and the big
                // image is hidden; if mediaAltText is null, the finally block leaves content text
                // and ticker unset.
                alert = message.mediaAltText
                views.setViewVisibility(R.id.mcsdk_big_image, View.GONE)
            } finally {
                // This runs on success and on failure alike, so content text and ticker follow
                // whichever text alert holds at this point.
                alert?.let {
                    builder.setContentText(it)
                    builder.setTicker(it)
                }
            }
        }

        message.richFeatures?.let { richFeatures ->
            richFeatures.buttons?.let { rb ->
                if (!RichButtonTemplate.shouldRenderSystemButtons(rb)) {
                    val buttonsRenderer =
                        TemplateRenderer.Factory.create(
                            Template.Type.RichButtons,
                            context,
                            message
                        )
                    val renderedButtons = buttonsRenderer.render(views, rb)
                    builder.setCustomBigContentView(renderedButtons)
                    // Reassigning views means the view template stage below receives the views
                    // that already hold the rendered buttons.
                    views = renderedButtons
                }
            }
        }
        message.richFeatures?.let { richFeatures ->
            richFeatures.viewTemplate?.let { vt ->
                builder.setStyle(NotificationCompat.BigPictureStyle())
                // imageHandler is passed on here; the factory gives it only to the carousel
                // renderer.
                val viewTemplateRender = TemplateRenderer.Factory.create(vt.type, context, message, imageHandler)
                val renderedViews =
                    viewTemplateRender.render(views, vt)
                builder.setCustomBigContentView(renderedViews)
            }
        }
    }

    /**
     * Creates a rounded corner bitmap from the given bitmap.
     *
     * @param bitmap The original bitmap to be rounded.
     * @param cornerRadius The radius of the rounded corners.
     * @return A new bitmap with rounded corners.
     */
    fun toRoundedCorners(
        bitmap: Bitmap,
        cornerRadius: Int
    ): Bitmap {
        // Create a new bitmap with the same dimensions as the original
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // The canvas draws into output, so the source bitmap is left unchanged.
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        // Enable anti-aliasing for smooth edges
        paint.isAntiAlias = true

        // Draw a transparent background
        canvas.drawARGB(0, 0, 0, 0)

        // Set the paint color for drawing
        paint.color = Color.WHITE

        // Draw a rounded rectangle (rounded corner bitmap)
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // Set the Xfermode to use SRC_IN for blending
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Draw the original bitmap on the canvas with the rounded corners
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // SRC_IN keeps source pixels only where the white mask was drawn, so the corners end up
        // transparent; with cornerRadius 0 the mask is a plain rectangle and the result is a full
        // ARGB_8888 copy.
        return output
    }
}
