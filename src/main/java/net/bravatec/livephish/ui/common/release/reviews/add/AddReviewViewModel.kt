/*
 * Drives a review form. InputChanged events switch the state between Disabled and Enabled.
 * SubmitReview checks connectivity, moves to Submitting, then posts through BackendHelper, whose
 * Volley callbacks are bridged into a suspend call. The form ends in Submitted, or returns to
 * Enabled together with an UnexpectedError effect. One-off errors travel on the effects flow,
 * separate from the view state.
 */
package net.bravatec.livephish.ui.common.release.reviews.add

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import net.bravatec.livephish.backend.BackendHelper
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.apimodel.containers.PostReviewResponse
import app.util.ConnectivityMonitor
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@dagger.hilt.android.lifecycle.HiltViewModel
class AddReviewViewModel @javax.inject.Inject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val application: Application,
    private val tokenProvider: VolleyUserTokenProvider
) : BaseViewModel<AddReviewViewModel.ReviewEvent, AddReviewViewModel.ViewState>(connectivityMonitor) {
    override fun getInitialState(): ViewState = ViewState.Disabled

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> get() = effectChannel

    sealed class Effect {
        object NoConnectionError : Effect()
        object UnexpectedError : Effect()
    }

    sealed class ReviewEvent {
        data class SubmitReview(
            val name: String,
            val review: String,
            val releaseId: String
        ) : ReviewEvent()

        data class InputChanged(val name: String?, val review: String?) : ReviewEvent()
    }

    sealed class ViewState {
        object Disabled : ViewState()
        object Enabled : ViewState()
        object Submitting : ViewState()
        object Submitted : ViewState()
    }

    override suspend fun handleEvent(event: ReviewEvent) {
        when (event) {
            is ReviewEvent.SubmitReview -> handleSubmit(event)
            is ReviewEvent.InputChanged -> {
                onInputChanged(event)
            }
        }
    }

    private fun onInputChanged(event: ReviewEvent.InputChanged) {
        // Both fields must be non-null and non-empty. Name "A" with review "" gives Disabled; a
        // whitespace-only review such as "  " still counts and gives Enabled.
        val shouldEnable: Boolean = event.name.isNullOrEmpty().not() && event.review.isNullOrEmpty().not()
        emitState(
            if (shouldEnable) ViewState.Enabled else ViewState.Disabled
        )
    }

    private suspend fun handleSubmit(
        event: ReviewEvent.SubmitReview
    ) {
        // Going offline leaves the current state untouched and only emits NoConnectionError.
        if (!connectivityMonitor.isConnected()) {
            showOffline()
            return
        }
        emitState(ViewState.Submitting)
        try {
            postReview(event.name, event.review, event.releaseId)
        } catch (e: IllegalStateException) {
            timber.log.Timber.e(e, "Failed to submit review, for release id ${event.releaseId}")
            effectChannel.emit(Effect.UnexpectedError)
            emitState(ViewState.Enabled)
            return
        }
        emitState(ViewState.Submitted)
    }

    /**
     * suspendCoroutine suspends until one of the two listeners resumes cont; each listener resumes
     * it once. Name and review are URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c". The release
     * id and email are passed unencoded.
     */
    private suspend fun postReview(
        name: String,
        review: String,
        releaseId: String
    ) = suspendCoroutine<Unit> { cont ->
        val encodedName = URLEncoder.encode(name, Charsets.UTF_8.name())
        val encodedReview = URLEncoder.encode(review, Charsets.UTF_8.name())
        val email = tokenProvider.userEmail()
        BackendHelper.postReview(
            application,
            "javaClass",
            encodedName,
            releaseId,
            encodedReview,
            ReviewResponseListener(cont),
            ReviewErrorListener(cont),
            email
        )
    }

    /**
     * Reconnecting does nothing; a new SubmitReview event is needed to retry.
     */
    override suspend fun onReconnected() {
    }

    /**
     * Non-suspending, so the emit is launched in viewModelScope instead of being called directly.
     */
    override fun showOffline() {
        viewModelScope.launch {
            effectChannel.emit(Effect.NoConnectionError)
        }
    }

    override fun showError() {
        viewModelScope.launch {
            effectChannel.emit(Effect.UnexpectedError)
        }
    }

    private class ReviewResponseListener(
        val continuation: Continuation<Unit>
    ) : Response.Listener<PostReviewResponse> {
        override fun onResponse(response: PostReviewResponse?) {
            handleResponse(response)
        }

        /**
         * The response body is ignored; any response, even null, counts as success.
         */
        fun handleResponse(of: PostReviewResponse?) {
            continuation.resume(Unit)
        }
    }

    private class ReviewErrorListener(
        val continuation: Continuation<Unit>
    ) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError?) {
            // The Volley error details are discarded and replaced by an IllegalStateException,
            // which handleSubmit turns into UnexpectedError.
            continuation.resumeWithException(IllegalStateException("Failed to submit review"))
        }
    }
}
