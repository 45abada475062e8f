package rateapp

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import logging.Logger
import net.bravatec.rate_app.AppLifecycleObserver
import rateapp.preference.RateAppPreference

/**
 * Centralized state machine for managing app rating prompt logic.
 *
 * `RateAppManager` determines when to prompt the user to rate the app based on frequency
 * of use, silent periods, and engagement priority. It listens to app lifecycle changes,
 * evaluates triggers, and shows the [RateAppDialogFragment] when appropriate.
 *
 * This class implements three listener interfaces:
 * - [RateDialogListener]: handles dialog interactions (e.g. dismissal and acceptance)
 * - [RateAppLifecycleCallbacks]: schedules delayed checks and removes the lifecycle observer
 * - [RatePromptTrigger]: evaluates logic to determine whether the rating dialog should be shown
 *
 * It holds a [WeakReference] to the [LifecycleFragmentHost] and removes its
 * [AppLifecycleObserver] when [removeObserver] is called.
 *
 * @property rateApp Persisted state that tracks rating flags, usage history, and priority points.
 * @property silentPeriodMilliseconds Minimum time that must pass since the last prompt before another may be shown.
 * @property activity Weak reference to the current activity used to show dialogs and observe lifecycle events.
 */
class RateAppManager(
    private val rateApp: RateAppPreference,
    private val silentPeriodMilliseconds: Long,
    private val activity: WeakReference<LifecycleFragmentHost>
) : RateDialogListener, RateAppLifecycleCallbacks, RatePromptTrigger {

    /**
     * Non-null while a prompt is on screen. trigger returns early until onDialogDismissed clears
     * it.
     */
    private var dialog: RateAppDialogFragment? = null
    /**
     * Registered in init. Its isInForeground gates every prompt in trigger.
     */
    private val lifecycleObserver = AppLifecycleObserver(this)

    /**
     * If the weak host is already gone, no observer is added, so isInForeground gates the prompt
     * without this manager registering it.
     */
    init {
        activity.get()?.lifecycle?.let {
            it.addObserver(lifecycleObserver)
        }
        // Runs on every construction against the persisted usage history.
        maybeRequestRate(rateApp.usedDates)
    }

    private fun maybeRequestRate(dates: List<Date>?) {
        val filteredDates = filterRecentDates(dates)
        // The persisted history is replaced by the pruned list, so entries older than 30 days are
        // dropped for good.
        rateApp.usedDates = filteredDates.first

        // ALWAYS adds 1000, which reaches the threshold by itself. The prompt still needs
        // foreground, no open dialog and an unrated app.
        if (filteredDates.second && isSilentPeriodOver()) {
            trigger(RatePriority.ALWAYS)
        }
    }

    /**
     * Checks whether no prompt has been shown yet or the silent period since the last prompt has elapsed.
     *
     * @return True if no prompt time is stored or at least [silentPeriodMilliseconds] have passed since it; false otherwise.
     */
    private fun isSilentPeriodOver(): Boolean =
        rateApp.lastPromptTime <= -1 ||
                System.currentTimeMillis() - rateApp.lastPromptTime >= silentPeriodMilliseconds

    private fun requestJustChecking() {
        trigger(RatePriority.JUST_CHECKING)
    }

    private fun filterRecentDates(dates: List<Date>?): Pair<List<Date>, Boolean> {
        // Null or empty history counts as a single use right now.
        val usedDatesList = if (dates.isNullOrEmpty()) listOf(Date()) else dates

        // Only when the last recorded use is not today is the current time appended and the list
        // sorted. Otherwise the list is used unchanged.
        val firstDate = usedDatesList.lastOrNull()

        val usedDates = if (firstDate != null && !firstDate.isToday()) {
            usedDatesList.toMutableList().apply { add(Date()) }.sorted()
        } else {
            usedDatesList
        }

        val now = Date()
        // Each cutoff needs a fresh Calendar because daysBefore mutates its receiver. Reusing one
        // instance would move the 7-day cutoff to 37 days back.
        val thirtyDaysAgo = Calendar.getInstance() daysBefore 30
        val sevenDaysAgo = Calendar.getInstance() daysBefore 7
        val threeDaysAgo = Calendar.getInstance() daysBefore 3

        var usesFromLast30Days = 0
        var usesFromLast7Days = 0
        var usesFromLast3Days = 0
        val days = mutableListOf<Date>()

        // The windows nest, so a date counted for 3 days is also counted for 7 and 30. Dates later
        // than now fall outside every window.
        for (date in usedDates) {
            val isFromLast30Days = date.isInInterval(now, thirtyDaysAgo)
            val isFromLast7Days = date.isInInterval(now, sevenDaysAgo)
            val isFromLast3Days = date.isInInterval(now, threeDaysAgo)

            if (isFromLast30Days) {
                usesFromLast30Days++

                if (isFromLast7Days) {
                    usesFromLast7Days++

                    if (isFromLast3Days) {
                        usesFromLast3Days++
                    }
                }
            }

            // Only dates inside the 30-day window survive into the returned history.
            if (isFromLast30Days) {
                days.add(date)
            }
        }

        // Prompt when there are more than 10 uses in 30 days, more than 3 in 7 days, or exactly 3
        // in 3 days. For example, 4 uses in 3 days also means 4 in 7 days, which passes the second
        // test.
        val shouldRequestRateApp =
            !(usesFromLast30Days <= 10 && usesFromLast7Days <= 3 && usesFromLast3Days != 3)

        return Pair(days, shouldRequestRateApp)
    }

    private fun showRateDialog(activity: LifecycleFragmentHost) {
        // Showing a DialogFragment before RESUMED is skipped. Priority and lastPromptTime stay
        // untouched, so a later trigger can retry.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.warn("Couldn't show RateApp dialog because activity isn't running")
            return
        }

        dialog?.dismiss()
        dialog = RateAppDialogFragment().also {
            // The listener is set before show so dismissal reaches onDialogDismissed and frees the
            // dialog slot.
            it.listener = this@RateAppManager
            it.show(activity.supportFragmentManager, RateAppDialogFragment::class.java.canonicalName)
        }
        rateApp.priority = 0 // reset the accumulated priority
        rateApp.lastPromptTime = System.currentTimeMillis() // remember when the prompt was shown
    }

    /**
     * Schedules a delayed check to determine whether the app is eligible for a rating prompt.
     *
     * After a delay of two seconds on the main thread, it triggers [RateAppManager.requestJustChecking],
     * which may display the rating prompt if all other criteria are met.
     */
    override fun scheduleCheck() {
        // Posted to the main looper, so the check runs on the UI thread 2000 ms later.
        // JUST_CHECKING adds 0, so it only shows a dialog if the priority is already at 1000 or
        // more.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed({ requestJustChecking() }, 2000)
    }

    /**
     * Called when the user selects a rating from the dialog.
     *
     * Sets the internal flag to mark the app as rated, preventing future prompts.
     */
    override fun onRateAccepted() {
        rateApp.isRated = true
    }

    /**
     * Called when the rating dialog is dismissed by the user (by any means).
     *
     * Clears the reference to the dialog, allowing it to be recreated if needed in the future.
     */
    override fun onDialogDismissed() {
        dialog = null
    }

    /**
     * Removes the [AppLifecycleObserver] from the associated lifecycle.
     */
    override fun removeObserver() {
        // If the host has already been collected, nothing is removed.
        activity.get()?.lifecycle?.let {
            it.removeObserver(lifecycleObserver)
        }
    }

    /**
     * Attempts to show the rating dialog if the priority threshold is met and the app is eligible.
     *
     * This method increments the internal priority score based on the given [priority],
     * and triggers the dialog if all conditions are satisfied:
     * - The app has not already been rated; otherwise neither prompts nor priorities are updated.
     * - No dialog is currently shown.
     * - The app is currently in the foreground ([AppLifecycleObserver]).
     * - The silent interval since the last prompt has elapsed.
     *
     * If these checks pass and the accumulated priority reaches or exceeds the `ALWAYS` threshold,
     * the dialog is shown.
     *
     * @param priority The priority level associated with the trigger source.
     */
    override fun trigger(priority: RatePriority) {
        // A rated app or an open dialog stops accumulation entirely. No points are added.
        if (rateApp.isRated || dialog != null) return

        // Points persist even when the prompt is blocked by background or silent period. For
        // example, two EVERY2 uses reach 1000 and wait for the next eligible trigger.
        rateApp.priority = rateApp.priority + priority.value

        if (lifecycleObserver.isInForeground &&
            isSilentPeriodOver() &&
            rateApp.priority >= RatePriority.ALWAYS.value
        ) {
            // A collected host means no dialog, while the accumulated priority is kept.
            activity.get()?.let {
                showRateDialog(it)
            }
        }
    }
}
