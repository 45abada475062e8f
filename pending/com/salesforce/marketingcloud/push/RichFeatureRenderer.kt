/*
 * Builds a rich push notification's RemoteViews and applies them, with style, text and ticker, to
 * a NotificationCompat.Builder. render fills in the title and alert, adds a rounded large icon and
 * a big picture, then hands buttons and any view template to renderers from
 * TemplateRenderer.Factory. The steps run in a fixed order, so a later setStyle or
 * setCustomContentView replaces what an earlier step set. Each renderer receives the views built
 * so far.
 */
package com.salesforce.marketingcloud.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.webkit.URLUtil
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

import com.salesforce.marketingcloud.MCLogger
import net.bravatec.livephish.R
import com.salesforce.marketingcloud.media.ImageHandler
import com.salesforce.marketingcloud.media.MediaProvider
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.push.buttons.RichButtonTemplate
import com.salesforce.marketingcloud.push.data.RichFeatures
import com.salesforce.marketingcloud.push.data.Template

internal object RichFeatureRenderer {

  /**
   * Passed only to view-template renderers in render, and it stays null until a caller assigns it.
   */
  var imageHandler: ImageHandler? = null

  val TAG = MCLogger.createTag("RichFeatureRenderer")

  /**
   * Media messages and view-template messages share the standard layout; only a message with
   * neither uses the custom-button layout.
   */
  private fun getLayout(message: NotificationMessage): Int {
    return when {
      message.mediaUrl != null -> R.layout.mcsdk_push_layout
      message.richFeatures?.viewTemplate != null -> R.layout.mcsdk_push_layout
      else -> R.layout.mcsdk_push_custom_button_layout
    }
  }

  /**
   * A view template suppresses the large icon even when largeIcon is set.
   */
  private fun shouldRenderLargeIcon(features: RichFeatures): Boolean {
    return when (features.viewTemplate) {
      null -> true
      else -> false
    }
  }

  fun render(context: Context, message: NotificationMessage, builder: NotificationCompat.Builder) {
    var views = RemoteViews(context.packageName, getLayout(message))
    //Set basic fields
    views.setViewVisibility(R.id.mcsdk_push_alert, View.VISIBLE)
    views.setTextViewText(R.id.mcsdk_push_alert, message.alert)

    views.setViewVisibility(R.id.mcsdk_push_title, View.VISIBLE)
    views.setTextViewText(R.id.mcsdk_push_title, message.title)

    // Set large icon
    message.richFeatures?.let { features ->
      features.largeIcon?.let { largeIcon ->
        if (shouldRenderLargeIcon(features)) {
          views.setViewVisibility(R.id.mcsdk_push_large_icon, View.VISIBLE)
          val isUrl = URLUtil.isValidUrl(largeIcon).let { it }

          if (isUrl) {
            try {
              // A URL icon is scaled to a square of the large-icon width, so a non-square source
              // is stretched, and is then rounded.
              val width = context.resources.getDimensionPixelSize(R.dimen.notification_large_icon_width)

              views.setImageViewBitmap(R.id.mcsdk_push_large_icon, toRoundedCorners(
                  Bitmap.createScaledBitmap(MediaProvider.getBitmapFromURL(largeIcon), width, width, false),
                  context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius)))
            } catch (e: BadMediaException) {
              // A failed load is only logged, and the icon view stays visible without a bitmap.
              MCLogger.e(TAG, e) { "Unable to load notification large icon $largeIcon" }
            }

          } else {
            // A non-URL value goes to MediaProvider.getDrawableRes for a resource id, which is
            // decoded and then rounded.
            views.setImageViewBitmap(R.id.mcsdk_push_large_icon, toRoundedCorners(
                BitmapFactory.decodeResource(context.resources, MediaProvider.getDrawableRes(context, largeIcon)),
                context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius)))
          }
        }
      }
    }

      //Set Big Picture
      message.mediaUrl?.let {
        if (it.isNotEmpty()) {
          views.setViewVisibility(R.id.mcsdk_big_image, View.VISIBLE)
          // alt starts as the alert and becomes mediaAltText only when the load fails; the finally
          // block writes whichever value it holds to the content text and the ticker.
          var alt = message.alert

          try {
            val bitmap = toRoundedCorners(MediaProvider.getBitmapFromURL(it),
                    context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_carousel_image_radius))
            views.setImageViewBitmap(R.id.mcsdk_big_image, bitmap)
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(alt))
          } catch (e: BadMediaException) {
            MCLogger.e(TAG, e) { "Unable to load notification image ${message.mediaUrl}" }
            alt = message.mediaAltText
            views.setViewVisibility(R.id.mcsdk_big_image, View.GONE)
          } finally {
            builder.setContentText(alt)
            builder.setTicker(alt)
          }
        }
      }

      message.richFeatures?.let { richFeatures ->
        when (val buttons = richFeatures.buttons) {
          null -> {
            // Nothing to do here
          }
          else -> if (!RichButtonTemplate.shouldRenderSystemButtons(buttons)) {
            // Only buttons that need custom rendering get here; the renderer's result replaces
            // views, so the template step below builds on top of the buttons.
            views = TemplateRenderer.Factory.create(Template.Type.RichButtons, context, message).render(views, buttons)
            builder.setCustomContentView(views)
          }
        }
      }

      // This step runs last, so it replaces the big-picture style with an empty BigPictureStyle
      // and replaces the content view with the template's output.
      message.richFeatures?.viewTemplate?.let { viewTemplate ->
        builder.setStyle(NotificationCompat.BigPictureStyle())
        builder.setCustomContentView(TemplateRenderer.Factory.create(viewTemplate.type, context, message, imageHandler)
            .render(views, viewTemplate))
      }

  }

  fun toRoundedCorners(bitmap: Bitmap, radius: Int): Bitmap {
    // The output starts fully transparent, and the opaque white rounded rectangle acts as a mask;
    // SRC_IN then keeps bitmap pixels only inside it, which leaves the corners transparent. A
    // radius of 0 yields a plain copy.
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val rectF = RectF(rect)

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = -0x1
    canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)

    return output
  }
}
