/*
 * Supplies the fragment manager and lifecycle RateAppManager uses to observe and show its dialog.
 */
package rateapp

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

interface LifecycleFragmentHost {
    val supportFragmentManager: FragmentManager
    val lifecycle: Lifecycle
}
