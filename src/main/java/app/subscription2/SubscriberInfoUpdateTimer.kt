/*
 * Keeps the user's subscription data refreshed while the activity is started. A lifecycle observer
 * registered at construction adds the provider listener and requests an update on ON_START, then
 * removes the listener and cancels the timer on ON_STOP. Each subscription the provider reports
 * replaces the single java.util.Timer with a new one. Its first tick comes after a delay derived
 * from the subscription's end time, and later ticks come hourly. Every tick launches the update
 * request on the IO dispatcher inside the activity's lifecycle scope.
 */
package app.subscription2

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import logging.Logger
import app.preferences.UserPreferences
import subscription.manager.SubscriptionManager2
import subscription.provider.SubscriptionProvider
import app.subscription3.Subscription
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.db.SubscriptionListener

class SubscriberInfoUpdateTimer(
    private val activity: ComponentActivity,
    private val subscriptionManager: SubscriptionManager2,
    private val subscriptionProvider: SubscriptionProvider,
    private val userStorage: UserPreferences,
) {

    private val onTimerTick: () -> Unit = { doRequest() }

    private val subscriptionListener = SubscriptionListener { subscription -> scheduleTimer(subscription) }

    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        onLifecycleEvent(source = source, event = event)
    }

    private var timer: Timer? = null

    init {
        // An observer added later still receives the events up to the current state, so building
        // this after the activity has started still delivers ON_START.
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * A non-subscriber, or a subscriber whose end time has already passed, is rechecked in one
     * hour; otherwise the check comes 30 seconds after the end time, and never later than one
     * hour.
     */
    private fun calculateDelay(subscription: Subscription): Long {
        if (subscription.isUserSubscribed.not()) {
            return ONE_HOUR_MILLIS
        }

        val currentTimestamp = System.currentTimeMillis()
        val duration = subscription.endDatestamp - currentTimestamp

        if (duration < 0) {
            Logger.warning(
                message = "The user is a subscriber but the subscription endDatestamp is shorter than the current device time",
            )

            return ONE_HOUR_MILLIS
        }

        val resultDelay = duration + THIRTY_SECONDS_MILLIS

        // For example, an end time 10 minutes away gives 600000 + 30000 = 630000 ms, while one 2
        // hours away is capped at 3600000 ms.
        return min(resultDelay, ONE_HOUR_MILLIS)
    }

    private fun createTimerTask(): TimerTask {
        // A fresh task is built for each schedule because java.util.Timer rejects a task that has
        // already been scheduled.
        return object : TimerTask() {
            override fun run() {
                onTimerTick.invoke()
            }
        }
    }

    private fun doRequest() {
        // Because the request runs in the activity's lifecycle scope, it is cancelled when the
        // activity is destroyed; the result is only logged, and only a None result is logged.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            when (subscriptionManager.updateSubscription(guid = userStorage.userGuid)) {
                SubscriptionManager2.UpdateResult.None -> {
                    Logger.info(message = "Subscription updated via timer")
                }

                else -> Unit
            }
        }
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // This registration is paired with the removal on ON_STOP, and the immediate
                // request refreshes the data as soon as the activity starts.
                subscriptionProvider.addListener(subscriptionListener)
                doRequest()
            }

            Lifecycle.Event.ON_STOP -> {
                subscriptionProvider.removeListener(subscriptionListener)
                cancelTimer()
            }

            else -> Unit
        }
    }

    private fun scheduleTimer(subscription: Subscription) {
        // Cancelling first keeps at most one timer alive, so repeated subscription updates do not
        // stack periodic requests.
        cancelTimer()

        val delay = calculateDelay(subscription)

        Logger.info(
            message = "Next subscription updating scheduled at %d seconds",
            TimeUnit.MILLISECONDS.toSeconds(delay)
        )

        val newTimer = Timer()
        val timerTask = createTimerTask()
        // The first tick comes after the computed delay and then every hour until the timer is
        // cancelled; ticks run on the Timer's own thread.
        newTimer.schedule(timerTask, delay, ONE_HOUR_MILLIS)
        timer = newTimer
    }

    private fun cancelTimer() {
        // A cancelled Timer cannot schedule again, which is why scheduleTimer always creates a new
        // one.
        timer?.cancel()
        timer = null
    }

    companion object {
        private val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L)
        private val THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30L)
    }
}
