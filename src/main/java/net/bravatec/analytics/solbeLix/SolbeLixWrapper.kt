/*
 * Wraps the Marketing Cloud push SDK: it configures it, keeps registration tags and attributes in
 * step with the user's account and subscription state, and decides when in-app messages appear.
 * Public methods reach the SDK through withSdk, then run an edit-then-commit on the registration
 * manager and log the resulting tags and attributes. initialize must run first, and its status
 * callback attaches the in-app listener. bindToActivity ties in-app display to an activity
 * lifecycle: a message arriving while not resumed is held in pendingMessageId and shown on the
 * next onStart. Notification taps and in-app URLs become PendingIntents that open the URL or
 * launch the app.
 */
package net.bravatec.analytics.solbeLix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import logging.Logger

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig

import java.lang.ref.WeakReference
import java.util.Random

import solbelix.SolbeLixConfigs
import solbelix.SolbeLixLogListener

class SolbeLixWrapper(private val configs: SolbeLixConfigs) {

    fun optOutOfMessaging() {
        withSdk(DisablePushAction)
        // After push is disabled, every known tag is dropped and the account is marked as not
        // created, with email and user id cleared.
        resetTags()
    }

    fun logUserSignIn() {
        withSdk {
            it.pushMessageManager.enablePush()

            val editor = it.registrationManager.edit()
            // Swaps accountcreated_no for accountcreated_yes so exactly one account tag remains.
            editor.removeTag(Tag.accountNotCreated.id)
            editor.addTag(Tag.accountCreated.id)
            editor.commit()

            logRegistration("logUserSignIn", it.registrationManager)
        }
    }

    fun updateUserData(userId: String?, email: String) {
        withSdk {
            val editor = it.registrationManager.edit()
            // The email doubles as the contact key; since email is non-null here, the key is
            // always set, which matters because initialize delays registration until a contact key
            // exists.
            editor.setContactKeyIfPresent(email)
            editor.setAttributeOrClear(AttributeKey.Email.name, email)
            // A null userId clears any stored UserId attribute instead of leaving a stale one.
            editor.setAttributeOrClear(AttributeKey.UserId.name, userId)
            editor.commit()

            logRegistration("updateUserData", it.registrationManager)
        }
    }

    fun updateSubscriptionInfo(isSubscriber: Boolean, hasPlans: Boolean) {
        withSdk {
            val editor = it.registrationManager.edit()
            // All three subscription tags are removed first so the branch below leaves exactly one
            // consistent set.
            editor.removeTags(
                Tag.subscriber.id,
                Tag.subscriberHifi.id,
                Tag.notSubscriber.id
            )

            // hasPlans wins over isSubscriber: (true, false) gives subscriber_yes plus
            // subscriber_hifi, (false, true) gives subscriber_yes only, and (false, false) gives
            // subscriber_no.
            if (hasPlans) {
                editor.addTag(Tag.subscriber.id)
                editor.addTag(Tag.subscriberHifi.id)
            } else if (isSubscriber) {
                editor.addTag(Tag.subscriber.id)
            } else {
                editor.addTag(Tag.notSubscriber.id)
            }
            editor.commit()

            logRegistration("updateUserSubscriptionInfo", it.registrationManager)
        }
    }

    fun bindToActivity(activity: ComponentActivity) {
        // Only a weak reference is kept so the wrapper does not hold the activity alive; the
        // stored lifecycle is what isResumed reads, so without this call every in-app message is
        // deferred.
        activityRef = WeakReference<ComponentActivity>(activity).also { ref ->
            lifecycle = ref.get()?.lifecycle?.also {
                it.addObserver(lifecycleObserver)
            }
        }
    }

    fun initialize(
        context: Context,
        @DrawableRes popupDrawable: Int,
        @ColorInt smallIconColor: Int,
    ) {
        // Logging is set up before the config is built so SDK messages from configuration reach
        // the listener.
        MarketingCloudSdk.setLogLevel(Log.WARN)
        MarketingCloudSdk.setLogListener(SolbeLixLogListener())

        MarketingCloudConfig.builder().apply {
            setApplicationId(configs.appId)
            setAccessToken(configs.accessToken)
            setSenderId(configs.firebaseSenderId)
            setSolbeLixServerUrl(configs.serverUrl)
            setMid(configs.mid)
            setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create(createNotificationBuilder(popupDrawable, smallIconColor))
            )
            setInboxEnabled(true)
            setAnalyticsEnabled(true)
            setPiAnalyticsEnabled(true)
            // In-app and push URLs are turned into PendingIntents by handleUrl below.
            setUrlHandler { context, url, type -> handleUrl(context, url, type) }
            setDelayRegistrationUntilContactKeyIsSet(true)
        }.build(context).also { pushConfig ->
            try {
                SFMCSdk.configure(
                    context, SFMCSdkModuleConfig.build {
                        pushModuleConfig = pushConfig
                    }, {
                        // The SDK reports its status off the main thread
                        Handler(Looper.getMainLooper()).post {
                            handleInitStatus(it)
                        }
                    }
                )
            } catch (e: Exception) {
                // Only exceptions thrown by configure are caught and logged; initialization then
                // leaves the SDK unconfigured without crashing.
                Logger.logException(e, "Failed to initialize SolbeLix")
            }
        }
    }

    private fun withSdk(callback: (MarketingCloudSdk) -> Unit) {
        // The callback runs only once the SDK hands out its instance, so calls made before
        // initialization completes are queued by the SDK rather than run immediately.
        SFMCSdk.requestSdk { sdk -> sdk.mp { pmi -> (pmi as MarketingCloudSdk).let(callback) } }
    }

    private fun resetTags() {
        withSdk {
            val editor = it.registrationManager.edit()
            // Removes every tag id declared in Tag, so tags added by any method here are wiped.
            editor.removeTags(Tag.getTagIds())
            editor.addTag(Tag.accountNotCreated.id)
            editor.clearAttribute(AttributeKey.Email.name)
            editor.clearAttribute(AttributeKey.UserId.name)
            editor.commit()

            logRegistration("resetTags", it.registrationManager)
        }
    }

    private fun RegistrationManager.Editor.setContactKeyIfPresent(contactKey: String?) {
        contactKey?.let { setContactKey(it) }
    }

    private fun RegistrationManager.Editor.setAttributeOrClear(key: String, value: String?) {
        // Clears the attribute when the value is null or when setAttribute returns null.
        if (value == null || setAttribute(key, value) == null) {
            clearAttribute(key)
        }
    }

    /**
     * Returns false when no activity is bound or after onDestroy has dropped the lifecycle.
     */
    private fun isResumed() = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false


    /**
     * Holds only the latest deferred in-app message; a second message arriving in the background
     * replaces the first.
     */
    private var pendingMessageId: String? = null

    private fun attachInAppListener(inAppMessageManager: InAppMessageManager) {
        inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {
            override fun didCloseMessage(message: InAppMessage) {
                Logger.log("SolbeLixWrapper in-app didCloseMessage")
            }

            override fun didShowMessage(message: InAppMessage) {
                Logger.log("SolbeLixWrapper in-app didShowMessage")
            }

            override fun shouldShowMessage(message: InAppMessage): Boolean {
                Logger.log("SolbeLixWrapper in-app shouldShowMessage")
                // Messages arriving in the background are kept and shown on the next start
                return if (isResumed()) {
                    true
                } else {
                    pendingMessageId = message.id()
                    false
                }
            }
        })
    }

    private var activityRef: WeakReference<ComponentActivity>? = null

    private var lifecycle: Lifecycle? = null

    private val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Shows the held message once the bound activity starts again, then forgets it so it
            // is not shown twice.
            pendingMessageId?.let { messageId ->
                withSdk {
                    it.inAppMessageManager.showMessage(messageId)
                    pendingMessageId = null
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unregisters this observer and drops the lifecycle so isResumed turns false and later
            // messages are deferred.
            activityRef?.get()?.lifecycle?.removeObserver(this)
            lifecycle = null
            activityRef?.clear()
        }
    }

    private fun createNotificationBuilder(
        @DrawableRes popupDrawable: Int,
        @ColorInt smallIconColor: Int
    ) = NotificationManager.NotificationBuilder { context, message ->
        Logger.log("SolbeLixWrapper handle notification %s", describeMessage(message))

        // Starts from the SDK's default notification on its default channel, with popupDrawable as
        // the icon.
        return@NotificationBuilder NotificationManager.getDefaultNotificationBuilder(
            context,
            message,
            NotificationManager.createDefaultNotificationChannel(context),
            popupDrawable
        ).apply {
            // An empty or missing subtitle keeps the default content text.
            if (message.subtitle()?.isNotEmpty() == true) {
                setContentText(message.subtitle())
            }

            setColor(smallIconColor)

            // A random request code keeps each notification's PendingIntent distinct, because
            // FLAG_UPDATE_CURRENT would otherwise overwrite an earlier one with an equal intent.
            val requestCode = Random().nextInt()
            val url = message.url()
            // A message with a URL opens it in a viewer; without one, tapping launches the app.
            val intent = if (url != null) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The tap action becomes the intent returned by redirectIntentForAnalytics for this
            // message, wrapping pendingIntent rather than using it directly.
            val fakePendingIntent = NotificationManager.redirectIntentForAnalytics(
                context,
                pendingIntent,
                message,
                true
            )
            setContentIntent(fakePendingIntent)
        }
    }

    private fun describeMessage(message: NotificationMessage): String {
        // Missing URLs print as "empty" so the log line keeps a fixed shape.
        return "url ${message.url() ?: "empty"}, media ${message.mediaUrl() ?: "empty"}, type ${message.type()}"
    }

    private fun handleUrl(context: Context, url: String, type: String): PendingIntent {
        Logger.log("SolbeLixWrapper in-app handleUrl, url %s, type %s", url, type)
        // The type is only logged; every URL, whatever its type, gets the same view intent.
        return createUrlIntent(context, url)
    }

    private fun createUrlIntent(context: Context, url: String): PendingIntent {
        // A random request code keeps PendingIntents for different URLs from replacing one
        // another.
        val requestCode = Random().nextInt()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun handleInitStatus(status: InitializationStatus) {
        Logger.log("SolbeLixWrapper init, status %s", status.status)
        // Status 1 attaches the in-app listener and -1 logs failure details; any other value is
        // only logged above.
        when (status.status) {
            1 -> {
                withSdk {
                    attachInAppListener(it.inAppMessageManager)
                }
            }

            -1 -> {
                Logger.logError("Failed to initialize SFMCSdk")
                logInitFailureInfo()
            }
        }
    }

    private fun logInitFailureInfo() {
        withSdk {
            Logger.apply {
                logInfo("SolbeLix SDK status: ${it.initializationStatus}")
                // When no unrecoverable exception is reported, a fresh IllegalStateException is
                // logged so a stack trace is still recorded.
                logThrowable(it.initializationStatus.unrecoverableException() ?: IllegalStateException())
            }
        }
    }

    /**
     * The ids are the tag strings stored on the registration; changing one leaves the old value on
     * existing registrations, since resetTags removes only ids listed here.
     */
    private enum class Tag(val id: String) {
        accountCreated("accountcreated_yes"),
        accountNotCreated("accountcreated_no"),
        subscriber("subscriber_yes"),
        subscriberHifi("subscriber_hifi"),
        notSubscriber("subscriber_no"),
        ;

        companion object {
            /**
             * Collects all five ids, for example accountcreated_yes and subscriber_no, into one
             * set for bulk removal.
             */
            fun getTagIds(): Set<String> {
                return values().map { it.id }.toSet()
            }
        }
    }

    /**
     * Constant names are used verbatim as attribute keys, so renaming Email or UserId changes the
     * stored key.
     */
    private enum class AttributeKey {
        Email,
        UserId
    }

    private fun logRegistration(tag: String, registrationManager: RegistrationManager) {
        // Runs after commit, so it logs the registration as the manager reports it after the edit.
        Logger.log(
            "MarketingWrapper %s, tags: %s, uid: %s",
            tag,
            registrationManager.getTags(),
            registrationManager.attributes
        )
    }

    /**
     * Enables push directly on the push module without touching tags or attributes, unlike
     * logUserSignIn.
     */
    fun enablePush2() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule -> pushModule.pushMessageManager.enablePush() }
        }
    }
}
