/*
 * Signs in through the account API and hands the resulting model to the lifecycle service taken
 * from the app's component. Afterwards the server must see a request containing .aspx and the
 * authorization service must hold a session. Logout must then drop the session and blank the
 * stored last user id.
 */
package account

import app.di.component.SingletonC
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AppLifecycleService from the component: sign-in asks for the user's containers, sign-out forgets the user. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest : BackendTest() {
    @Test
    fun signInFetchesContainersAndLogoutEndsTheSession() {
        val c = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC
        val model = await { c.start.accountApi.get().login("listener@example.com", "tapes4ever").blockingGet() }
        val service = c.start.appLifecycleService.get()
        service.signIn(model, "listener@example.com", false)
        // signIn sends its requests in the background, so this polls every 20 ms inside await
        // until the server has seen an .aspx request.
        await { while (server.requests.none { it.contains(".aspx") }) kotlinx.coroutines.delay(20) }
        assertTrue(c.backend.authorizationService.get().hasSession())

        service.logout()
        assertFalse(c.backend.authorizationService.get().hasSession())
        assertEquals("", c.userPreferences.get().lastUserId)
    }
}
