package app.deferred

import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause1

/**
 * A [Job] that also produces a result of type [T], which can be obtained with [await].
 */
interface DeferredValue<out T> : Job {

    /**
     * Suspends until the result of this job is available and returns it.
     */
    suspend fun await(): T

    val selectClause:SelectClause1<T>

    /**
     * Reading this needs an ExperimentalApi opt-in; without it the compiler emits a warning.
     */
    @ExperimentalApi
    val completed:T

    @ExperimentalApi
    val exceptionOrNull:Throwable?
}
