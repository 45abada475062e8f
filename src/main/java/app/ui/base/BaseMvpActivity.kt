/*
 * Gives MVP activities a shared BaseView implementation that turns presenter error callbacks into
 * snackbars or info dialogs. Snackbar helpers go through MessageUtils. Dialog helpers build a
 * ConfirmationDialog from two string resources and show it under a tag taken from the dialog
 * class. handleGenericError logs first, then picks a message from the ApiResult error subtype and,
 * for exceptions, from the NetworkException subtype.
 */
package app.ui.base

import app.common.MessageUtils
import mvp.BasePresenter
import mvp.BaseView
import androidx.annotation.StringRes
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.livephish.R
import result.ApiResult
import app.ui.sort.ConfirmationDialog
import app.tags.FragmentTags

/**
 * Base class for the Activities that use MVP, setting up common actions such as network
 * error messages and dialogs.
 *
 */
abstract class BaseMvpActivity<V : BaseView, P : BasePresenter<V>> :
    mvp.MvpActivity<V, P>(), BaseView {

    // <editor-fold defaultstate="collapsed" desc="BaseView Implementation">

    override fun showTextMessage(message: String) {
        MessageUtils.showSnackbar(this, message)
    }

    /**
     * Uses the same string as showConnectionError but shows a modal dialog titled with the generic
     * error string instead of a snackbar.
     */
    override fun showConnectionErrorDialog() {
        showError(R.string.connection_error)
    }

    override fun showMessage(messageId: Int) {
        MessageUtils.showSnackbarWithResId(this, messageId)
    }

    override fun showConnectionError() {
        showMessage(R.string.connection_error)
    }

    override fun showNoConnectionError() {
        showMessage(R.string.no_connection_error)
    }

    override fun showOfflineDialog() {
        showErrorDialog(R.string.you_are_offline, R.string.no_internet_connection_aux)
    }

    override fun handleGenericError(
        error: ApiResult.Error<*>,
        logMessage: String
    ) {
        timber.log.Timber.i("Handled generic error: $logMessage, error $error")

        when (error) {
            is ApiResult.ErrorResponse -> {
                showConnectionError()
            }

            is ApiResult.ExceptionError -> {
                val throwable = error.exception

                // Exception types other than these three match no branch, so only the log line
                // above records them.
                when (throwable) {
                    is NetworkException.BackendTechnicalProblemsException -> {
                        showConnectionError()
                    }

                    is NetworkException.ServerUnreachableException -> {
                        showNoConnectionError()
                    }

                    is NetworkException.NoInternetException -> {
                        showNoConnectionError()
                    }
                }
            }

            else -> {
                // Any other ApiResult.Error subtype is treated as a lost connection.
                showNoConnectionError()
            }
        }
    }

    // </editor-fold> BaseView Implementation

    fun showError(@StringRes messageId: Int) {
        showErrorDialog(R.string.error, messageId)
    }

    fun showErrorDialog(@StringRes titleId: Int, @StringRes messageId: Int) {
        val dialog =
            ConfirmationDialog.newInfoDialog(
                getString(titleId),
                getString(messageId),
                null
            )

        // The tag comes from the dialog class, so every dialog shown through here shares one tag.
        dialog.show(supportFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
    }
}
