/*
 * Handles on-device playback by forwarding each call to a PlaybackTracker that writes playbacks
 * and ranges to the database, next to an Uploader built from the same database and settings. Both
 * are created lazily, and creating the tracker starts the uploader first.
 */
package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem
import app.playback.model.PlaybackEndReason
import app.playback.tracking.TrackingService
import core.TextProvider
import net.bravatec.playbacktracker.db.PlaybackDatabase

class LocalPlaybackTracker(
    private val playbackDb: PlaybackDatabase,
    private val trackingService: TrackingService,
    private val userIdProvider: TextProvider,
    private val tenant: String,
    private val uploadIntervalMinutes: Int) : PlaybackTrackerInterface {

    /**
     * Setting a listener reaches playbackTracker, so it also creates the tracker and starts the
     * uploader.
     */
    override var listener: PlaybackListener? = null
        set(value) {
            field = value
            playbackTracker.listener = value
        }

    private val uploader: Uploader by lazy {
        Uploader(trackingService, uploadIntervalMinutes, playbackDb, tenant, userIdProvider)
    }

    /**
     * uploader.start() runs once, inside this initializer, before the tracker exists.
     */
    private val playbackTracker: PlaybackTracker by lazy {
        uploader.start()
        PlaybackTracker(userIdProvider, playbackDb)
    }

    override fun onMediaInfo(media: PlayableItem) {
        playbackTracker.onMediaInfo(media)
    }

    override fun onMediaPlaybackState(mediaPlaybackState: MediaPlaybackState) {
        playbackTracker.onMediaPlaybackState(mediaPlaybackState)
    }

    override fun onFinishPlayback(playbackState: PlaybackStateCompat, finishPlaybackReason: PlaybackEndReason) {
        playbackTracker.onFinishPlayback(playbackState, finishPlaybackReason)
    }
}
