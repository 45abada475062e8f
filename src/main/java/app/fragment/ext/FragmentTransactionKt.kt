package app.fragment.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.annotation.IdRes

/* Convenience methods for performing common operations with fragment transactions */

/**
 * Convenience method for `transaction.add(containerId, fragmentClass, args)`
 */
inline fun <reified F : Fragment> FragmentTransaction.addFragment(
    @IdRes containerViewId: Int,
    tag: String? = null,
    args: Bundle? = null
): FragmentTransaction {
    // Only the class is handed over, never an instance; reified F makes its Class available at
    // runtime.
    val fragment = F::class.java
    return add(containerViewId, fragment, args, tag)
}

/**
 * Convenience method for `transaction.add(fragmentClass, args)`
 */
inline fun <reified F : Fragment> FragmentTransaction.addFragment(tag: String?, args: Bundle? = null): FragmentTransaction {
    // tag has no default, so this overload stays apart from the container-id ones; null is still
    // accepted.
    val fragment = F::class.java
    return add(fragment, args, tag)
}

/**
 * Convenience method for `transaction.replace(containerId, fragmentClass, args)`
 */
inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    tag: String? = null,
    args: Bundle? = null
): FragmentTransaction {
    val fragment = F::class.java
    return replace(containerViewId, fragment, args, tag)
}
