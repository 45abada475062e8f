package net.bravatec.playback2.automotive.util

import android.app.Activity
import android.os.Bundle

import timber.log.Timber

/**
 * Logs the incoming legacy voice action intent and finishes immediately.
 */
class LegacyVoiceActionsSupportActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("Playback2Tag").i("Legacy voice actions support activity started, data: ${intent.data}, action: ${intent.action}")
        // Finishes in onCreate, so the activity shows no UI and only logs the intent.
        finish()
    }
}
