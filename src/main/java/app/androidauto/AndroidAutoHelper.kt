/*
 * Looks up the installed version of the car projection package and opens its settings screen
 * through an explicit component name. A missing package becomes a null version, and a missing
 * activity becomes a logged error, so neither failure reaches the caller as an exception.
 */
package app.androidauto

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import timber.log.Timber

object AndroidAutoHelper {
	private const val settingsActivityName = "com.google.android.projection.gearhead.companion.settings.DefaultSettingsActivity"

	const val ofWord = "of"

	@JvmStatic
	fun getAndroidAutoVersion(context: Context): String? {
		return try {
			val packageInfo = context.packageManager.getPackageInfo("com.google.android.projection.gearhead", 0)
			packageInfo.versionName
		} catch (e: PackageManager.NameNotFoundException) {
			// Callers must handle a null version, which means the package is not installed.
			null
		}
	}

	fun openAndroidAutoSettings(context: Context) {
		val cn = ComponentName("com.google.android.projection.gearhead", settingsActivityName)
		val i = Intent().setComponent(cn)
		try {
			context.startActivity(i)
		} catch (e: ActivityNotFoundException) {
			Timber.tag("Playback2Tag").e(e, "Android Auto activity not found")
		}
	}
}
