/*
 * Records whether the activity is between onStart and onStop in a publicly readable, privately set
 * flag.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    var started = false
        private set

    override fun onStart() {
        super.onStart()

        started = true
    }

    override fun onStop() {
        super.onStop()

        started = false
    }
}
