/*
 * Drives the login screen: it shows a loading state, signs in with entered credentials or by
 * continuing the stored session, and then opens home or turns the failure into a view message.
 * Network calls run on the RxJava io scheduler, and their results arrive on the Android main
 * thread. Each subscription is passed to addDisposable. Login errors go through handleLoginError,
 * which may unwrap generic error wrappers more than once before an API response, a known exception
 * type or an unexplained failure picks the message.
 */
package login

import app.account.AccountApi
import app.auth.AuthorizationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.inject2.AppLifecycleService
import app.api.client.LoginModel
import mvp.BasePresenter
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.utils.NoConnectivityException
import result.ApiResult
import app.apiresult.ResultWrapperUtils
import sso.AuthorizationService
import s70.RefreshTokenErrorResponse

class LoginPresenter(
    private val authRepository: AccountApi,
    private val appLifecycleService: AppLifecycleService,
    private val authorizationService: AuthorizationService,
    private val authorizationUseCase: AuthorizationUseCase
) : BasePresenter<LoginView>() {

    /**
     * The loading, wrong-credentials and navigation helpers launch on Dispatchers.Main, so any
     * thread can call them. The helpers that take a view argument run inside a withView block that
     * already exists.
     */
    private fun hideLoading() = launch(Dispatchers.Main) {
        withView { it.hideLoadingIndicator() }
    }

    private fun showWrongCredentials() = launch(Dispatchers.Main) {
        withView { it.showWrongCredentialsError() }
    }

    private fun showLoading() = launch(Dispatchers.Main) {
        withView { it.showLoadingIndicator() }
    }

    private fun notifyNoConnectivity(it: LoginView) = it.showConnectionError()

    private fun notifyConnectionError(it: LoginView) = it.showConnectionError()

    private fun navigateHome() = launch(Dispatchers.Main) {
        withView { it.navigateToHome() }
    }

    private fun showUnexpectedError(it: LoginView) {
        it.showGeneralError()
    }

    private fun showSignUpFailure(e: ApiResult.Error<*>, it: LoginView) {
        it.showApiError(e, "failed sign-up flow")
    }

    /**
     * Loading is shown before subscribing. The error branch hides it before routing the failure,
     * while success does not hide it and goes on to onDidLogin.
     */
    fun login(login: String, password: String, autologin: Boolean) {
        showLoading()

        val authSubscription = authRepository.login(login, password)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onDidLogin(it, autologin) },
                {
                    timber.log.Timber.e(it)
                    hideLoading()
                    handleLoginError(it)
                }
            )

        addDisposable(authSubscription)
    }

    private fun onDidLogin(authInfo: LoginModel, autologin: Boolean) {
        timber.log.Timber.d("onDidLogin")
        // Session sign-in needs an access token. If getAccessToken returns null, sign-in is
        // skipped but the presenter still navigates home.
        authorizationService.getAccessToken()?.let {
            appLifecycleService.signIn(authInfo, it, autologin)
        }

        navigateHome()
    }

    /** The screen's start continues the stored session (autoLogin). */
    override fun onViewCreated() = autoLogin()

    /**
     * A failed continueLastSession stream only hides loading; no error is shown or logged.
     */
    fun autoLogin() {
        showLoading()

        addDisposable(
            authorizationUseCase.continueLastSession().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    {
                        handleAutoLoginResult(it)
                    },
                    {
                        hideLoading()
                    }
                )
        )
    }

    /**
     * A Success whose non-null model has mayProceedOffline resumes the session as an autologin. A
     * Success with a model that does not allow this, and any non-success result, only hides
     * loading.
     */
    private fun handleAutoLoginResult(it: ApiResult<LoginModel>) {
        when (it) {
            is ApiResult.Success -> {
                val authInfo = it.value
                authInfo?.let {
                    // Resume the previous session only when it is allowed to proceed offline
                    if (it.mayProceedOffline) {
                        onDidLogin(it, true)
                    } else {
                        hideLoading()
                    }
                }
            }
            else -> {
                // Only ExceptionError carries an exception, so other error kinds are logged with a
                // null throwable.
                val t = (it as? ApiResult.ExceptionError)?.exception
                timber.log.Timber.e(t, "Handle autologin error")
                hideLoading()
            }
        }
    }

    /**
     * A ResultGenericErrorException is unwrapped to its ApiResult error. Every other throwable
     * goes to routeLoginFailure, which picks a message by exception type.
     */
    private fun handleLoginError(e: Throwable) {
        timber.log.Timber.e(e, "handleError: Failed to login")
        when (e) {
            is ResultGenericErrorException -> {
                dispatchError(e.genericError)
            }
            else -> {
                routeLoginFailure(e)
            }
        }
    }

    private fun dispatchError(error: ApiResult.Error<*>) {
        if (error is ApiResult.ErrorResponse<*>) {
            handleApiError(error)
        } else {
            handleGenericError(error)
        }
    }

    private fun handleApiError(error: ApiResult.ErrorResponse<*>) {
        // The user sees the wrong-credentials message whether or not the body parses as a
        // refresh-token error. The parse result only decides which debug line is logged.
        val refreshTokenError = error.parseBody(RefreshTokenErrorResponse::class.java)

        if (refreshTokenError != null) {
            handleRefreshTokenResponse(refreshTokenError)
            return
        }
        timber.log.Timber.d("Unhandled api error $error")
        showWrongCredentials()
    }

    private fun handleRefreshTokenResponse(response: RefreshTokenErrorResponse) {
        timber.log.Timber.d("refresh token response with grant $response")
        showWrongCredentials()
    }

    private fun handleGenericError(error: ApiResult.Error<*>) {
        // A failure that yields a throwable re-enters handleLoginError, so a wrapped
        // ResultGenericErrorException is unwrapped again. If there is no throwable, the general
        // error is shown.
        ResultWrapperUtils.getThrowable(error as ApiResult.Failure<*>)?.let {
            handleLoginError(it)
        } ?: run {
            timber.log.Timber.d("Unhandled generic error $error")
            withView { showGenericFailure(it) }
        }
    }

    /**
     * NetworkException and NoConnectivityException both end in showConnectionError. Any other
     * throwable is logged and shown as a general error.
     */
    private fun routeLoginFailure(e: Throwable) {
        when (e) {
            is ResultGenericErrorException -> {
                val genericError = e.genericError
                withView { showSignUpFailure(genericError, it) }
            }
            is NetworkException -> {
                withView { notifyConnectionError(it) }
            }
            is NoConnectivityException -> {
                withView { notifyNoConnectivity(it) }
            }
            else -> {
                timber.log.Timber.e(e)
                withView { showUnexpectedError(it) }
            }
        }
    }

    private fun showGenericFailure(it: LoginView) {
        it.showGeneralError()
    }
}
