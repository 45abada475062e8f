/*
 * Watches the car connection state as LiveData and turns it into calls on the supplied handler: a
 * value of 2 calls onStop, a value of 0 calls onStart, and any other value is ignored. The stream
 * first goes through a filter that drops an initial 0, so attaching while disconnected triggers
 * nothing. startTracking attaches a permanent observer that stays until stopTracking removes it.
 */
package app.androidauto

import android.content.Context
import androidx.lifecycle.LiveData
import app.car.CarConnection
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import automotive2.Callback
import timber.log.Timber

class AndroidAutoSessionTracker(private val context: Context, private val sessionHandler: Callback) {
	private val client by lazy { CarConnection(context) }
	private object SessionEndedPredicate : (Int?) -> Boolean {
		override fun invoke(connectionType: Int?): Boolean =
			connectionType != null && connectionType == 0
	}

	private val sessionObserver = Observer<Int?> { type -> handleSessionState(type) }
	private var filteredState: LiveData<Int?>? = null

	private fun onSessionStarted() {
		Timber.tag("Playback2Tag").i("Android Auto session started")
		sessionHandler.onStop()
	}

	private fun onSessionEnded() {
		Timber.tag("Playback2Tag").i("Android Auto session ended")
		sessionHandler.onStart()
	}

	// Drops the first value if it matches the predicate, then forwards everything
	private fun <T> observeFiltered(source: LiveData<T>, predicate: (T) -> Boolean): LiveData<T> {
		val result = MediatorLiveData<T>()
		// The lambda captures skipFirst, and every emission shares it; the first emission sets it
		// to false whichever branch runs.
		var skipFirst = true
		val wrappedCallback: (T) -> Unit = { value ->
			when {
				!skipFirst -> {
					result.value = value
				}

				skipFirst && predicate(value) -> {
					skipFirst = false // switch to pass-through mode
				}

				skipFirst -> {
					// first value did not match; forward it and switch to pass-through mode
					skipFirst = false
					result.value = value
				}
			}
		}
		result.addSource(source, wrappedCallback)
		return result
	}

	private fun handleSessionState(connectionType: Int?) {
		when (connectionType) {
			2 -> {
				onSessionStarted()
			}

			0 -> {
				onSessionEnded()
			}
		}
	}

	fun startTracking() {
		try {
			// Any exception is logged along with the installed version instead of propagating, and
			// filteredState then stays null.
			filteredState = observeFiltered(client.connectionState, SessionEndedPredicate).also { it.observeForever(sessionObserver) }
		} catch (e: Exception) {
			Timber.tag("Playback2Tag").e(e, "Failed to start tracking Android Auto sessions")
			val version = AndroidAutoHelper.getAndroidAutoVersion(context)
			Timber.tag("Playback2Tag").i("Android Auto version: $version")
		}
	}

	fun stopTracking() {
		// Does nothing when tracking never started or failed, because filteredState is then null.
		filteredState?.removeObserver(sessionObserver)
		filteredState = null
	}
}
