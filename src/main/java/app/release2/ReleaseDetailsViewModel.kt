/*
 * Loads a release's details and turns screen events into view states and one-shot effects. Events
 * reach handleEvent, and the refresh path runs loadIfLoggedIn, then loadReleaseData, which calls
 * the use case on the IO dispatcher. The result is cached in currentRelease and emitted as
 * LoadedData. Subscription and playback listeners are registered in init and removed in onCleared.
 * Subscription changes patch the cached release, while playback changes trigger a full reload.
 * Nothing loads until a SetReleaseId event supplies an id, because loadReleaseData returns quietly
 * while releaseId is null.
 */
package app.release2

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.account.AccessibleContainersCache
import app.detail.model.TrackData
import app.mvi.BaseViewModel
import app.pager.SwipeStateHelper
import app.playback.core.PlayerControl
import app.playback7.PlaybackLauncher
import app.subscription3.Subscription
import app.util.ConnectivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.bravatec.livephish.R
import net.bravatec.livephish.core.TrackQueueStore
import rateapp.RatePriority
import rateapp.RatePromptTrigger
import subscription.db.SubscriptionListener
import subscription.provider.SubscriptionProvider
import trackstate.PlaybackEventAdapter

/**
 * releaseId and endlessLoaderCallback are vars because SetReleaseId and SetEndlessLoaderCallback
 * replace them after construction.
 */
class ReleaseDetailsViewModel(
    private var releaseId: String?,
    private var endlessLoaderCallback: SwipeStateHelper.OnSwipeListener<String>?,
    private val playbackManager: PlayerControl,
    connectivityMonitor: ConnectivityMonitor,
    private val subscriptionProvider: SubscriptionProvider,
    private val queueController: TrackQueueStore,
    private val playContainerManager: PlaybackLauncher,
    private val valdaRel: AccessibleContainersCache,
    private val loadReleaseDetailsUseCase: LoadReleaseDetailsUseCase,
    private val navigator: ReleaseDetailsNavigator,
    private val rateAppService: RatePromptTrigger
) : BaseViewModel<ReleaseDetailsViewModel.ViewEvent, ReleaseDetailsViewModel.ViewState>(connectivityMonitor) {

    sealed class ViewEvent {
        object RefreshEvent : ViewEvent()
        data class PlayTrack(val index: Int) : ViewEvent()
        object DownloadEvent : ViewEvent()
        object OpenTrackListEvent : ViewEvent()
        data class AddToQueue(val data: TrackData) : ViewEvent()
        data class SetReleaseId(val releaseId: String?) : ViewEvent()
        data class SetEndlessLoaderCallback(val callback: SwipeStateHelper.OnSwipeListener<String>?) : ViewEvent()
    }

    sealed class ViewState {
        object IdleState : ViewState()
        object LoadingState : ViewState()
        data class LoadedData(val releaseDetailsData: ReleaseDetailsData) : ViewState()
        object LoginRequiredState : ViewState()
        object LoadFailedState : ViewState()
    }

    sealed class ViewEffect {
        data class DownloadConfirmation(val data: ReleaseDetailsData) : ViewEffect()
        object SubscriptionRequiredEffect : ViewEffect()
        object ContentRestrictedEffect : ViewEffect()
        data class SuccessNotification(@StringRes val messageResId: Int) : ViewEffect()
    }

    private var currentRelease: ReleaseDetailsData? = null
    /**
     * With no replay or buffer, emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val effects = MutableSharedFlow<ViewEffect>()

    fun getEffects(): SharedFlow<ViewEffect> = effects

    /**
     * Changes only the subscription flag on the cached release instead of reloading it.
     */
    private val subscriptionListener = SubscriptionListener { subscription ->
        applyTrackState(subscription)
    }

    /**
     * Reloads in viewModelScope, so the job is cancelled when the ViewModel is cleared. It skips
     * LoadingState and the connectivity check that loadIfLoggedIn does.
     */
    private val trackStateListener = object : PlaybackEventAdapter() {
        override fun onPlaybackChanged() {
            viewModelScope.launch(Dispatchers.IO) {
                loadReleaseData()
            }
        }
    }

    /**
     * Each listener added here must be removed in onCleared, or the providers keep a reference to
     * this ViewModel after it is cleared.
     */
    init {
        subscriptionProvider.addListener(subscriptionListener)
        playbackManager.addListener(trackStateListener)
    }

    override fun getInitialState(): ViewState = ViewState.IdleState

    /**
     * Going through loadIfLoggedIn shows LoadingState first, then rechecks connectivity.
     */
    override suspend fun onReconnected() {
        loadIfLoggedIn()
    }

    override fun showOffline() {
        emitState(ViewState.LoginRequiredState)
    }

    override fun showError() {
        emitState(ViewState.LoadFailedState)
    }

    /**
     * SetEndlessLoaderCallback only stores the callback, which is first used on the next
     * successful load.
     */
    override suspend fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.RefreshEvent -> loadIfLoggedIn()
            is ViewEvent.PlayTrack -> playTrack(event.index)
            is ViewEvent.DownloadEvent -> handleDownloadRequest()
            is ViewEvent.OpenTrackListEvent -> openTrackList()
            is ViewEvent.AddToQueue -> addToQueue(event.data)
            is ViewEvent.SetReleaseId -> loadReleaseId(event.releaseId)
            is ViewEvent.SetEndlessLoaderCallback -> endlessLoaderCallback = event.callback
        }
    }

    override fun onCleared() {
        subscriptionProvider.removeListener(subscriptionListener)
        playbackManager.removeListener(trackStateListener)
        super.onCleared()
    }

    /**
     * Does nothing before the first successful load. The emitted state and currentRelease end up
     * holding the same updated copy.
     */
    private fun applyTrackState(subscription: Subscription) {
        val release = currentRelease ?: return
        val updatedRelease = release.copy(isUserSubscribed = subscription.isUserSubscribed)
        emitState(ViewState.LoadedData(updatedRelease))
        currentRelease = updatedRelease
    }

    /**
     * Reads the container held by the use case, not currentRelease. The return inside let leaves
     * the function, so showError runs only when the container or its trackIds is null.
     */
    private fun openTrackList() {
        loadReleaseDetailsUseCase.getMediaContainer()?.trackIds?.let{ firstPage ->
            navigator.openTrackList(firstPage)
            return
        }
        showError()
    }

    /**
     * Looks the track up by id in the loaded container, so the queued item is the container's own
     * track rather than the passed TrackData. A missing container or id replaces the screen with
     * LoadFailedState.
     */
    private suspend fun addToQueue(mainTrack: TrackData) {
        withContext(Dispatchers.IO) {
            val container = loadReleaseDetailsUseCase.getMediaContainer()
            if (container == null) {
                showError()
                return@withContext
            }
            val track = container.tracks.firstOrNull { it.id == mainTrack.id }
            if (track == null) {
                showError()
                return@withContext
            }
            queueController.insertTrack(track, track.containerId)
            rateAppService.trigger(RatePriority.EVERY3)

            effects.emit(ViewEffect.SuccessNotification(R.string.track_added_to_queue))
        }
    }

    /**
     * Needs a completed load; before that, the request ends in LoadFailedState.
     */
    private suspend fun handleDownloadRequest() {
        val release = currentRelease
        if (release != null) {
            effects.emit(ViewEffect.DownloadConfirmation(release))
        } else {
            showError()
        }
    }

    private suspend fun loadReleaseId(id: String?) {
        releaseId = id
        loadIfLoggedIn()
    }

    private suspend fun loadIfLoggedIn() {
        // LoadingState is set before the connectivity check, so when offline it is immediately
        // replaced by LoginRequiredState.
        emitState(ViewState.LoadingState)
        if (!connectivityMonitor.isConnected()) {
            showOffline()
            return
        }
        loadReleaseData()
    }

    private suspend fun loadReleaseData() {
        withContext(Dispatchers.IO) {
            // With no id, nothing is emitted, so a call from loadIfLoggedIn leaves the screen in
            // LoadingState.
            val id = releaseId ?: return@withContext
            val details: ReleaseDetailsData
            try {
                details  = loadReleaseDetailsUseCase(id)
                currentRelease = details
                // This call sits inside the try, so if it throws, the error state is shown even
                // though currentRelease was already updated.
                endlessLoaderCallback?.onSwipeStateChanged(
                    details.getPreviousIdValue(),
                    details.getNextIdValue()
                )
            }catch (e : Exception){
                Logger.error(e,"Failed to load release details, id $id")
                showError()
                return@withContext
            }
            // Reached only after the try succeeds, because every failure returns from withContext
            // first.
            emitState(ViewState.LoadedData(details))
        }
    }

    private suspend fun playTrack(index : Int) {
        // Unlike the other handlers, this runs on the caller's dispatcher.
        val container = loadReleaseDetailsUseCase.getMediaContainer()
        if (container == null) {
            Logger.error(IllegalStateException(), "Trying to play track while container has not yet been loaded")
            return
        }
        // A container without an id stops here without logging or emitting anything.
        val containerId = container.id ?: return
        // The offline check comes before the access check, so being offline yields
        // SubscriptionRequiredEffect whatever the access rights. The index is passed to
        // playContainerAt without a range check.
        if (!connectivityMonitor.isConnected()) {
            effects.emit(ViewEffect.SubscriptionRequiredEffect)
        } else if (!valdaRel.isContainerAccessibleById(containerId)) {
            effects.emit(ViewEffect.ContentRestrictedEffect)
        } else {
            playContainerManager.playContainerAt(container,index)
        }
    }

}
