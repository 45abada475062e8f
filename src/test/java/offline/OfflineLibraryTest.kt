package offline

import account.settle
import account.signInToMain
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.FormatUtils
import app.core.LoadStatus
import app.di.component.SingletonC
import app.download.DownloadDialog
import app.nav.screens.PlaylistScreens
import app.nav.screens.ReviewScreens
import app.playlist.PlaylistDetailsFragment
import backend.BackendTest
import billing.installPlayStore
import com.github.terrakok.cicerone.androidx.FragmentScreen
import net.bravatec.livephish.ui.stash.playlists.PlaylistsFragment
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.playback2.session.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import playlists.PlaylistUi
import java.net.URL

/**
 * From the launcher, against the stand-in server: a subscriber (the Play Store stand-in set
 * to paid, test code only) downloads a release from its page's download button; its tracks are
 * stored encrypted in the app's storage, recorded in the offline library's database, and a
 * track tapped on the offline playlist with the network off plays from the encrypted file. A
 * playlist downloaded from its screen and then removed there leaves no files. A listener without
 * a plan gets no download button, and a release they did not buy fails to download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OfflineLibraryTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val component get() = app.generatedComponent() as SingletonC

    @Before
    fun device() {
        online(true)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun until(what: String, condition: () -> Boolean) {
        settle { condition() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            settle { condition() }
        }
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Opens a release in the Home tab as ReleasePageTest does, and returns its loaded page. */
    private fun releasePage(main: MainActivity, id: String, title: String): View {
        await { component.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        main.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen(id))
        var page: View? = null
        settle {
            page = (start.MainScreen.top(main) as? releasedetails.ReleaseDetailsEndlessFragment)?.childFragmentManager?.fragments
                ?.mapNotNull { it.view }?.firstOrNull { v -> texts(v).any { it.isShown && it.text.toString() == title } }
            page != null
        }
        return page!!
    }

    private val running = player.RealPlaybackService()

    @org.junit.After
    fun closeSession() = running.close()

    @Test
    fun aReleaseDownloadedFromItsPageIsStoredEncryptedAndPlaysWithTheNetworkOff() {
        // The service answers the app's own bind intent; the Play Store stand-in answers the rest.
        val service = running.start()
        val bind = android.content.Intent(app, PlaybackService::class.java).setAction(PlaybackService.ACTION_BIND_PLAYER)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, service.onBind(bind))
        installPlayStore().setPaid(true)
        val main = signInToMain()
        component.billing.billingManagerWrapper.get().purchaseSubscription("monthly_subscription")
        until("subscribed") { component.billing.subscriptionProvider.get().subscription.isActive() }

        // Release 102 is not in the listener's stash: the plan is what lets it download (lossy, a Regular plan's MP3).
        val page = releasePage(main, "102", "Paper Moon")
        val download = page.findViewById<View>(R.id.button_download)!!
        until("download button shown") { download.isShown }
        tap(download)
        var dialog: DialogFragment? = null
        until("download dialog") {
            dialog = account.allFragments(main).filterIsInstance<DownloadDialog>().firstOrNull()
            dialog?.dialog != null
        }
        dialog!!.dialog!!.findViewById<View>(R.id.button_download)!!.performClick()

        val library = component.offline.offlineLibraryManager.get()
        val ids = listOf("1021", "1022", "1023")
        until("tracks downloaded") { ids.all { library.getTrackState(it) == LoadStatus.SUCCESSFUL } }
        val served = URL("${server.url}/media/tracks/1023.mp3").readBytes()
        val stored = FormatUtils.getTrackFile(app, "1023")
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), stored.parentFile)
        assertEquals(served.size.toLong(), stored.length())
        assertFalse("the track is stored in plain text", stored.readBytes().contentEquals(served))

        // The network drops; the release's offline playlist opens from the device and its tapped
        // track plays from the encrypted file.
        server.stop()
        online(false)
        val offlinePlaylist = library.getPlaylists(true, "listener@example.com").single()
        PlaylistUi.open(main, PlaylistScreens.SharedPlaylistScreen(offlinePlaylist.id))
        val details = PlaylistUi.until<PlaylistDetailsFragment>(main) { "Paper Moon" in PlaylistUi.texts(PlaylistUi.list(it)) }
        assertTrue("Paper Moon" in PlaylistUi.texts(PlaylistUi.list(details)))
        // Tapped there, the track plays in PlaybackService's player from the stored file, which
        // the player's upstream source decrypts (an MP3 read encrypted would not reach READY).
        // What played is read as it starts: the tone is short, and the queue stops after its last track.
        val exo = running.exo
        var played: com.google.android.exoplayer2.MediaItem? = null
        exo.addListener(object : com.google.android.exoplayer2.Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying && played == null) played = exo.currentMediaItem }
        })
        home.rowShowing(PlaylistUi.list(details), "Paper Moon").findViewById<View>(R.id.content_layout)!!.performClick()
        repeat(500) { if (played == null) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) } }
        assertTrue("plays", played != null)
        assertEquals("Paper Moon", played?.mediaMetadata?.title.toString())
        assertEquals(android.net.Uri.fromFile(stored), played?.localConfiguration?.uri)
    }

    @Test
    fun aPlaylistDownloadedFromItsScreenAndRemovedThereLeavesNoFiles() {
        val main = stash.StashScreen.open()
        val repository = component.offline.catalogRepository.get()
        await { kotlin.coroutines.suspendCoroutine<app.container.PlaylistContainer> { c ->
            repository.createPlaylist(this, "Drive home", { p ->
                repository.appendTracksToPlaylist(this, p.id, arrayOf("1011", "1061"), { c.resumeWith(Result.success(it)) },
                    { c.resumeWith(Result.failure(AssertionError(it.message))) })
            }, { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        // From the playlists list, which keeps the user's playlists on the device, to the playlist.
        PlaylistUi.open(main, FragmentScreen { PlaylistsFragment.newInstance() })
        val playlists = PlaylistUi.until<PlaylistsFragment>(main) { "Drive home" in PlaylistUi.texts(PlaylistUi.list(it)) }
        PlaylistUi.list(playlists).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = PlaylistUi.until<PlaylistDetailsFragment>(main) { "Ember" in PlaylistUi.texts(PlaylistUi.list(it)) }
        details.requireView().findViewById<View>(R.id.downloadImageView)!!.performClick()

        val library = component.offline.offlineLibraryManager.get()
        val ids = listOf("1011", "1061")
        until("tracks downloaded") { ids.all { library.getTrackState(it) == LoadStatus.SUCCESSFUL } }
        assertTrue(ids.all { FormatUtils.getTrackFile(app, it).exists() })
        // The open screen hears progress and completion on concurrent IO coroutines and may keep a
        // late progress report's state: opened again, the playlist shows what is stored.
        PlaylistUi.open(main, FragmentScreen { PlaylistsFragment.newInstance() })
        PlaylistUi.list(PlaylistUi.until<PlaylistsFragment>(main) { "Drive home" in PlaylistUi.texts(PlaylistUi.list(it)) })
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reopened = PlaylistUi.until<PlaylistDetailsFragment>(main) { it !== details && "Ember" in PlaylistUi.texts(PlaylistUi.list(it)) }
        val done = reopened.requireView().findViewById<View>(R.id.downloadDoneImageView)!!
        until("shown as downloaded") { done.isShown }

        done.performClick()
        until("files removed") { ids.none { FormatUtils.getTrackFile(app, it).exists() } }
        assertTrue(ids.all { library.getTrackState(it) == LoadStatus.NOT_LOADED })
    }

    @Test
    fun aListenerWithoutAPlanHasNoDownloadButtonAndAReleaseNotBoughtFailsToDownload() {
        val main = signInToMain()
        val page = releasePage(main, "101", "Tidewater")
        assertFalse(page.findViewById<View>(R.id.button_download)!!.isShown)

        // What the download dialog would do for release 102, which the listener did not buy.
        val repository = component.offline.catalogRepository.get()
        val release = await { kotlin.coroutines.suspendCoroutine<app.container.ContainerSource> { c ->
            repository.loadContainer(app, this, "102", { c.resumeWith(Result.success(it as app.container.ContainerSource)) },
                { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        assertTrue(repository.addContainerToPlaylist(release, {}, {}))
        val library = component.offline.offlineLibraryManager.get()
        until("download failed") { library.getTrackState("1021") == LoadStatus.FAILED }
        assertFalse(FormatUtils.getTrackFile(app, "1021").exists())
    }

    @Test
    fun aDeviceWithoutAnAndroidIdStillDownloadsABoughtRelease() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "")
        signInToMain()
        // Release 101 is in the listener's stash.
        val repository = component.offline.catalogRepository.get()
        val release = await { kotlin.coroutines.suspendCoroutine<app.container.ContainerSource> { c ->
            repository.loadContainer(app, this, "101", { c.resumeWith(Result.success(it as app.container.ContainerSource)) },
                { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        assertTrue(repository.addContainerToPlaylist(release, {}, {}))
        val library = component.offline.offlineLibraryManager.get()
        until("track downloaded") { library.getTrackState("1011") == LoadStatus.SUCCESSFUL }
        assertTrue(FormatUtils.getTrackFile(app, "1011").exists())
    }

    @Test
    fun aPlaylistTrackWithoutADateIsNotStoredWithTheDateOfTheTrackBeforeIt() {
        signInToMain()
        // Show 101's track has a date; album 104 gives its track none.
        val repository = component.offline.catalogRepository.get()
        val playlist = await { kotlin.coroutines.suspendCoroutine<app.container.PlaylistContainer> { c ->
            repository.createPlaylist(this, "Mixed", { p ->
                repository.appendTracksToPlaylist(this, p.id, arrayOf("1011", "1041"), { c.resumeWith(Result.success(it)) },
                    { c.resumeWith(Result.failure(AssertionError(it.message))) })
            }, { c.resumeWith(Result.failure(AssertionError(it.message))) })
        } }
        repository.loadPlaylists(this, {}, {})
        val library = component.offline.offlineLibraryManager.get()
        until("playlist stored") { library.getPlaylists(false, "listener@example.com").any { it.id == playlist.id } }
        val dates = library.getPlaylist(playlist.id, "listener@example.com").tracks.associate { it.id to it.date }
        assertEquals(java.text.SimpleDateFormat("MM/dd/yy", java.util.Locale.US).parse("02/04/19"), dates["1011"])
        assertNotEquals(dates["1011"], dates["1041"])
    }

    @Test
    fun aCoroutineAskingWhetherATrackIsFavouriteGoesOnOnce() {
        signInToMain()
        val library = component.offline.offlineLibraryManager.get()
        var goneOn = 0
        val favourite = kotlinx.coroutines.runBlocking { library.isTrackFavorite("1011").also { goneOn++ } }
        assertFalse(favourite)
        assertEquals(1, goneOn)
    }
}
