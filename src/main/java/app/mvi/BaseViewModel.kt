/*
 * Base view model for a screen that takes events in and publishes one state out. processEvent
 * pushes each event into a shared flow, and a collector started in init passes the events one at a
 * time to handleEvent. Subclasses publish results through emitState, and callers read them as
 * state. A connectivity listener is registered at construction and removed in onCleared; it calls
 * onReconnected when the network returns. The handle* helpers turn failures into either
 * showOffline or showError.
 */
package app.mvi

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.common.ErrorMessage
import app.common.SimpleErrorMessage
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.bravatec.apiresult.exception.NetworkException

abstract class BaseViewModel<Event, State>(val connectivityMonitor: ConnectivityMonitor): ViewModel() {

    /**
     * The shared flow has no replay and no buffer, so emit delivers only to a collector that is
     * already active, which here is the one launched in init.
     */
    private val eventFlowLazy: Lazy<MutableSharedFlow<Event>> = lazy {
        MutableSharedFlow<Event>()
    }

    private val eventFlow: MutableSharedFlow<Event>
        get() = eventFlowLazy.value

    abstract suspend fun onReconnected()

    /**
     * This is declared above the init block so it is already set when init registers it, because
     * property initializers and init blocks run in source order.
     */
    private val connectivityListener = object : ConnectivityListener {
        override fun onConnected() {
            // Reconnection work runs on the IO dispatcher and is cancelled together with
            // viewModelScope.
            viewModelScope.launch(Dispatchers.IO) {
                onReconnected()
            }
        }
    }

    abstract suspend fun handleEvent(event: Event)

    override fun onCleared() {
        connectivityMonitor.removeListener(connectivityListener)
        super.onCleared()
    }

    init {
        eventFlow.onEach {
            handleEvent(it)
        }.launchIn(viewModelScope)
        connectivityMonitor.addListener(connectivityListener)
    }

    protected val context: Context
        get() = connectivityMonitor.context

    abstract fun showOffline()

    abstract fun showError()


    protected fun handleConnectionState() {
        // When the device is connected, the failure came from somewhere else, so the general error
        // is shown; otherwise the device is treated as offline.
        if (connectivityMonitor.isConnected()) { showError() } else {
            showOffline()
        }
    }

    protected fun handleNetworkError(error: ErrorMessage) {
        if (error is SimpleErrorMessage) {
            showOffline()
        }
        else {
            showError()
        }
    }

    protected fun handleError(errorResponse: ApiResult.Error<*>)
    {
        when (errorResponse) {
            is ApiResult.ErrorResponse -> {
                showError()
            }
            is ApiResult.ExceptionError -> {
                // Only the server-unreachable and no-internet network exceptions count as offline;
                // every other throwable, and every other error type, shows the general error.
                when (errorResponse.throwable) {
                    is NetworkException.ServerUnreachableException -> showOffline()

                    is NetworkException.NoInternetException -> showOffline()
                    else -> showError()
                }
            }
            else -> showError()
        }
    }


    /**
     * The lazy defers getInitialState() until state is first read, so the abstract call is not
     * made while this class's constructor runs.
     */
    private val stateFlowLazy: Lazy<MutableStateFlow<State>> = lazy { MutableStateFlow(getInitialState()) }

    private val stateFlow: MutableStateFlow<State>
        get() = stateFlowLazy.value

    abstract fun getInitialState(): State

    val state: StateFlow<State>
        get() = stateFlow

    fun processEvent(event: Event): Job = viewModelScope.launch {
        eventFlow.emit(event)
    }

    /**
     * Returns the success value, or null after appending the error to errors, so callers can make
     * several calls and then check the list once.
     */
    protected fun <T> unwrapResult(
        resultWrapper: ApiResult<T>,
        errors: MutableList<ApiResult.Error<*>>
    ): T? =
        when (resultWrapper) {
            is ApiResult.Error -> {
                errors.add(resultWrapper)
                null
            }
            is ApiResult.Success -> resultWrapper.value
        }

    fun emitState(state: State): Job =
        viewModelScope.launch {
            // StateFlow keeps only the latest value and skips a state equal to the current one, so
            // collectors are not notified again for it.
            stateFlow.emit(state)
        }
}
