/*
 * Forwards Timber log calls to Firebase Crashlytics and attaches a snapshot of app and device
 * state to each one. log() moves the work onto an IO coroutine in the injected scope. There,
 * logToCrashlytics first refreshes the user ids and the custom keys through the report helpers,
 * and only then writes the message and records any throwable. The keys live on the Crashlytics
 * singleton, so each call overwrites values stored by the previous one. A key that is skipped
 * because its value is missing keeps whatever an earlier call stored.
 */
package app.logging

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioDeviceInfo.TYPE_AUX_LINE
import android.media.AudioDeviceInfo.TYPE_BLE_BROADCAST
import android.media.AudioDeviceInfo.TYPE_BLE_HEADSET
import android.media.AudioDeviceInfo.TYPE_BLE_SPEAKER
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO
import android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
import android.media.AudioDeviceInfo.TYPE_BUILTIN_MIC
import android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
import android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE
import android.media.AudioDeviceInfo.TYPE_BUS
import android.media.AudioDeviceInfo.TYPE_DOCK
import android.media.AudioDeviceInfo.TYPE_FM
import android.media.AudioDeviceInfo.TYPE_FM_TUNER
import android.media.AudioDeviceInfo.TYPE_HDMI
import android.media.AudioDeviceInfo.TYPE_HDMI_ARC
import android.media.AudioDeviceInfo.TYPE_HDMI_EARC
import android.media.AudioDeviceInfo.TYPE_HEARING_AID
import android.media.AudioDeviceInfo.TYPE_IP
import android.media.AudioDeviceInfo.TYPE_LINE_ANALOG
import android.media.AudioDeviceInfo.TYPE_LINE_DIGITAL
import android.media.AudioDeviceInfo.TYPE_REMOTE_SUBMIX
import android.media.AudioDeviceInfo.TYPE_TELEPHONY
import android.media.AudioDeviceInfo.TYPE_TV_TUNER
import android.media.AudioDeviceInfo.TYPE_UNKNOWN
import android.media.AudioDeviceInfo.TYPE_USB_ACCESSORY
import android.media.AudioDeviceInfo.TYPE_USB_DEVICE
import android.media.AudioDeviceInfo.TYPE_USB_HEADSET
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES
import android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET
import android.media.AudioManager
import android.os.PowerManager
import android.util.Log
import app.playback.core.PlayerControl
import app.playback.media.getArtistId
import app.playback.media.getContainerId
import app.playback.media.getContainerTitle
import app.playback.media.getContainerType
import app.playback.media.getPlaylistId
import app.playback.model.ContainerType
import app.playback.state2.RetryStateManager
import app.preferences.UserPreferences
import app.scale.PairSource
import app.timesync.ServerTimeSync
import app.util.ConnectivityMonitor
import app.util2.DateUtils
import app.util2.InstallerUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import subscription.provider.SubscriptionProvider
import timber.log.Timber

/**
 * Every dependency is read when a message arrives, not at construction, so each report reflects
 * the state at that moment.
 */
class CrashlyticsProdTree(
    private val userStorage: UserPreferences,
    private val subscriptionProvider: SubscriptionProvider,
    private val connectivityMonitor: ConnectivityMonitor,
    private val context: Context,
    private val playbackManager: PlayerControl,
    private val retryStateManager: RetryStateManager,
    private val externalScope: CoroutineScope
) : Timber.Tree() {

    /**
     * The power service is looked up once, on the first doze report, and reused after that.
     * Kotlin's default lazy is synchronized, so concurrent IO coroutines share that single lookup.
     */
    private val powerManagerLazy = lazy {
        context.getSystemService(PowerManager::class.java)
    }

    /**
     * These strings are the key names shown in Crashlytics reports, so changing one changes the
     * key that later reports carry.
     */
    companion object {
        private const val DOZE_MODE = "Doze mode enabled"

        private const val BATTERY_OPTIMIZATION_IGNORED = "Ignores battery optimizations"

        private const val PLAYER_STATE = "Player state"

        private const val PLAYBACK_CONTAINER_TYPE = "Playback container type"
        private const val PLAYBACK_ARTIST = "Playback artist"
        private const val PLAYBACK_CONTAINER = "Playback container"
        private const val PLAYBACK_TRACK = "Playback track"
        private const val PLAYBACK_CODEC = "Playback codec"

        private const val AUDIO_ROUTE = "Audio route"
        private const val AUDIO_OUTPUT_DEVICES = "Audio output devices"

        private const val UGUID_KEY = "UGUID"
        private const val INSTALLED_FROM = "Installed from"

        private const val DEVICE_LOCAL_TIME = "Device local time"

        private const val BACKEND_TIME_OFFSET = "Backend time offset"

        private const val IS_SUBSCRIBER = "Is subscriber"
        private const val SUBSCRIPTION_LEVEL = "Subscription level"
        private const val SUBSCRIPTION_GATEWAY = "Subscription gateway"
        private const val SUBSCRIPTION_START = "Subscription start"
        private const val SUBSCRIPTION_END = "Subscription end"

        private const val IS_ONLINE = "Is online"
        private const val NETWORK_TYPE = "Network type"
    }

    /**
     * Resolved through getInstance on every access rather than cached in a field.
     */
    private val crashlytics
        get() = FirebaseCrashlytics.getInstance()

    private val powerManager: PowerManager
        get() = powerManagerLazy.value

    /**
     * Every custom key is set before the message and throwable are sent, so the log line and the
     * exception report carry the state captured in this same call.
     */
    private fun logToCrashlytics(
        throwable: Throwable?, message: String
    ) {
        // Set user identifiers
        crashlytics.setUserId(userStorage.userId)

        // Set UGUID
        crashlytics.setCustomKey(UGUID_KEY, userStorage.userGuid)

        // A throwable implementing PairSource contributes its own pairs: each pair becomes a
        // custom key named by its first element, with its second element as the value.
        if (throwable is PairSource) {
            crashlytics.setCustomKeys {
                throwable.listPairs().forEach {
                    key(it.first, it.second)
                }
            }
        }

        // The key is set only when an installer is known; otherwise any value from an earlier call
        // stays in place.
        val installer: String? = InstallerUtils.getInstaller(context)
        if (installer != null) {
            crashlytics.setCustomKey(INSTALLED_FROM, installer)
        }

        reportDeviceTime()

        reportSubscription()

        reportNetwork()

        reportDozeState()

        reportPlayerState()

        reportPlayback()

        reportAudio()

        // Empty messages are not written, so a call with an empty message and no throwable only
        // refreshes the keys.
        if (message.isNotEmpty()) {
            crashlytics.log(message)
        }

        // Only calls that carry a throwable produce a non-fatal exception report; the rest only
        // add keys and log lines.
        if (throwable != null) {
            crashlytics.recordException(throwable)
        }
    }

    /**
     * Records one route label plus the full list of output devices.
     */
    private fun reportAudio() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // If the audio service is unavailable, the list is empty and no device check can match.
        // The route then becomes "other" unless the first check holds.
        val outputDevices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.toList() ?: emptyList()

        // The first true branch wins, so after the first check the priority is wired headphones,
        // then Bluetooth, then USB, then built-in speaker. For example, outputs of a built-in
        // speaker plus Bluetooth A2DP report "bluetooth".
        val audioOutputDeviceType = when {
            playbackManager.isPrepared -> "chromecast"
            outputDevices.any { it.type == TYPE_WIRED_HEADPHONES } -> "wired headphones"

            outputDevices.any {
                it.type == TYPE_BLUETOOTH_A2DP || it.type == TYPE_BLUETOOTH_SCO || it.type == TYPE_BLE_HEADSET
            } -> "bluetooth"

            outputDevices.any {
                it.type == TYPE_USB_DEVICE || it.type == TYPE_USB_ACCESSORY
            } -> "usb"

            outputDevices.any { it.type == TYPE_BUILTIN_SPEAKER } -> "built-in speaker"
            else -> "other"
        }

        crashlytics.setCustomKey(AUDIO_ROUTE, audioOutputDeviceType)

        // Stored as the List's toString of the device names, for example "[built-in speaker,
        // bluetooth A2DP]".
        crashlytics.setCustomKey(
            AUDIO_OUTPUT_DEVICES,
            outputDevices.map { describeAudioDevice(it) }.toString()
        )
    }

    private fun reportNetwork() {
        // Connectivity is written as a boolean key, and the network type uses the monitor's own
        // description.
        crashlytics.setCustomKey(IS_ONLINE, connectivityMonitor.isConnected)

        crashlytics.setCustomKey(NETWORK_TYPE, connectivityMonitor.describeNetwork())
    }

    /**
     * Reports whether the device is currently in doze idle mode and whether this package is exempt
     * from battery optimizations.
     */
    private fun reportDozeState() {
        crashlytics.setCustomKey(DOZE_MODE, powerManager.isDeviceIdleMode)

        crashlytics.setCustomKey(
            BATTERY_OPTIMIZATION_IGNORED,
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        )
    }

    /**
     * Combines values from playbackParameters, the current media item and the current format into
     * text keys.
     */
    private fun reportPlayback() {
        val container = playbackManager.playbackParameters
        val item = playbackManager.currentMediaItem

        // Stores the enum's name, for example "PLAYLIST".
        crashlytics.setCustomKey(PLAYBACK_CONTAINER_TYPE, container.getContainerType().name)

        // Stored as one string of the form "<value>, id = <artist id>".
        crashlytics.setCustomKey(PLAYBACK_ARTIST, "${container.e}, id = ${container.getArtistId()}")

        // container.d is used when non-null, otherwise container.h; the id after the comma comes
        // from the current media item.
        crashlytics.setCustomKey(
            PLAYBACK_TRACK,
            "${container.d ?: container.h}, id = ${item.d}"
        )

        val playbackFormat = playbackManager.currentFormat

        // Written only when the format's l is non-null, so a codec from an earlier call can
        // remain.
        playbackFormat.l?.let {
            crashlytics.setCustomKey(PLAYBACK_CODEC, it)
        }

        // Playlists are identified by playlist id alone, and a null id prints as "id = " through
        // orEmpty. Every other container type records its id and title.
        crashlytics.setCustomKey(
            PLAYBACK_CONTAINER,
            when (container.getContainerType()) {
                ContainerType.PLAYLIST -> "id = ${container.getPlaylistId().orEmpty()}"
                else -> "id = ${container.getContainerId()}, ${container.getContainerTitle()}"
            }
        )
    }

    private fun reportPlayerState() {
        // Checks run in order and the first true one names the state, so "retrying" is reported
        // even while the player is also playing or has ended.
        val state = when {
            retryStateManager.isRetryingState -> "retrying"
            playbackManager.playWhenReady -> "buffering"
            playbackManager.isPlaying() -> "playing"
            // Reached only when the earlier checks failed; an ended player skips this branch and
            // falls through to "ended".
            !playbackManager.isReady && !playbackManager.isEnded() -> "idle"
            playbackManager.isEnded() -> "ended"
            else -> "ready"
        }

        crashlytics.setCustomKey(PLAYER_STATE, state)
    }

    /**
     * When no subscription is available, nothing is written, so subscription keys from an earlier
     * call remain.
     */
    private fun reportSubscription() {
        val subscription = subscriptionProvider.subscriptionOrNull

        if (subscription != null) {
            crashlytics.setCustomKey(IS_SUBSCRIBER, subscription.isUserSubscribed)

            // The level key is skipped when qualityLabel is null.
            subscription.qualityLabel?.let {
                crashlytics.setCustomKey(SUBSCRIPTION_LEVEL, it)
            }

            crashlytics.setCustomKey(SUBSCRIPTION_GATEWAY, subscription.gatewayType.name)

            // Date(Long) reads its argument as milliseconds since the epoch, so both timestamps
            // are treated as milliseconds before ISO 8601 formatting.
            crashlytics.setCustomKey(
                SUBSCRIPTION_START, DateUtils.formatIso8601(Date(subscription.startTimestamp))
            )

            crashlytics.setCustomKey(
                SUBSCRIPTION_END, DateUtils.formatIso8601(Date(subscription.endTimestamp))
            )
        }
    }

    /**
     * Records the device clock next to the server offset.
     */
    private fun reportDeviceTime() {
        val currentTime = Date()
        crashlytics.setCustomKey(DEVICE_LOCAL_TIME, DateUtils.formatIso8601(currentTime))

        val timeOffset = ServerTimeSync.offsetSeconds
        // Written as text with a unit; an offset of 3, for example, gives "3 seconds".
        crashlytics.setCustomKey(BACKEND_TIME_OFFSET, "$timeOffset seconds")
    }

    /**
     * Maps AudioDeviceInfo type constants to readable names; any type not listed here becomes
     * "undefined".
     */
    private fun describeAudioDevice(device: AudioDeviceInfo): String {
        return when (device.type) {
            TYPE_UNKNOWN -> "unknown"
            TYPE_BUILTIN_EARPIECE -> "earphone speaker"
            TYPE_BUILTIN_SPEAKER -> "built-in speaker"
            TYPE_WIRED_HEADSET -> "wired headset"
            TYPE_WIRED_HEADPHONES -> "wired headphones"
            TYPE_LINE_ANALOG -> "analog line-level connection"
            TYPE_LINE_DIGITAL -> "digital line connection"
            TYPE_BLUETOOTH_SCO -> "bluetooth telephony"
            TYPE_BLUETOOTH_A2DP -> "bluetooth A2DP"
            TYPE_HDMI -> "HDMI"
            TYPE_HDMI_ARC -> "HDMI ARC"
            TYPE_USB_DEVICE -> "USB"
            TYPE_USB_ACCESSORY -> "USB accessory"
            TYPE_DOCK -> "dock"
            TYPE_FM -> "FM transmission"
            TYPE_BUILTIN_MIC -> "built-in mic"
            TYPE_FM_TUNER -> "FM tuner transmission"
            TYPE_TV_TUNER -> "TV tuner"
            TYPE_TELEPHONY -> "telephony"
            TYPE_AUX_LINE -> "AUX"
            TYPE_IP -> "IP"
            TYPE_BUS -> "external BUS"
            TYPE_USB_HEADSET -> "USB headset"
            TYPE_HEARING_AID -> "hearing aid"
            TYPE_BUILTIN_SPEAKER_SAFE -> "built-in speaker safe"
            TYPE_REMOTE_SUBMIX -> "remote submix"
            TYPE_BLE_HEADSET -> "BLE headset"
            TYPE_BLE_SPEAKER -> "BLE speaker"
            TYPE_HDMI_EARC -> "HDMI EARC"
            TYPE_BLE_BROADCAST -> "BLE broadcast"
            else -> "undefined"
        }
    }

    /**
     * Timber consults this before log(), so VERBOSE and DEBUG messages never reach Crashlytics,
     * while INFO, WARN, ERROR and ASSERT do.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    /**
     * Returns at once, and the Crashlytics work runs on Dispatchers.IO in externalScope. Two quick
     * calls may therefore finish in either order, and the later one's key values are the ones that
     * stay.
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        externalScope.launch(Dispatchers.IO) {
            logToCrashlytics(throwable, message)
        }
    }
}
