/*
 * Supplies the cast controller dialog for a connected route: the library's standard controller
 * dialog, themed with R.style.CastController.
 */
package app.chromecast

import android.content.Context
import android.os.Bundle
import net.bravatec.livephish.R

class ChromecastControllerFragment : androidx.mediarouter.app.MediaRouteControllerDialogFragment() {
    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): androidx.mediarouter.app.MediaRouteControllerDialog =
            androidx.mediarouter.app.MediaRouteControllerDialog(context, R.style.CastController)
}
