package offline

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.core.AesRawKeyProvider
import app.core.CipherProvider
import app.download.di.DownloadModule
import app.download2.DownloadManagerFactory
import app.download2.StorageHolder
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import download.DownloadListenerManager
import download.DownloadNotificationListener
import download.notification.DownloadNotificationHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EncryptedDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val audio = ByteArray(48_000) { (it * 31 % 251).toByte() }
    private val dir = File(app.filesDir, "downloads")

    /** An unmetered, validated Wi-Fi connection, which the download requirements ask for. */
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

    private fun factory(): DownloadManagerFactory {
        connectWifi()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val keys = object : AesRawKeyProvider {
            override var key = ""
        }
        val encryption = CipherProvider(app, keys).cipherSource
        val database = StandaloneDatabaseProvider(app)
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

    @After
    fun stop() = server.shutdown()

    @Test
    fun downloadedTrackIsStoredEncryptedAndPlaysBackWithoutTheNetwork() {
        server.enqueue(MockResponse().setBody(Buffer().write(audio)).setHeader("Content-Type", "audio/wav"))
        server.start()
        val uri = Uri.parse(server.url("/media/track-1.wav").toString())
        val downloads = factory()
        val manager = downloads.getDownloadManager()
        manager.addDownload(DownloadRequest.Builder("track-1", uri).build())
        manager.resumeDownloads()
        val deadline = System.currentTimeMillis() + 20_000
        while (manager.downloadIndex.getDownload("track-1")?.state != Download.STATE_COMPLETED) {
            assertTrue("download did not finish: not met ${manager.notMetRequirements} state ${manager.downloadIndex.getDownload("track-1")?.state} ${manager.currentDownloads.map { it.state }}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val stored = dir.walk().filter { it.name.endsWith(".exo") }.toList()
        assertEquals(audio.size.toLong(), stored.sumOf { it.length() })
        assertFalse("file is stored in plain text", stored.single().readBytes().contentEquals(audio))

        server.shutdown()
        val source = downloads.getOfflineDataSourceFactory().createDataSource()
        source.open(DataSpec(uri))
        val read = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n < 0) break
            read.write(buffer, 0, n)
        }
        source.close()
        assertArrayEquals(audio, read.toByteArray())
    }
}
