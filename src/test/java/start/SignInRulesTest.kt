/*
 * Runs sign-in against BackendTest's server with the accountApi and authorizationUseCase from the
 * component's start bindings, blocking on each call inside await. A login's effects show up in the
 * component's userPreferences and authorizationService, which the tests read afterwards. The
 * session tests depend on order: a login first, then continueLastSession.
 */
package start

import app.di.component.SingletonC
import app.di.component.StartBindings
import backend.BackendTest
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.authorization.EmptyAuthInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

/**
 * The sign-in chain under LoginActivity (AccountApi and AuthorizationUseCase from the app's
 * component) against the stand-in server: the user is stored on success, a wrong password is the
 * server's error response (LoginPresenter shows the credentials error for it), and nothing stored
 * means no session to continue.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest : BackendTest() {

    /**
     * The cast fails the test if the application's component is not a SingletonC.
     */
    private fun component() = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    private fun start(): StartBindings = component().start

    @Test
    fun rightPasswordSignsInAndStoresTheUser() {
        // blockingGet turns the call's outcome into either a returned value or a thrown exception.
        val model = await { start().accountApi.get().login("listener@example.com", "tapes4ever").blockingGet() }
        assertEquals("501", model.userId)
        assertTrue(model.mayProceedOffline)
        // Login itself must store the user, so lastUserId reads back the signed-in id.
        assertEquals("501", component().userPreferences.get().lastUserId)
        assertTrue(component().backend.authorizationService.get().hasSession())
    }

    @Test
    fun wrongPasswordIsTheServersErrorResponse() {
        val error = await {
            // runCatching keeps the thrown error as a value, so the test can check its type
            // instead of failing on it.
            runCatching { start().accountApi.get().login("listener@example.com", "not-it").blockingGet() }.exceptionOrNull()
        }
        assertTrue(error is ResultGenericErrorException)
        // An ErrorResponse inside the exception means the server answered with an error, rather
        // than the request failing to reach it.
        assertTrue((error as ResultGenericErrorException).genericError is ApiResult.ErrorResponse)
        // A failed login must not store a user.
        assertEquals("", component().userPreferences.get().lastUserId)
    }

    @Test
    fun withNothingStoredThereIsNoSessionToContinue() {
        val result = await { start().authorizationUseCase.get().continueLastSession().blockingGet() }
        // With no stored user, the call completes with an ExceptionError carrying EmptyAuthInfo
        // rather than throwing.
        assertTrue((result as ApiResult.ExceptionError).exception is EmptyAuthInfo)
    }

    @Test
    fun aSignedInUsersSessionContinues() {
        // The login result is ignored here. The call only stores the user, so that
        // continueLastSession then finds user 501.
        await { start().accountApi.get().login("listener@example.com", "tapes4ever").blockingGet() }
        val result = await { start().authorizationUseCase.get().continueLastSession().blockingGet() }
        assertEquals("501", ((result as ApiResult.Success).value).userId)
    }
}
