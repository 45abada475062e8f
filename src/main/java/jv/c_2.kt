/*
 * Interface with a single method a() that returns a View or null.
 */
package jv

import android.view.View

interface c_2 {
    fun a(): View?
}
