/*
 * Robolectric tests against the backend harness. Each awaits an API call and casts its result to
 * the expected ApiResult kind, so a result of another kind fails the test with ClassCastException.
 */
package account

import app.social.SocialErrorResponse
import backend.BackendTest
import net.bravatec.api.register.result.SocialErrorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** Rules of sign-up that the account screens rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : BackendTest() {

    @Test
    fun newAccountCanSignInAndCarriesItsClaims() {
        val b = backend()
        val created = await { b.registrationApi.get().registerByEmail("new@example.com", "longenough", false).await() }
        // The id returned by registration must be the id sign-in reports. Sign-in must also leave
        // the user controller holding the legacy access token.
        val userId = (created as ApiResult.Success).value.userIdValue
        val signedIn = await { b.authorizationService.get().authorizeByEmail("new@example.com", "longenough").await() }
        val user = (signedIn as ApiResult.Success).value
        assertEquals(userId, user.userId)
        assertEquals("new@example.com", user.emailAddress)
        assertEquals(user.legacyAccessToken, b.userController.get().getAccessToken())
    }

    @Test
    fun takenEmailIsRefusedAsExisting() {
        val result = await { backend().registrationApi.get().registerByEmail("Listener@example.com", "longenough", true).await() }
        // A taken email is refused with 409 and EmailAlreadyExists, and the server ends with
        // exactly one user.
        val error = (result as ApiResult.ExceptionError).throwable as SocialErrorException
        assertEquals(409, error.response.statusCode)
        assertEquals(SocialErrorResponse.ErrorType.EmailAlreadyExists, error.response.findErrorType())
        assertTrue(server.users.size == 1)
    }
}
