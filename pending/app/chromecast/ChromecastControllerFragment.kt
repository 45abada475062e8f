package app.chromecast

import android.content.Context
import android.os.Bundle
import net.bravatec.livephish.R

/**
 * Builds its controller dialog with the CastController style.
 */
class ChromecastControllerFragment : androidx.mediarouter.app.f_2() {
    override fun N0(context: Context, savedInstanceState: Bundle?): androidx.mediarouter.app.e_2 =
            androidx.mediarouter.app.e_2(context, R.style.CastController)
}
