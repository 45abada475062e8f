/*
 * Drives email sign-up: registers the account, then on success tracks the new user, sends the
 * newsletter opt-in and logs straight in with the same credentials. A successful login is handed
 * to the app lifecycle and the view is sent home. Failures from registration or login all funnel
 * into one error dispatcher, which unwraps wrapped errors and maps each to a view method.
 * Registration runs in a coroutine while login uses an RxJava chain, and every view update goes
 * through withView.
 */
package net.bravatec.livephish.ui.activity.registration

import app.account.AccountApi
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsFacade
import result.ApiResult
import app.api.client.LoginModel
import app.core.AnalyticsTracker
import kotlinx.coroutines.launch
import app.inject2.AppLifecycleService
import logging.Logger
import net.bravatec.api.register.result.SocialErrorException
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.utils.NoConnectivityException
import app.network.api.LoginApi
import mvp.BasePresenter
import auth3.RegistrationApi
import app.apiresult.ResultWrapperUtils
import app.social.SocialErrorResponse
import app.social.SocialErrorResponse.ErrorType
import sso.AuthorizationService
import view.PlaylistDetailsViewModel

class RegistrationPresenter(private val registerRepository: RegistrationApi,
                            private val analyticsService: AnalyticsFacade,
                            private val authRepository: AccountApi,
                            private val authorizationService: AuthorizationService,
                            private val appLifecycleService: AppLifecycleService,
                            private val marketingService: LoginApi,
                            private val analyticsHelper: AnalyticsTracker) : BasePresenter<PlaylistDetailsViewModel>() {

	/**
	 * Loading is shown before registering and is hidden only on failure paths, so after a
	 * successful registration the spinner stays up through login.
	 */
	fun signUp(email: String, password: String, isEnabledNewsLetter: Boolean) {
		launch {
			showLoading()
			val result = registerRepository.registerByEmail(email, password, isEnabledNewsLetter).await()
			when (result) {
				is ApiResult.Success    -> {
					// If the response has no user id, tracking and the newsletter call are skipped
					// but login still runs.
					result.value?.userIdValue?.let { userId ->
						trackLoginUser(userId)
						subscribeNewsletter(email, isEnabledNewsLetter, userId)
					}
					login(email, password, false)
				}
				is ApiResult.Failure    -> {
					hideLoading()
					Logger.Log2.tag(RegistrationActivity.TAG).log("Registration failed: $result")
					analyticsHelper.logSignUp(false)
					// Wrapping the failure routes it to handleGenericError, which pulls out the
					// underlying throwable and classifies that instead.
					handleRegistrationError(ResultGenericErrorException(result))
				}
			}
		}
	}

	fun login(user: String, password: String, autologin: Boolean) {
		// The login call runs on the io scheduler and delivers on the main thread, and the
		// subscription is handed to addDisposable.
		addDisposable(
			authRepository.login(user, password)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(
					{ authInfo -> onDidLogin(authInfo, autologin) },
					{
						hideLoading()
						handleRegistrationError(it)
					})
		)
	}

    /**
     * The opt-in flag is sent as its string form, "true" or "false", along with fixed app and
     * platform labels.
     */
    private fun subscribeNewsletter(email: String, isEnabledNewsLetter: Boolean, userId: String) =
			marketingService.login(email, "LivePhish", isEnabledNewsLetter.toString(), userId, "Android")


	/**
	 * Server error responses are mapped by error type, generic wrappers are unwrapped, and
	 * anything else is classified by its exception class.
	 */
	private fun handleRegistrationError(e: Throwable) {
		Logger.Log2.error(e, "Failed to register")
		when (e) {
			is SocialErrorException        -> handleServerResponse(e.response)
			is ResultGenericErrorException -> handleGenericError(e.genericError)
			else                           -> handleSignUpError(e)
		}
	}

	private fun handleServerResponse(response: SocialErrorResponse) {
		val errorType = response.findErrorType()

		// A response whose error type cannot be determined falls back to the wrong-credentials
		// message.
		if (errorType == null) {
			showUnknownError()
			return
		}

		// This yields a view method reference; both EmailAlreadyExists and LoginAlreadyAssociated
		// show the user-exists message, and any unlisted type shows wrong credentials.
		when (errorType) {
			ErrorType.EmailAlreadyExists        -> PlaylistDetailsViewModel::showUserExists
			ErrorType.InvalidEmail              -> PlaylistDetailsViewModel::showInvalidEmail
			ErrorType.InvalidPassword           -> PlaylistDetailsViewModel::showPasswordInvalid
			ErrorType.LoginAlreadyAssociated    -> PlaylistDetailsViewModel::showUserExists
			ErrorType.InvalidToken              -> PlaylistDetailsViewModel::showClientError
			else                                -> PlaylistDetailsViewModel::showWrongCredentials
		}.let { action ->
			withView { applyResponseAction(action, it) }
		}
	}

	private fun showUnhandledFailure() = withView { it.showGenericError() }

	private fun handleGenericError(genericError: ApiResult.Error<*>) {
		// A null throwable leaves nothing to classify; otherwise the throwable re-enters the
		// dispatcher, so a wrapped NetworkException ends in showNoConnection.
		val e = ResultWrapperUtils.getThrowable(genericError as ApiResult.Failure<*>)
		when (e) {
			null -> {
				Logger.Log2.d("Unhandled generic error: $genericError")
				showUnhandledFailure()
			}
			else -> handleRegistrationError(e)
		}
	}

	/**
	 * NetworkException and NoConnectivityException both end in the same no-connection message.
	 */
	private fun handleSignUpError(e: Throwable) {
		when (e) {
			is ResultGenericErrorException -> showSignUpFailure(e.genericError)
			is NetworkException            -> onNetworkFailure()
			is NoConnectivityException     -> onNoConnection()
			else                           -> {
				Logger.Log2.e(e)
				showGenericFailure()
			}
		}
	}

	private fun showSignUpFailure(error: ApiResult.Error<*>) =
			withView { it.showSignUpError(error, "Sign-up flow failed!") }

	private fun onDidLogin(authInfo: LoginModel, autologin: Boolean) {
		Logger.Log2.log("onDidLogin authInfo %s", authInfo)
		// Sign-in happens only when an access token is present, but navigation home happens either
		// way.
		authorizationService.getAccessToken()
			?.let { appLifecycleService.signIn(authInfo, it, autologin) }
		navigateToHomeScreen()
	}

	private fun showGenericFailure() = withView { it.showGenericError() }

	private fun showUnknownError() = withView { it.showWrongCredentials() }
	private fun applyResponseAction(function: (PlaylistDetailsViewModel) -> Unit, view: PlaylistDetailsViewModel) = function(view)

    /**
     * These three helpers post to Dispatchers.Main, unlike the other view helpers, which call
     * withView on the current thread.
     */
    private fun hideLoading() = launch(kotlinx.coroutines.Dispatchers.Main) { withView { it.hideProgress() } }

    private fun showLoading() = launch(kotlinx.coroutines.Dispatchers.Main) { withView { it.showProgress() } }

    private fun navigateToHomeScreen() =
			launch(kotlinx.coroutines.Dispatchers.Main) { withView { it.navigateToMain() } }

    private fun onNetworkFailure() = withView { it.showNoConnection() }

	private fun onNoConnection() = withView { it.showNoConnection() }

    /**
     * Pairs with logSignUp(false) in signUp's failure branch; a success without a user id logs
     * neither.
     */
    private fun trackLoginUser(userId: String) {
        analyticsHelper.logSignUp(true)
        AnalyticsEvents.registrationLog(analyticsService, userId)
    }
}
