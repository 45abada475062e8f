/*
 * Signs in through the component's session manager and calls /api/v1/me with its authorization
 * client. It checks the status codes and what the server records: its request log, its users and
 * its password resets. All network work runs through await, off the main thread.
 */
package backend

import app.di.component.BackendBindings
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult
import s70.RefreshTokenErrorResponse

/** The token flow of the app's component against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TokenFlowTest : BackendTest() {
    /**
     * Executes the call synchronously. Callers close the response with use.
     */
    private fun me(b: BackendBindings) =
        b.authorizationClient.get().newCall(Request.Builder().url(server.url + "/api/v1/me").build()).execute()

    @Test
    fun signedInUserCallsCarryTheToken() {
        val b = backend()
        // These credentials match the server's user, so login yields Success.
        val login = await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        assertTrue(login is ApiResult.Success)
        await { me(b) }.use { response ->
            assertEquals(200, response.code)
            assertTrue(response.body!!.string().contains("listener@example.com"))
        }
    }

    @Test
    fun wrongPasswordIsRefusedAsInvalidCredentials() {
        val b = backend()
        val login = await { b.authorizationSessionManager.get().login("listener@example.com", "nope") }
        // A wrong password gives a 400 error whose body parses to the InvalidEmailOrPassword code.
        val error = login as ApiResult.ErrorResponse
        assertEquals(400, error.code)
        assertEquals(RefreshTokenErrorResponse.ErrorCode.InvalidEmailOrPassword,
            error.parseBody(RefreshTokenErrorResponse::class.java)!!.toErrorCode())
    }

    @Test
    fun refusedTokenIsRefreshedAndTheCallRepeated() {
        val b = backend()
        await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        // After the server expires the tokens, the me call still returns 200. At least two token
        // posts show the login followed by a refresh.
        server.expireAccessTokens()
        await { me(b) }.use { assertEquals(200, it.code) }
        assertTrue(server.requests.count { it.startsWith("POST /connect/token") } >= 2)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() {
        val b = backend()
        await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        // After deletion the server has no users, and the same login gets 400.
        assertTrue(await { b.accountRepository.get().deleteAccount() } is ApiResult.Success)
        assertTrue(server.users.isEmpty())
        val again = await { b.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        assertEquals(400, (again as ApiResult.ErrorResponse).code)
    }

    @Test
    fun passwordResetGoesOutWithTheAppToken() {
        val b = backend()
        // A reset for a known email is recorded by the server and goes after a token request. An
        // unknown email gets 404.
        assertTrue(await { b.resetPasswordService.get().resetPassword("listener@example.com") } is ApiResult.Success)
        assertEquals(listOf("listener@example.com"), server.passwordResets)
        assertTrue(server.requests.any { it.startsWith("POST /connect/token") })
        val unknown = await { b.resetPasswordService.get().resetPassword("nobody@example.com") }
        assertEquals(404, (unknown as ApiResult.ErrorResponse).code)
    }
}
