package offline

import account.signInToMain
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.db.model.DBPlaylist
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistAccess
import app.di.component.SingletonC
import app.playback7.DownloadStorage
import backend.BackendTest
import billing.installPlayStore
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.core.download.PlaylistDownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.URL

/**
 * The playlist download worker in the running app: after the launcher signs a subscriber in (the Play
 * Store stand-in set to paid, test code only), WorkManager runs PlaylistDownloadWorker, which the
 * application component hands its repository (di.AppComponent); the worker stores each track of
 * the playlist encrypted through the app's download manager and records the results in the
 * download database. No code of the first commit enqueues the worker or writes that database: the
 * playlist screen's download button marks the playlist offline in OfflineLibraryManager, whose own
 * download manager fetches the tracks (OfflineLibraryTest). So the test writes the playlist rows
 * and enqueues the worker with the input it reads.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistDownloadWorkerTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component get() = app.generatedComponent() as SingletonC

    @Before
    fun device() {
        // Robolectric leaves the application's processName unset once <application> holds meta-data;
        // WorkManager then takes this for a secondary process and its scheduler never runs the work.
        app.applicationInfo.processName = app.packageName
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A validated connection, which the download manager's network requirement asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun track(id: String) = DBTrackWithBusinessModel(
        DBTrack(id, id, null, 2, 1, null, null, null, null, null, null, null, null, null, null, null, OfflineState.NotLoaded, false),
        PlaylistAccess.Subscription,
    )

    @Test
    fun aPlaylistDownloadRunsThroughTheWorkerAndStoresItsTracksEncrypted() {
        installPlayStore().setPaid(true)
        signInToMain()
        component.billing.billingManagerWrapper.get().purchaseSubscription("monthly_subscription")
        account.settle { component.billing.subscriptionProvider.get().subscription.isActive() }
        assertTrue(component.billing.subscriptionProvider.get().subscription.isActive())

        // Track 9999 is not in the catalogue: the server gives no stream link for it.
        val db = component.offline.downloadDatabase.get()
        runBlocking {
            db.downloadDao().upsert(listOf(DBPlaylist("42", "Mix", 4, 2, null, null)), "listener@example.com")
            db.queueDao().insertPlaylistTracksIgnore(listOf(track("1012"), track("9999")), "42", "listener@example.com")
        }
        val request = OneTimeWorkRequestBuilder<PlaylistDownloadWorker>()
            .setInputData(workDataOf("playlist_id" to 42L, "user" to "listener@example.com")).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)

        val deadline = System.currentTimeMillis() + 30_000
        while (!work.getWorkInfoById(request.id).get().state.isFinished) {
            assertTrue("worker did not finish", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get().state)
        runBlocking {
            assertEquals(OfflineState.Loaded, db.queueDao().getTrackById("1012")!!.offlineState)
            assertEquals(OfflineState.Failed, db.queueDao().getTrackById("9999")!!.offlineState)
            assertEquals(listOf("9999"), component.repository().getNonDownloadedTracks(42L).map { it.id })
        }
        val served = URL("${server.url}/media/tracks/1012.wav").readBytes()
        val stored = DownloadStorage(app).getPrimaryDownloadDir().walk().filter { it.name.endsWith(".exo") }.toList()
        assertEquals(served.size.toLong(), stored.sumOf { it.length() })
        assertFalse("the track is stored in plain text", stored.single().readBytes().contentEquals(served))
    }
}
