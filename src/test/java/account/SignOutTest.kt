package account

import android.os.Looper
import app.common.LogoutHandler
import app.di3.LogoutModule
import backend.BackendTest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult

/**
 * J6: deleting the account ends the session; the app's LogoutHandler tells its listeners (the main
 * screen) that the session expired once the server refuses the deleted user's tokens.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : BackendTest() {
    @Test
    fun deletedAccountSignsTheAppOut() {
        val b = backend()
        val told = mutableListOf<String>()
        b.logoutHandler.get().addListener(object : LogoutHandler.LogoutListener {
            override fun onLogout(error: String) { told += error }
        })
        await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        assertTrue(await { b.accountRepository.get().deleteAccount() } is ApiResult.Success)

        val me = await { b.authorizationClient.get().newCall(Request.Builder().url(server.url + "/api/v1/me").build()).execute() }
        me.use { assertEquals(401, it.code) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LogoutModule.SESSION_EXPIRED), told)
        assertTrue(server.requests.any { it.startsWith("DELETE /api/v1/me") })
    }
}
