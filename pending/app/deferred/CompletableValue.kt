/*
 * Wraps kotlinx JobSupport as a CompletableDeferred that starts active: complete and
 * completeExceptionally both go through makeCompleting, while await, getCompleted and onAwait read
 * back the stored state cast to T.
 */
package app.deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

/**
 * [CompletableDeferred] backed by [JobSupport], attached to an optional parent job.
 */
@OptIn(InternalCoroutinesApi::class)
private class CompletableValue<T>(parent:Job?) : JobSupport(true), CompletableDeferred<T> {

    init {
        // Links this job to parent so the parent's cancellation reaches it; a null parent leaves
        // it standalone.
        initParentJob(parent)
    }

    override fun complete(value: T): Boolean = makeCompleting(value)

    /**
     * True means cancelling completes the job at once, since there is no body to wait for.
     */
    override val onCancelComplete: Boolean get() = true

    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>

    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))

    override fun getCompleted(): T = getCompletedInternal() as T

    override suspend fun await(): T {
        return awaitInternal() as T
    }
}
