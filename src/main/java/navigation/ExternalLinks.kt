/*
 * Wraps a URL string as an activity screen that opens it with an ACTION_VIEW intent, so the system
 * chooses the app that handles it. The screen key and start options keep the interface defaults.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.ActivityScreen

object ExternalLinks {

    class UrlLink(private val url: String) : ActivityScreen {

        override fun createIntent(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        override val screenKey: String get() = super.screenKey

        override val startActivityOptions: Bundle?
            get() = super.startActivityOptions
    }

}
