/*
 * Builds the Android notification for an incoming push message, preferring an app-supplied builder
 * and otherwise assembling one from the message's title, alert, image, rich features and sound.
 * setupNotificationBuilder asks the optional custom builder first. If that builder is absent,
 * throws or returns null, getDefaultBuilder fills a builder on a channel chosen by the optional
 * channel-id provider or the built-in default channel, and a launch PendingIntent passed through
 * NotificationManager.redirectIntentForAnalytics becomes the content intent. getDefaultBuilder
 * runs its steps in a fixed order (icons, content, then rich features or a big-text style, then
 * sound), so later steps can replace styles or icons set earlier. The companion's channel helpers
 * create their fixed-id channels only on Android O and above, and only when missing unless forced,
 * and they return the id either way.
 */
package com.salesforce.marketingcloud.pushfeature.notifications

import androidx.core.app.NotificationCompat

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.Settings
import android.text.TextUtils
import android.webkit.URLUtil

import net.bravatec.livephish.R
import com.salesforce.marketingcloud.pushfeature.media.MediaProvider
import com.salesforce.marketingcloud.pushfeature.push.IntentProvider
import com.salesforce.marketingcloud.pushfeature.push.RichFeatureRenderer
import com.salesforce.marketingcloud.pushfeature.util.Utils
import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.exceptions.BadMediaException
import com.salesforce.marketingcloud.pushmodels.rich.RichFeatures
import com.salesforce.marketingcloud.pushmodels.rich.buttons.RichButtonTemplate
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

/**
 * Each of the three hooks is optional, and a null hook falls back to built-in behaviour.
 * Exceptions from the builder and channel hooks are logged and also fall back, but the open-intent
 * hook falls back only on IllegalArgumentException. smallIconResId is applied only when positive.
 */
open class NotificationCustomizer(
    val smallIconResId: Int,
    private val openIntentProvider: NotificationManager.NotificationLaunchIntentProvider?,
    private val notificationBuilder: NotificationManager.NotificationBuilder?,
    private val channelIdProvider: NotificationManager.NotificationChannelIdProvider?
) : NotificationManager.NotificationBuilder {

    /**
     * The content intent is attached only to the default builder, so a builder from the custom
     * hook is returned exactly as that hook configured it.
     */
    override fun setupNotificationBuilder(
        context: Context,
        message: NotificationMessage
    ): NotificationCompat.Builder {
        var builder: NotificationCompat.Builder? = null
        if (notificationBuilder != null) {
            try {
                // A null return from the hook is treated like a thrown exception: the default
                // builder below is used.
                builder = notificationBuilder.setupNotificationBuilder(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Custom notification builder threw an exception.  Using default notification builder." }
            }
        }

        if (builder == null) {
            builder = getDefaultBuilder(
                context,
                message,
                getNotificationChannelId(context, message),
                smallIconResId
            )
            // When no launch intent can be found, the notification is posted without a content
            // intent.
            getNotificationOpenIntent(context, message)?.let { intent ->
                builder.setContentIntent(
                    NotificationManager.redirectIntentForAnalytics(
                        context,
                        intent,
                        message,
                        true
                    )
                )
            }
        }
        return builder
    }

    /**
     * Works like getNotificationChannelId, but a missing provider, a null id or a thrown exception
     * all fall back to the foreground channel instead of the default one.
     */
    private fun getForegroundNotificationChannelId(context: Context, message: NotificationMessage): String {
        return channelIdProvider?.let {
            try {
                it.getNotificationChannelId(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Exception thrown while app determined channel id for notification message." }
                null
            }
        } ?: createForegroundNotificationChannel(context, false)
    }

    /**
     * A provider that returns null or throws falls back to the default channel, which is created
     * if it does not exist yet (forceCreate is false).
     */
    private fun getNotificationChannelId(context: Context, message: NotificationMessage): String {
        return channelIdProvider?.let {
            try {
                it.getNotificationChannelId(context, message)
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Exception thrown while app determined channel id for notification message." }
                null
            }
        } ?: createNotificationChannel(context, false)
    }

    private fun getNotificationOpenIntent(context: Context, message: NotificationMessage): PendingIntent? {
        // The return inside let leaves the method with the provider's result even when that result
        // is null. The fallback below runs only when there is no provider or it throws
        // IllegalArgumentException.
        try { openIntentProvider?.let { return it.getNotificationPendingIntent(context, message) } } catch (e: IllegalArgumentException) {
            SdkLogger.Push.e(TAG, e) {
                    "Missing FLAG_IMMUTABLE or FLAG_MUTABLE flag in PendingIntent"
                }
        }

        // FLAG_UPDATE_CURRENT is passed through Utils, which may add the immutability flag before
        // the PendingIntent is created.
        val pgFlag = Utils.appendImmutableFlagIfApplicable(PendingIntent.FLAG_UPDATE_CURRENT)
        // getLaunchIntentForPackage returns null for an app with no launcher activity; the method
        // then returns null and no content intent is set.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            var inActivityIntent = NotificationManager.addMessage(it, message)
            // SINGLE_TOP lets an instance of the launch activity already at the top receive the
            // message intent instead of a new instance being stacked.
            inActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The request code is the notification id, so different notifications get separate
            // PendingIntents. A repeated id reuses the earlier PendingIntent and, with
            // FLAG_UPDATE_CURRENT, replaces its extras.
            PendingIntent.getActivity(context, message.notificationId, inActivityIntent, pgFlag)
        }
    }

    companion object {
        private const val TAG = "NotificationCustomizer"

        /**
         * Sets up a quiet channel: no lights, vibration, badge or sound, and private lock-screen
         * visibility. forceCreate makes the create call even when the channel already exists.
         */
        fun createForegroundNotificationChannel(context: Context, forceCreate: Boolean): String {
            if (Utils.isAtLeastO) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager?
                if (notificationManager != null && (notificationManager.getNotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL"
                    ) == null || forceCreate)
                ) {
                    val channel = NotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL",
                        context.getString(R.string.mcsdk_foreground_notification_channel_name),
                        android.app.NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    channel.setShowBadge(false)
                    channel.setSound(null, null)
                    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(channel)
                }
            }
            // The id is returned below O and when the system service is missing, so callers always
            // get a channel id string even if no channel was created.
            return "com.salesforce.pushfeature.DEFAULT_FOREGROUND_CHANNEL"
        }

        /**
         * Unlike the foreground channel, this one shows a badge and does not clear its sound, so
         * the channel's default sound still applies.
         */
        fun createNotificationChannel(context: Context, forceCreate: Boolean): String {
            if (Utils.isAtLeastO) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager?
                if (notificationManager != null && (notificationManager.getNotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_CHANNEL"
                    ) == null || forceCreate)
                ) {
                    val channel = NotificationChannel(
                        "com.salesforce.pushfeature.DEFAULT_CHANNEL",
                        context.getString(R.string.mcsdk_default_notification_channel_name),
                        android.app.NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    channel.setShowBadge(true)
                    channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    notificationManager.createNotificationChannel(channel)
                }
            }
            return "com.salesforce.pushfeature.DEFAULT_CHANNEL"
        }

        /**
         * Example: a message without rich features but with a mediaUrl gets a BigPicture style,
         * because setupContent then returns null. The same message without a mediaUrl gets a
         * non-null alert back, which becomes a BigText style. With rich features the big-text step
         * is skipped, so only setupContent and the rich-feature renderer shape the style.
         */
        fun getDefaultBuilder(
            context: Context,
            message: NotificationMessage,
            channelId: String,
            smallIconResId: Int
        ): NotificationCompat.Builder {
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            setupBasicIcons(context, notificationBuilder, smallIconResId)
            val alert = setupContent(message, notificationBuilder)

            if (message.richFeatures != null) {
                setupRichFeatures(context, message, notificationBuilder)
            } else if (alert != null) {
                // When the alert is null and there are no rich features, setupContent's result
                // leaves no style to set.
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(alert).setBigContentTitle(message.title))
            }

            setupSound(context, message, notificationBuilder)

            return notificationBuilder
        }

        private fun setupBasicIcons(
            context: Context,
            builder: NotificationCompat.Builder,
            smallIconResId: Int
        ) {
            // A resource id of 0 means the app has no icon, so no large icon is decoded.
            if (context.applicationInfo.icon > 0) {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        context.applicationInfo.icon
                    )
                )
            }
            // A non-positive id leaves the small icon unset here, though a rich-feature small icon
            // can still set it later.
            if (smallIconResId > 0) {
                builder.setSmallIcon(smallIconResId)
            }
        }

        // Returns the alert text for a big text style, or null when a media style was applied.
        private fun setupContent(
            message: NotificationMessage,
            builder: NotificationCompat.Builder
        ): String? {
            message.title?.let {
                builder.setContentTitle(it)
            }
            var alert: String? = message.alert
            var hasMedia = false
            try {
                // setupMediaContent throws BadMediaException when the image cannot be loaded.
                // hasMedia then stays false, so the alert is returned and getDefaultBuilder
                // applies its big-text style again.
                hasMedia = setupMediaContent(message, builder, alert)
            } catch (e: BadMediaException) {
                SdkLogger.Push.e(TAG, e) { "Unable to load notification image ${message.mediaUrl}" }

                // Alt text made only of spaces counts as blank, so the original alert is kept.
                if (message.mediaAltText == null || message.mediaAltText!!.trim().isEmpty()) {
                    SdkLogger.Push.d(TAG) { "mediaAltText is null or blank, keep original alert text" }
                } else {
                    alert = message.mediaAltText
                    SdkLogger.Push.d(TAG) { "Using mediaAltText as alert text" }
                }

                builder
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(alert).setBigContentTitle(message.title)
                    )
            } finally {
                // The finally block runs after success and after a failed image load, so the
                // content text and ticker always show the final alert, including alt text that
                // replaced it.
                builder.setContentText(alert)
                builder.setTicker(alert)
            }

            builder.setShowWhen(true)
            builder.setAutoCancel(true)
            // A null return tells getDefaultBuilder not to overwrite the BigPicture style with a
            // BigText style.
            return if (hasMedia) null else alert
        }

        @Throws(BadMediaException::class)
        private fun setupMediaContent(
            message: NotificationMessage,
            builder: NotificationCompat.Builder,
            alert: String?
        ): Boolean {
            // A null or empty mediaUrl means no media: nothing is styled and false is returned.
            if (!TextUtils.isEmpty(message.mediaUrl)) {
                @Suppress("MoveVariableDeclarationIntoWhen") val notificationBitmap =
                    message.mediaUrl?.let { MediaProvider.getBitmapFromURL(it) }

                // The alert becomes the summary line shown under the expanded picture.
                builder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(notificationBitmap).setSummaryText(alert)
                )

                return true
            }
            return false
        }

        private fun setupRichFeatures(
            context: Context,
            message: NotificationMessage,
            builder: NotificationCompat.Builder
        ) {
            message.richFeatures?.let {
                SdkLogger.Push.d(TAG) { "Applying rich features to notification: ${message.id}" }
                // Icons and buttons are applied first, and the renderer runs last, so it sees and
                // can change everything set before it.
                setupRichFeatureIcons(context, it, builder)
                setupRichFeatureButtons(context, message, it, builder)
                RichFeatureRenderer.render(context, message, builder)
            }
        }

        private fun setupRichFeatureIcons(
            context: Context,
            richFeatures: RichFeatures,
            builder: NotificationCompat.Builder
        ) {
            // Only override if the appDev provided a feed specified large icon value.
            richFeatures.largeIcon?.let {
                setupRichFeatureLargeIcon(context, it, builder)
            }

            richFeatures.smallIcon?.let {
                // This replaces any small icon set from smallIconResId. The value is treated as a
                // drawable resource name resolved by MediaProvider.
                builder.setSmallIcon(MediaProvider.getDrawableRes(context, it))
            }
        }

        private fun setupRichFeatureLargeIcon(context: Context, iconValue: String, builder: NotificationCompat.Builder) {
            // A valid URL is downloaded and scaled to fit a square of the configured dimension.
            // Any other value is treated as a drawable resource name.
            if (URLUtil.isValidUrl(iconValue)) {
                try {
                    val size = context.resources.getDimensionPixelSize(R.dimen.mcsdk_push_large_icon_size)
                    val bitmap = MediaProvider.getBitmapFromURL(iconValue)

                    builder.setLargeIcon(
                        MediaProvider.scaleBitmapToFit(
                            bitmap,
                            size,
                            size
                        )
                    )
                } catch (e: BadMediaException) {
                    // On a failed download, the large icon set earlier from the app icon, if any,
                    // stays in place.
                    SdkLogger.Push.e(TAG, e) { "Unable to load notification large icon: $iconValue" }
                }
            } else {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        MediaProvider.getDrawableRes(context, iconValue)
                    )
                )
            }
        }

        private fun setupRichFeatureButtons(
            context: Context,
            message: NotificationMessage,
            richFeatures: RichFeatures,
            builder: NotificationCompat.Builder
        ) {
            // Buttons become system actions only when RichButtonTemplate allows it. Otherwise they
            // are left to the renderer or not shown.
            richFeatures.buttons?.let { buttons ->
                if (RichButtonTemplate.shouldRenderSystemButtons(buttons)) {
                    // A single IntentProvider for this message builds the PendingIntent for every
                    // button.
                    IntentProvider(context, message).let { intentProvider ->
                        buttons.items.forEach { buttonTemplate ->

                            @Suppress("MoveVariableDeclarationIntoWhen") val title =
                                buttonTemplate.title?.text

                            // Each button becomes an action with icon 0 and its title text. Its
                            // PendingIntent carries the button-click action string, the button
                            // identifier, the title and the button's actions as an array, or null
                            // when the button has no actions.
                            builder.addAction(
                                NotificationCompat.Action(
                                    0,
                                    title,
                                    intentProvider.getActionPendingIntent(
                                        buttonTemplate.actions?.toTypedArray(),
                                        "com.salesforce.marketingcloud.notifications.BUTTON_CLICK",
                                        buttonTemplate.identifier,
                                        title
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        private fun setupSound(context: Context, message: NotificationMessage, builder: NotificationCompat.Builder) {
            // A null sound or any value not listed leaves the builder's sound untouched. On
            // Android O and above, the channel's sound settings apply regardless of what is set
            // here.
            when (message.sound) {
                NotificationMessage.Sound.DEFAULT -> {
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    SdkLogger.Push.d(TAG) { "Default sound was set for notification." }
                }

                NotificationMessage.Sound.CUSTOM -> {
                    // The system default notification URI is passed to MediaProvider as the
                    // fallback for a custom sound name.
                    @Suppress("MoveVariableDeclarationIntoWhen") val soundName = message.soundName
                    val customSound = soundName?.let {
                        SdkLogger.Push.d(TAG) { "Custom sound was set for notification." }

                        builder.setSound(
                            MediaProvider.getCustomSoundUri(
                                context,
                                it,
                                Settings.System.DEFAULT_NOTIFICATION_URI
                            )
                        )
                    }

                    // customSound is the builder returned by setSound, so it is null only when
                    // soundName was null; the sound is then cleared.
                    if (customSound == null) {
                        builder.setSound(null)
                        SdkLogger.Push.d(TAG) { "message.soundName was null." }
                    }
                }

                // Clearing the sound here silences the notification only below Android O; on O and
                // above the channel's own sound setting still applies.
                NotificationMessage.Sound.NONE -> {
                    builder.setSound(null)
                    SdkLogger.Push.d(TAG) { "No sound was set for notification." }
                }

                else -> {
                }
            }
        }
    }
}
