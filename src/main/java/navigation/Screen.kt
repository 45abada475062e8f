/*
 * Base for fragment screens that carries a fixed key, an optional fragment class and a transition
 * type that defaults to SLIDE_LEFT. Because it is Serializable, non-transient fields added by
 * subclasses must be serializable too.
 */
package navigation

import androidx.fragment.app.Fragment
import java.io.Serializable
import com.github.terrakok.cicerone.androidx.FragmentScreen
import transition.TransitionType

abstract class Screen<T : Fragment> @JvmOverloads constructor(
        private val key: String,
        private val screenClass: Class<T>? = null,
        private val transitionType: TransitionType = TransitionType.SLIDE_LEFT) : FragmentScreen, Serializable {

    /**
     * Sets a transition without a fragment class, which leaves getScreenClass returning null.
     */
    constructor(tag: String, transitionType: TransitionType) : this(tag, null, transitionType)

    override val screenKey: String
        get() = key

    override val clearContainer: Boolean
        get() = super.clearContainer

    fun getScreenClass(): Class<T>? {
        return screenClass
    }

    fun getTransitionType(): TransitionType {
        return transitionType
    }

}
