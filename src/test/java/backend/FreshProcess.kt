package backend

import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.firestore.FirebaseFirestore
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.lang.reflect.Modifier
import java.util.concurrent.ExecutorService
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test (META-INF/services names it), as cast.FreshMediaRouter does for the
 * media router: what the JVM keeps in statics from an earlier test starts as in a new process.
 * The stand-ins (stubs/java): Amplitude's one client forgets its events, user and opt-out;
 * Firestore's document listeners stop (one left from an earlier test polled the next test's server
 * and raised a false "playing elsewhere" there); the marketing cloud is not configured. The app's
 * own singletons, which keep an earlier application's preferences (the analytics "already
 * opened" flag, the sign-in, the playback token), are built again, and the server clock's offset is 0. What the app and the stand-ins do is unchanged.
 * The Play Store stand-in keeps no static state: each test installs its own (billing.installPlayStore).
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        renew(Amplitude.getInstance(), AmplitudeClient())
        val firestore = FirebaseFirestore.getInstance()
        (field(firestore.javaClass, "poller").get(firestore) as ExecutorService).shutdownNow()
        renew(firestore, FirebaseFirestore::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        FirebaseFirestore.pollIntervalMs = 200
        field(SFMCSdk::class.java, "instance").set(null, null)
        (field(SFMCSdk::class.java, "waiting").get(null) as MutableList<*>).clear()
        MarketingCloudSdk.setLogLevel(Log.WARN)
        MarketingCloudSdk.setLogListener(null)
        listOf(
            "app.prefs.AnalyticsPrefs" to "instance", "app.auth.storage.AuthStorage" to "instance",
            "app.auth.storage.AuthComponent" to "instance", "net.bravatec.livephish.backend.utils.VolleyHelper" to "sRequestQueue",
            "net.bravatec.livephish.core.OfflineLibraryManager" to "instance", "net.bravatec.livephish.core.CatalogRepository" to "INSTANCE",
            "preferences.ConcurrentPlaybackPreference" to "instance",
        ).forEach { (type, name) -> field(Class.forName(type), name).set(null, null) }
        field(Class.forName("app.timesync.ServerTimeSync"), "timeOffsetMs").set(null, 0L)
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** Gives the one [target] every instance field of a [fresh] one. */
    private fun renew(target: Any, fresh: Any) = target.javaClass.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) }
        .forEach { it.isAccessible = true; it.set(target, it.get(fresh)) }
}
