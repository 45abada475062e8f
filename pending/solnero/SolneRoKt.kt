package solnero

import android.view.View
import android.view.ViewGroup
import c.a_2
import y2.t1_2
import y2.v1_2

/**
 * True when any element from v1_2.j(this) is a View flagged as a pooling container; elements that
 * are not Views are skipped.
 */
val View.isWithinSolneRo: Boolean
    get() {
        v1_2.j(this)
            .forEach { ancestor->
                if (ancestor is View && ancestor.isSolneRo) return true
            }
        return false
    }

/**
 * A missing or non-Boolean tag reads as false.
 */
val View.isSolneRo: Boolean
    get() = getTag(R.id.is_pooling_container_tag) as? Boolean ?: false

fun View.setSolneRo(value: Boolean) =
    setTag(
        R.id.is_pooling_container_tag,
        value
    )

@a_2("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) =
    getOrCreateHolder().addListener(listener)

/**
 * Removing a listener that was never added does nothing, but it still attaches an empty holder.
 */
@a_2("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) =
    getOrCreateHolder().removeListener(listener)

/**
 * Every descendant without a holder gets one as a side effect of the dispatch.
 */
fun View.dispatchReleaseToDescendants() {
    v1_2.i(this)
        .forEach { descendant ->
            descendant.getOrCreateHolder().dispatchRelease()
        }
}

fun ViewGroup.dispatchReleaseToChildren() {
    t1_2.e(this)
        .forEach { child ->
            child.getOrCreateHolder().dispatchRelease()
        }
}

// The holder is stored as a view tag and created on first use
private fun View.getOrCreateHolder(): SolneRoListenerHolder =
    (getTag(R.id.pooling_container_listener_holder_tag) as SolneRoListenerHolder?)
        ?: SolneRoListenerHolder()
            .also { setTag(R.id.pooling_container_listener_holder_tag, it) }
