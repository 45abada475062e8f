package offline

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.AesRawKeyProvider
import app.core.CipherProvider
import app.db.model.DBPlaylist
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistAccess
import app.download.di.DownloadModule
import app.download2.DownloadManagerFactory
import app.download2.StorageHolder
import app.streaming.StreamLinkProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.AppComponent
import download.DownloadListenerManager
import download.DownloadNotificationListener
import download.notification.DownloadNotificationHelper
import kotlinx.coroutines.runBlocking
import net.bravatec.downloaddatabase.db.DownloadDatabaseModule
import net.bravatec.livephish.core.Repository
import net.bravatec.livephish.core.download.PlaylistDownloadWorker
import net.bravatec.livephish.core.download.TrackDownloader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/** An application whose component hands the worker the real repository over a local server. */
class WorkerTestApp : Application(), GeneratedComponentManagerHolder, Configuration.Provider {
    interface Component : AppComponent, GeneratedComponent
    lateinit var component: Component
    override fun componentManager(): GeneratedComponentManager<*> = GeneratedComponentManager { component }
    override fun generatedComponent(): Any = component
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApp::class)
class PlaylistDownloadWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as WorkerTestApp
    private val server = MockWebServer()
    private val db = DownloadDatabaseModule.provideDownloadDatabase(app)

    init {
        // Robolectric leaves the application's processName unset once <application> holds meta-data;
        // WorkManager then takes this for a secondary process and its scheduler never runs the work.
        app.applicationInfo.processName = app.packageName
    }

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    private fun connectWifi() {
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

    private fun downloads(): DownloadManagerFactory {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val encryption = CipherProvider(app, object : AesRawKeyProvider { override var key = "" }).cipherSource
        val database = StandaloneDatabaseProvider(app)
        val dir = File(app.filesDir, "downloads")
        val storage = object : StorageHolder {
            override fun isExternalStorageEnabled() = false
            override fun getPrimaryDownloadDir() = dir.apply { mkdirs() }
            override fun getFallbackDownloadDir() = dir
            override fun getStorageDirs() = mutableListOf(dir)
            override fun isStorageMounted() = true
            override fun isSelectedDirectory(file: File) = file == dir
        }
        return DownloadManagerFactory(
            app, encryption, DownloadListenerManager(), database, DefaultDownloadIndex(database),
            DownloadNotificationListener(app, DownloadNotificationHelper(app, "Download notification"), 7654),
            storage, DefaultHttpDataSource.Factory(), DownloadModule.createCipherReadFactory(encryption),
            DownloadManagerFactory.OfflineType.NewOffline,
        )
    }

    private fun track(id: String) = DBTrackWithBusinessModel(
        DBTrack(id, id, null, 2, 1, null, null, null, null, null, null, null, null, null, null, null, OfflineState.NotLoaded, false),
        PlaylistAccess.Subscription,
    )

    @Test
    fun playlistDownloadStoresEachTrackAndRecordsTheFailures() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/media/tracks/t1.wav") MockResponse().setBody(Buffer().write(ByteArray(8000) { 7 }))
                else MockResponse().setResponseCode(404)
        }
        server.start()
        connectWifi()
        // The stream link source answers with the server's media address of each track.
        val links = object : StreamLinkProvider {
            override suspend fun resolveUri(mediaItem: MediaItem): Uri =
                Uri.parse(server.url("/media/tracks/${mediaItem.mediaId}.wav").toString())
        }
        val repository = Repository(db, TrackDownloader(downloads()), links)
        app.component = object : WorkerTestApp.Component {
            override fun repository() = repository
            override fun settings() = prefs.Settings(app)
        }
        runBlocking {
            db.downloadDao().upsert(listOf(DBPlaylist("42", "Mix", 4, 2, null, null)), "user@x")
            db.queueDao().insertPlaylistTracksIgnore(listOf(track("t1"), track("t2")), "42", "user@x")
        }
        val request = OneTimeWorkRequestBuilder<PlaylistDownloadWorker>()
            .setInputData(workDataOf("playlist_id" to 42L, "user" to "user@x")).build()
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
            assertEquals(OfflineState.Loaded, db.queueDao().getTrackById("t1")!!.offlineState)
            assertEquals(OfflineState.Failed, db.queueDao().getTrackById("t2")!!.offlineState)
            assertEquals(listOf("t2"), repository.getNonDownloadedTracks(42L).map { it.id })
        }
    }
}
