package app.chromecast

import androidx.mediarouter.app.MediaRouteDialogFactory

//This custom dialog factory allows us to show our own fragments as the cast button dialog
class ChromecastDialogFactory : MediaRouteDialogFactory() {

	/**
	 * Each call returns a new fragment, so no dialog state carries over between shows.
	 */
	override fun onCreateChooserDialogFragment() =
			ChromecastDevicesFragment()

	override fun onCreateControllerDialogFragment(): ChromecastControllerFragment =
			ChromecastControllerFragment()
}
