package cast

import android.content.pm.PackageManager
import com.google.android.gms.cast.CastMediaControlIntent
import net.bravatec.playback2.cast.core.CastOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J28 (part): the Cast SDK finds the app's options provider through the manifest, and the options
 * carry the receiver app id that the component's CastConfig names.
 */
@RunWith(RobolectricTestRunner::class)
class CastOptionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theManifestNamesTheOptionsProviderWhoseOptionsCarryTheReceiverId() {
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val name = info.metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        val provider = Class.forName(name!!).getDeclaredConstructor().newInstance() as CastOptionsProvider

        val options = provider.getCastOptions(app)
        assertEquals(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, options.receiverApplicationId)
        assertTrue(options.resumeSavedSession)
        assertFalse(options.launchOptions.relaunchIfRunning)
    }
}
