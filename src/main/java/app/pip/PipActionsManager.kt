/*
 * Defines how picture-in-picture actions are matched by intent filter, dispatched by name, and
 * announced to listeners when their list changes.
 */
package app.pip

import android.app.RemoteAction
import android.content.IntentFilter

interface PipActionsManager {
    fun dispatchAction(action: String)
    fun getIntentFilter(): IntentFilter
    fun addListener(listener: PipActionsListener)
    fun removeListener(listener: PipActionsListener)

    interface PipActionsListener {
        fun onActionsChanged(actions: List<RemoteAction>)
    }
}
