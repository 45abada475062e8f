package app.chromecast

import n5.a_2

//This custom dialog factory allows us to show our own fragments as the cast button dialog
class ChromecastDialogFactory : a_2() {

	/**
	 * Each call returns a new fragment, so no dialog state carries over between shows.
	 */
	override fun b() =
			ChromecastDevicesFragment()

	override fun c(): ChromecastControllerFragment =
			ChromecastControllerFragment()
}
