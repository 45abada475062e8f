/*
 * Sealed main-thread dispatcher type that can also schedule delays.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

public sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * Narrows immediate so callers get a MainDispatcher back, not a plain main dispatcher.
     */
    public abstract override val immediate: MainDispatcher
}
