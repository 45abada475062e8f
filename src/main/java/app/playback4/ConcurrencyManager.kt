/*
 * Fronts a swappable ConcurrencyStrategy and forwards each call to whichever one is current. It
 * starts with a PlaybackManager; disableConcurrency releases it and swaps in a
 * NoOpConcurrencyStrategy, while enableConcurrency builds a new PlaybackManager. The event
 * listener and user given to it are stored so a newly built strategy gets them replayed, but
 * callbacks go only to the strategy current at the time and are not carried across a swap.
 */
package app.playback4

import android.content.Context
import preferences.ConcurrentPlaybackPreference
import dagger.Lazy
import timber.log.Timber
import com.google.firebase.firestore.FirebaseFirestore
import core.TextProvider

class ConcurrencyManager(
    private val context: Context,
    private val dalteNixService: Lazy<PlaybackSessionApi>,
    private val warningStrategy: Lazy<WarningPresenter>,
    private val preferenceDalteNix: Lazy<ConcurrentPlaybackPreference>,
    private val userIdProvider: Lazy<TextProvider>
) : ToggleableConcurrencyStrategy {

    /**
     * First read during init, since createStrategy passes firestore to PlaybackManager.
     */
    private val firestoreLazy = lazy { FirebaseFirestore.getInstance() }
    private val firestore
        get() = firestoreLazy.value

    private var strategy: ConcurrencyStrategy

    private var eventListener: ConcurrencyEventListener? = null

    private var userId = ""
    private var userGuid = ""

    /**
     * Must stay below eventListener, userId and userGuid, which createStrategy reads; at this
     * point they are still null and empty strings.
     */
    init {
        strategy = createStrategy()
    }

    private fun createStrategy(): ConcurrencyStrategy {
        return PlaybackManager(
            context,
            dalteNixService,
            warningStrategy,
            preferenceDalteNix,
            userIdProvider,
            firestore,
        ).apply {
            eventListener?.let { setEventListener(it) }
            setUser(userId, userGuid)
        }
    }

    private fun createDisabledStrategy(): ConcurrencyStrategy {
        return NoOpConcurrencyStrategy()
    }

    override fun addCallback(callback: ConcurrencyCallback) {
        strategy.addCallback(callback)
    }

    /**
     * Disables the concurrency strategy.
     */
    override fun disableConcurrency() {
        // The old strategy is released before being replaced, so it stops before the no-op one
        // takes over.
        strategy.release()
        strategy = createDisabledStrategy()
        Timber.d("disableConcurrency")
    }

    override fun enableConcurrency() {
        strategy = createStrategy()
        Timber.d("enableConcurrency, new strategy %s", strategy.javaClass)
    }

    override fun release() = strategy.release()

    override fun removeCallback(callback: ConcurrencyCallback?)  = strategy.removeCallback(callback)
    override fun setEventListener(eventListener: ConcurrencyEventListener) {
        this.eventListener = eventListener
        strategy.setEventListener(eventListener)
    }

    /**
     * Stored so a strategy built later by enableConcurrency gets the same user.
     */
    override fun setUser(userID: String, userGuid: String){
        userId = userID
        this.userGuid = userGuid
        strategy.setUser(userID, userGuid)
    }

    override fun start() = strategy.start()
    override fun stop() = strategy.stop()
    override fun isAllowed() = strategy.isAllowed()
    override fun isBlocked() = strategy.isBlocked()
}
