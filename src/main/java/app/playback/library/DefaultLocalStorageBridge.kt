package app.playback.library

import android.content.Context
import app.storage.LocalStorageBridge

/** ServicesModule's LocalStorageBridge, built from the application context. */
class DefaultLocalStorageBridge(private val context: Context) : LocalStorageBridge
