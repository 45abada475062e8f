/*
 * Extends the player control view so that it shows elapsed and remaining time as text. Periodic
 * progress updates and time-bar drag moves both go to updateTimes, which takes the live branch or
 * the single-track branch based on whether the current media item is live. The scrubbing flag is
 * set when a drag starts and cleared when it stops. While it is set, periodic updates are skipped,
 * so the text follows the dragged position and not the playback position. The time bar is resolved
 * during construction, because init registers a listener on it.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import net.bravatec.livephish.R
import app.util2.StringUtils

class TimeLeftAwarePlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access. The non-null assertion throws if the inflated layout has no view
     * with this id.
     */
    private val timeLeftTextView: TextView by lazy { findViewById<TextView>(R.id.time_left)!! }
    private val positionTextView: TextView by lazy { findViewById<TextView>(R.id.position_text_view)!! }
    /**
     * Throws ClassCastException on first use if the exo_progress view is not a TimeBar.
     */
    private val defaultTimeBar: TimeBar by lazy { findViewById<View>(R.id.exo_progress) as TimeBar }
    /**
     * True only between onScrubStart and onScrubStop. It gates the progress listener below.
     */
    private var scrubbing = false

    init {
        // Neither listener is registered in the layout editor preview.
        if (!isInEditMode) {
            // The second argument is the buffered position and is ignored.
            setProgressUpdateListener { position, _ ->
                if (!scrubbing) {
                    updateTimes(position)
                }
            }

            defaultTimeBar.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    updateTimes(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    scrubbing = false
                }

                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    scrubbing = true
                }
            })
        }
    }

    private fun formatTimeLeft(timeLeftMs: Long): String {
        // Puts the formatted duration into the negative_duration string resource.
        return resources.getString(R.string.negative_duration, StringUtils.formatDurationMillis(timeLeftMs))
    }

    /**
     * Live branch. It sets the time bar length to the sum of all window durations minus 20000, so
     * windows of 60000 and 40000 give 80000. The remaining-time field is always cleared here, and
     * the position field shows the negative remaining time unless it is below 20000. For example,
     * actual 300000 at position 100000 leaves 200000, which is shown. If reading the current
     * window throws, actual stays -1, so timeLeft is negative and the field is cleared.
     */
    private fun updateTimesForPlaylist(position: Long) {
        val player = player ?: return
        var actual = -1L

        try {
            actual = player.currentTimeline.getWindow(player.currentMediaItemIndex, Timeline.Window()).durationMs
        } catch (e: Exception) {
            // The duration stays -1 when it can't be read.
        }

        var playedDuration = 0L
        for (i in 0 until player.currentTimeline.windowCount) {
            playedDuration += player.currentTimeline.getWindow(i, Timeline.Window()).durationMs
        }
        playedDuration -= 20000L

        val timeLeft = actual - position
        val started = timeLeft < 20000L

        defaultTimeBar.setDuration(playedDuration)

        timeLeftTextView.text = null

        positionTextView.text = if (started) null else formatTimeLeft(
            timeLeft
        )
    }

    private fun updateTimesForTrack(position: Long) {
        val player = player ?: return
        // Both values are cut to whole seconds before subtracting. A duration of 125900 at
        // position 3400 gives 125 - 3 = 122 seconds, or 122000 ms.
        val actual = player.duration
        // Whole seconds only (milliseconds are dropped)
        val timeLeft =
            actual / DateUtils.SECOND_IN_MILLIS - position / DateUtils.SECOND_IN_MILLIS
        val timeLeftMs = timeLeft * DateUtils.SECOND_IN_MILLIS

        // When the result is negative, or at or above the bound, neither text view is updated and
        // both keep their previous text.
        if (timeLeftMs >= 0 && timeLeftMs < MAX_TIME_LEFT_MS) {
            positionTextView.text = StringUtils.formatDurationMillis(position)
            timeLeftTextView.text = formatTimeLeft(timeLeftMs)
        }
    }

    /**
     * This might be a single track or playlist. Update bars accordingly.
     */
    private fun updateTimes(position: Long) {
        // A null player fails this check and goes to the track branch, which then returns at once.
        if (player?.isCurrentMediaItemLive == true)
            updateTimesForPlaylist(position)
        else
            updateTimesForTrack(position)
    }

    companion object {

        // Remaining times from this bound on are not shown.
        private const val MAX_TIME_LEFT_MS = 20 * DateUtils.DAY_IN_MILLIS
    }
}
