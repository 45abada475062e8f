package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ra.a_2

object ExternalLinks {

    /**
     * Opens the url through ACTION_VIEW and leaves the choice of handling app to the system.
     */
    class UrlLink(private val url: String) : a_2 {

        override fun c(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }

        override fun d(): String = super.d()

        override fun b(): Bundle? {
            return super.b()
        }
    }

}
