/*
 * Runs the sign-up screen: it reads an email, a password and a confirmation, checks them locally,
 * and only when every check passes hides the keyboard and hands the values to the presenter's
 * signUp. The presenter is built in createPresenter from the injected services and reports back
 * through the view callbacks below: progress, errors, an existing user, and success. On success,
 * navigateToMain returns the typed email and password to the calling screen and closes this one.
 * The terms line is one string with two clickable ranges found by index arithmetic.
 */
package net.bravatec.livephish.ui.activity.registration

import app.account.AccountApi
import app.analytics.AnalyticsFacade
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import auth3.RegistrationApi
import app.inject2.AppLifecycleService
import app.network.api.LoginApi
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity
import net.bravatec.livephish.ui.activity.login.LoginActivity
import sso.AuthorizationService
import app.core.AnalyticsTracker
import app.common.FormatUtils
import app.common.ScreenUtils
import view.PlaylistDetailsViewModel

@dagger.hilt.android.AndroidEntryPoint
class RegistrationActivity : InjectableRegistrationActivity<PlaylistDetailsViewModel, RegistrationPresenter>(), PlaylistDetailsViewModel {

    /**
     * Apart from configLoader, which onStart also uses, these injected services are only handed on
     * to the presenter in createPresenter.
     */
    @javax.inject.Inject lateinit var configLoader: AnalyticsFacade
    @javax.inject.Inject lateinit var tokenStore: RegistrationApi
    @javax.inject.Inject lateinit var userRepository: AppLifecycleService
    @javax.inject.Inject lateinit var networkClient: AuthorizationService
    @javax.inject.Inject lateinit var loginInteractor: AccountApi
    @javax.inject.Inject lateinit var navigator: LoginApi
    @javax.inject.Inject lateinit var resourceProvider: AnalyticsTracker

    /**
     * These are bound in onCreate, so any use before setContentView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var confirmPasswordEditText: EditText
    private lateinit var progressSpinner: View
    private lateinit var termsView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        emailEditText = requireViewById(R.id.email_edit_text)
        passwordEditText = requireViewById(R.id.password_edit_text)
        confirmPasswordEditText = requireViewById(R.id.confirm_password_edit_text)
        progressSpinner = requireViewById(R.id.spinner)
        termsView = requireViewById(R.id.terms_of_service)
        val cancelButton: View = requireViewById(R.id.cancel_button)
        val registerButton: View = requireViewById(R.id.register_button)
        cancelButton.setOnClickListener(cancelClickListener)
        registerButton.setOnClickListener(registerClickListener)
        setupTermsText()
    }

    /**
     * Property initializers run when the object is constructed, so both listeners already exist
     * when onCreate attaches them, even though they are declared after it.
     */
    private val cancelClickListener = View.OnClickListener { v ->
        onCancelClicked(v)
    }

    private val registerClickListener = View.OnClickListener { v ->
        onRegisterClicked(v)
    }

    /**
     * Checks run in a fixed order and the first failure shows one message and returns false. For
     * example, an empty email with a filled password gives email_field_is_empty. A valid email
     * with the 7-character password "abc1234" passes the format and emptiness checks and fails on
     * length. A malformed email is reported before an empty password is.
     */
    private fun verifyFields(email: String, password: String, confirmPassword: String): Boolean {
        return when {
            TextUtils.isEmpty(email) && TextUtils.isEmpty(password) -> {
                showAlert(getString(R.string.email_password_fields_are_empty))
                false
            }
            TextUtils.isEmpty(email) -> {
                showAlert(getString(R.string.email_field_is_empty))
                false
            }
            !FormatUtils.isValidEmail(email) -> {
                showInvalidEmail()
                false
            }
            TextUtils.isEmpty(password) -> {
                showAlert(getString(R.string.password_field_is_empty))
                false
            }
            // minimum accepted password length
            password.length < 8 -> {
                showPasswordInvalid()
                false
            }
            password != confirmPassword -> {
                showAlert(getString(R.string.passwords_not_match))
                false
            }
            else -> true
        }
    }

    private fun onCancelClicked(v: View?) {
        finish()
    }

    /**
     * Reads the current text of all three fields on each tap, so whatever the user has edited
     * since the last attempt is used.
     */
    private fun onRegisterClicked(view: View?) {
        val email = emailEditText.getText().toString()
        val password = passwordEditText.getText().toString()
        val confirmPassword = confirmPasswordEditText.getText().toString()
        onRegisterClicked(email, password, confirmPassword)
    }

    private fun onRegisterClicked(email: String, password: String, confirmPassword: String) {
        // On failed validation the keyboard stays open and the presenter is never called, so no
        // progress or network callbacks follow.
        if (!verifyFields(email, password, confirmPassword)) return
        ScreenUtils.hideKeyboard(this, window.decorView)
        presenter.signUp(email, password, false)
    }

    /**
     * Builds "see-our terms or privacy" joined by single spaces. Each range's offsets are derived
     * from string lengths, so the format's spacing and these index formulas must change together.
     */
    private fun setupTermsText() {
        val linkIndicator = getString(R.string.or)
        val terms = getString(R.string.terms_of_use)
        val privacyPolicy = getString(R.string.privacy_policy)
        val seeOld = getString(R.string.see_our)
        val activeColor = resources.getColor(R.color.orange_button)
        val content = String.format("%s %s %s %s", seeOld, terms, linkIndicator, privacyPolicy)
        val termsSpanBuilder = SpannableString(content)
        // For example, with a 7-character lead-in and 12-character terms text, the link covers
        // offsets 8 to 20.
        val termsStartIndex = seeOld.length + 1 //+1 for space
        val termsEndIndex = termsStartIndex + terms.length
        termsSpanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                TosActivity.openTerms(applicationContext)
            }
        }, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpanBuilder.setSpan(ForegroundColorSpan(activeColor), termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Continuing that example with a 2-character joiner, the privacy link starts at 20 + 2 + 2
        // = 24 and runs to the end of the content.
        val privacyPolicyStartIndex = termsEndIndex + linkIndicator.length + 2 //2 spaces
        val privacyPolicyEndIndex = content.length
        termsSpanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                TosActivity.openPrivacyPolicy(applicationContext)
            }
        }, privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpanBuilder.setSpan(ForegroundColorSpan(activeColor), privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan, so neither
        // link would open.
        termsView.setMovementMethod(LinkMovementMethod.getInstance())
        termsView.setText(termsSpanBuilder)
    }

    /**
     * Every local validation message and most presenter error callbacks go through this dialog,
     * whose only button dismisses it.
     */
    private fun showAlert(message: String) {
        androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Argument order must match RegistrationPresenter's constructor, because several of these
     * parameters are easy to swap by type.
     */
    override fun createPresenter(): RegistrationPresenter {
        return RegistrationPresenter(tokenStore, configLoader, loginInteractor, networkClient, userRepository, navigator, resourceProvider)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user returns from the terms or privacy screen.
        configLoader.resetSessionState()
    }

    override fun showInvalidEmail() {
        showAlert(getString(R.string.enter_a_valid_email))
    }

    override fun showClientError() {
        showDialog(R.string.error_client_side)
    }

    override fun showUserExists() {
        showAlert(getString(R.string.user_already_exists))
    }

    override fun showPasswordInvalid() {
        showAlert(getString(R.string.passwords_invalid))
    }

    override fun showProgress() {
        progressSpinner.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressSpinner.visibility = View.GONE
    }

    override fun navigateToMain() {
        // The login screen that opened this one gets the new account back, fills its form and
        // signs in, then opens the main screen.
        setResult(RESULT_OK, Intent()
            .putExtra(LoginActivity.EMAIL_KEY, emailEditText.text.toString())
            .putExtra(LoginActivity.PASSWORD_KEY, passwordEditText.text.toString()))
        // The result is set before finish so it is the one delivered to the caller.
        finish()
    }

    override fun showWrongCredentials() {
        showAlert(getString(R.string.wrong_credentials_error))
        // Unlike the other error callbacks shown here, this one also hides the spinner itself.
        hideProgress()
    }

    companion object {
        val TAG = RegistrationActivity::class.java.simpleName
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAILED = 3
    }
}
