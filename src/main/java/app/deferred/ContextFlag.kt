package app.deferred

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element holding a mutable boolean [flag].
 */
@PublishedApi
internal class ContextFlag : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<ContextFlag>

    /**
     * JvmField exposes this as a plain field with no getter or setter.
     */
    @JvmField
    var flag:Boolean = false
}
