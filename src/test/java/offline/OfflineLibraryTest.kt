package offline

import android.net.Uri
import android.os.Environment
import android.provider.Settings
import app.common.FormatUtils
import app.container.ContainerSource
import app.container.PlaylistContainer
import app.core.LoadStatus
import app.di.component.SingletonC
import app.playback.media.setContainerId
import app.playback6.NugsDefaultDataSource
import backend.BackendTest
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.upstream.DataSpec
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * J29 through the offline library of the application component, against the stand-in server: a
 * release the user bought is downloaded into the local store encrypted and plays back from it with
 * the server gone. Until the main screen's download button joins the build, the test calls the
 * catalogue repository that the button calls, after starting the accessible-containers cache as
 * the app's lifecycle service does on sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineLibraryTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component get() = app.generatedComponent() as SingletonC

    @Before
    fun signIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val accessible = component.offline.accessibleContainersCache.get()
        await { kotlin.coroutines.suspendCoroutine<Unit> { c -> accessible.fetchAccessibleContainers { c.resumeWith(Result.success(Unit)) } } }
    }

    private fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            await { Thread.sleep(10) }
        }
    }

    /** Downloads the release through the repository, as the release screen's download button does. */
    private fun download(releaseId: String): PlaylistContainer {
        val repository = component.offline.catalogRepository.get()
        val release = await { kotlin.coroutines.suspendCoroutine<ContainerSource> { c ->
            repository.loadContainer(app, this, releaseId, { c.resumeWith(Result.success(it as ContainerSource)) },
                { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        return await { kotlin.coroutines.suspendCoroutine<PlaylistContainer> { c ->
            assertTrue(repository.addContainerToPlaylist(release, { c.resumeWith(Result.success(it)) },
                { c.resumeWith(Result.failure(AssertionError(it.message))) }))
        } }
    }

    @Test
    fun boughtReleaseIsStoredEncryptedAndPlaysWithoutTheNetwork() {
        val library = component.offline.offlineLibraryManager.get()
        download("101")
        val trackIds = listOf("1011", "1012", "1013")
        until("tracks downloaded") { trackIds.all { library.getTrackState(it) == LoadStatus.SUCCESSFUL } }

        val served = URL("${server.url}/media/tracks/1012.wav").readBytes()
        val stored = FormatUtils.getTrackFile(app, "1012")
        assertEquals(served.size.toLong(), stored.length())
        assertFalse("the track is stored in plain text", stored.readBytes().contentEquals(served))

        server.stop()
        val links = component.offline.streamLinkProvider.get()
        val item = MediaItem.Builder().setMediaId("1012")
            .setMediaMetadata(MediaMetadata.Builder().build().setContainerId("101")).build()
        val uri: Uri = await { links.resolveUri(item) }
        assertEquals("file", uri.scheme)
        val source = NugsDefaultDataSource(app, component.offline.cipherProvider.get().cipherSource, "test")
        source.open(DataSpec(uri))
        val played = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n < 0) break
            played.write(buffer, 0, n)
        }
        source.close()
        assertArrayEquals(served, played.toByteArray())
    }

    @Test
    fun releaseNotBoughtFailsToDownloadAndStoresNothing() {
        val library = component.offline.offlineLibraryManager.get()
        download("102")
        until("download failed") { library.getTrackState("1021") == LoadStatus.FAILED }
        assertFalse(FormatUtils.getTrackFile(app, "1021").exists())
    }

    @Test
    fun removingTheDownloadedPlaylistFreesItsFiles() {
        val library = component.offline.offlineLibraryManager.get()
        val playlist = download("106")
        val ids = playlist.tracks.map { it.id }
        until("tracks downloaded") { ids.isNotEmpty() && ids.all { library.getTrackState(it) == LoadStatus.SUCCESSFUL } }
        assertTrue(ids.all { FormatUtils.getTrackFile(app, it).exists() })

        val repository = component.offline.catalogRepository.get()
        repository.deletePlaylist(this, playlist.id, ids, null, null)
        until("files removed") { ids.none { FormatUtils.getTrackFile(app, it).exists() } }
        assertTrue(ids.all { library.getTrackState(it) == LoadStatus.NOT_LOADED })
    }
}
