package solnero

import android.view.View
import android.view.ViewGroup
import android.annotation.SuppressLint
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

/**
 * True when any element of this.ancestors is a View flagged as a pooling container; elements that
 * are not Views are skipped.
 */
val View.isWithinSolneRo: Boolean
    get() {
        this.ancestors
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

@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) =
    getOrCreateHolder().addListener(listener)

/**
 * Removing a listener that was never added does nothing, but it still attaches an empty holder.
 */
@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) =
    getOrCreateHolder().removeListener(listener)

/**
 * Every descendant without a holder gets one as a side effect of the dispatch.
 */
fun View.dispatchReleaseToDescendants() {
    this.allViews
        .forEach { descendant ->
            descendant.getOrCreateHolder().dispatchRelease()
        }
}

fun ViewGroup.dispatchReleaseToChildren() {
    this.children
        .forEach { child ->
            child.getOrCreateHolder().dispatchRelease()
        }
}

// The holder is stored as a view tag and created on first use
private fun View.getOrCreateHolder(): SolneRoListenerHolder =
    (getTag(R.id.pooling_container_listener_holder_tag) as SolneRoListenerHolder?)
        ?: SolneRoListenerHolder()
            .also { setTag(R.id.pooling_container_listener_holder_tag, it) }
