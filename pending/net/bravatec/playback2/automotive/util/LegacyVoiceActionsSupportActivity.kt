package net.bravatec.playback2.automotive.util

import android.app.Activity
import android.os.Bundle

import ce0.b_2

/**
 * Logs the incoming legacy voice action intent and finishes immediately.
 */
class LegacyVoiceActionsSupportActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b_2.a.H("Playback2Tag").k("Legacy voice actions support activity started, data: ${intent.data}, action: ${intent.action}")
        // Finishes in onCreate, so the activity shows no UI and only logs the intent.
        finish()
    }
}
