/*
 * Drives the onboarding screen's two states and its one-shot events. dispatch maps a button action
 * to an AuthEntry, sets Loading, and starts the provider flow in viewModelScope. The view model
 * registers itself as the service's callback when it is created and unregisters in onCleared. The
 * callbacks turn the result into NavigateToMain, an error event, or a return to Content.
 */
package net.bravatec.livephish.ui.activity.onboarding

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import sso.AuthorizationService
import sso.LegacyUser
import timber.log.Timber

/**
 * Sign-in and sign-up through the identity provider: a tap opens the provider's page (its sign-in
 * form for the login buttons, its sign-up form for the register buttons); its answer comes back
 * through the activity result to [AuthorizationService], whose callback ends the loading state.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val authorizationService: AuthorizationService
) : ViewModel(), AuthorizationService.SsoCallback {

    /**
     * Loading lasts until onCancel, onError or a failed start sets Content again; onSuccess leaves
     * the state as it is and only emits the navigation event.
     */
    sealed class State {
        object Content : State()
        object Loading : State()
    }

    sealed class ViewAction {
        /** A login button. */
        class SignUpClick(val activity: Activity) : ViewAction()

        /** A register button. */
        class SsoClick(val activity: Activity) : ViewAction()
    }

    sealed class ViewEvent {
        object NavigateToMain : ViewEvent()
        class ShowError(@StringRes val title: Int, @StringRes val message: Int) : ViewEvent()
    }

    private val _state = MutableStateFlow<State>(State.Content)
    val state: StateFlow<State> = _state

    /**
     * The buffer holds events sent while nothing collects, and receiveAsFlow gives each event to
     * one collector only, so a navigation or an error is not replayed after the view is recreated.
     */
    private val _events = Channel<ViewEvent>(Channel.BUFFERED)
    val events: Flow<ViewEvent> = _events.receiveAsFlow()

    init {
        authorizationService.addCallback(this)
    }

    /**
     * SignUpClick starts AuthEntry.SignIn and SsoClick starts AuthEntry.SignUp.
     */
    fun dispatch(action: ViewAction) {
        when (action) {
            is ViewAction.SignUpClick -> startSignIn(action.activity, AuthEntry.SignIn)
            is ViewAction.SsoClick -> startSignIn(action.activity, AuthEntry.SignUp)
        }
    }

    private fun startSignIn(activity: Activity, entry: AuthEntry) {
        _state.value = State.Loading
        viewModelScope.launch {
            // Only failures thrown while starting the flow land here; failures reported later
            // arrive through onError.
            try {
                authorizationService.startSignIn(activity, entry)
            } catch (e: Exception) {
                Timber.e(e, "Identity provider could not be reached")
                showError()
            }
        }
    }

    private fun showError() {
        _state.value = State.Content
        // trySend does not suspend, and if the buffer is full the event is dropped.
        _events.trySend(ViewEvent.ShowError(R.string.sso_error_title, R.string.sso_error_message))
    }

    override fun onSuccess(provider: AuthEntry, jwtData: LegacyUser) {
        _events.trySend(ViewEvent.NavigateToMain)
    }

    override fun onCancel() {
        _state.value = State.Content
    }

    override fun onError(provider: AuthEntry, e: Exception) {
        showError()
    }

    override fun onCleared() {
        // After this the service no longer calls back into a cleared view model.
        authorizationService.removeCallback(this)
    }
}
