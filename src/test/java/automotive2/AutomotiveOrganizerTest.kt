/*
 * Builds the car organizer from the module's provider functions and the app component's
 * singletons, with an empty set as the fourth argument, and checks its gates in order. Signed out,
 * home holds only a sign-in warning. With a user id set and the network off, home holds a
 * recoverable offline warning while stash still opens without warnings.
 */
package automotive2

import app.di.component.SingletonC
import app.di4.PlaybackModule
import app.media.category.Warning
import home.online
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The car tree's gates, as the service's component builds the organizer: sign-in first, then the network. */
@RunWith(RobolectricTestRunner::class)
class AutomotiveOrganizerTest {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val c = app.generatedComponent() as SingletonC
    private val organizer = PlaybackModule.provideCategoryController(app, c.userPreferences.get(),
        c.playback.connectivityMonitor.get(),
        PlaybackModule.provideCategoryProvider(app, c.offline.playbackPermissionsSource.get(),
            c.playback.connectivityMonitor.get(), c.offline.trackQueueStore.get()),
        emptySet(),
        PlaybackModule.provideMediaLoader(app, c.offline.catalogRepository.get(), c.offline.offlineLibraryManager.get(),
            c.offline.trackQueueStore.get(), c.playback.mediaItemConverter.get()),
        c.playback.playerControl.get())

    @Test
    fun signedOutTheTreeAsksForSignInAndOfflineOnlyTheStashOpens() = runBlocking {
        val signIn = organizer.getChildren("home").single() as Warning
        assertEquals(app.getString(R.string.login_required), signIn.title)
        // A warning's id has no children.
        assertTrue(organizer.getChildren(signIn.id).isEmpty())

        // Setting lastUserId is what makes the organizer treat the user as signed in here, and
        // online(false) then cuts the network.
        c.userPreferences.get().lastUserId = "u1"
        online(false)
        val offline = organizer.getChildren("home").single() as Warning
        assertEquals(app.getString(R.string.device_offline), offline.title)
        assertTrue(offline.canRecover)
        assertTrue(organizer.getChildren("stash").none { it is Warning })

        // After playing an id it cannot parse, the player's queue stays empty.
        organizer.play("not an item") // a malformed id is dropped
        assertTrue(c.playback.playerControl.get().queue.isEmpty())
    }
}
