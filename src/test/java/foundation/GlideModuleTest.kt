/*
 * Checks that Glide, as set up for the app, resolves a GlideUrl through the OkHttp integration's
 * loader before any other.
 */
package foundation

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GlideModuleTest {
    @Test
    fun imageUrlsLoadThroughTheAppsOkHttpClient() {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        val loaders = glide.registry.getModelLoaders(GlideUrl("http://localhost/art.png"))
        // The loader list is the failure message; tearDown then drops the Glide singleton so the
        // next test builds its own.
        assertTrue(loaders.toString(), loaders.first() is OkHttpUrlLoader)
        Glide.tearDown()
    }
}
