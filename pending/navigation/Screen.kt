package navigation

import androidx.fragment.app.Fragment
import java.io.Serializable
import ra.d_2
import transition.TransitionType

/**
 * Screens are Serializable, so any field added by a subclass must be serializable too.
 */
abstract class Screen<T : Fragment> @JvmOverloads constructor(
        private val screenKey: String,
        private val screenClass: Class<T>? = null,
        private val transitionType: TransitionType = TransitionType.SLIDE_LEFT) : d_2, Serializable {

    /**
     * With this overload there is no fragment class, so getScreenClass returns null.
     */
    constructor(tag: String, transitionType: TransitionType) : this(tag, null, transitionType)

    override fun d(): String {
        return screenKey
    }

    override fun e(): Boolean {
        return super.e()
    }

    fun getScreenClass(): Class<T>? {
        return screenClass
    }

    fun getTransitionType(): TransitionType {
        return transitionType
    }

}
