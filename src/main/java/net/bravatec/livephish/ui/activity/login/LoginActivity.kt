/*
 * Shows the email and password login screen and sends login requests to a LoginPresenter, which
 * reports back through the LoginView methods: the loading indicator, errors and navigation home.
 * onCreate finds the views and wires up the listeners. If email and password values are stored
 * under "prefs", it attempts a login at once. It also shows any error dialog requested through the
 * launching intent's extras and builds the tappable terms text. Registration runs as an activity
 * for result, and the email and password it returns are filled in before the login button is
 * clicked programmatically. Input is checked locally before the presenter is called, and each
 * failure shows a dialog.
 */
package net.bravatec.livephish.ui.activity.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.account.AccountApi
import app.auth.AuthorizationUseCase
import app.common.ErrorMessage
import app.common.FormatUtils
import app.common.ScreenUtils
import app.core.AnalyticsTracker
import app.inject2.AppLifecycleService
import app.preferences.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import login.LoginPresenter
import login.LoginView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.TosActivity
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.onboarding.OnboardingActivity
import net.bravatec.livephish.ui.activity.registration.RegistrationActivity
import net.bravatec.livephish.ui.activity.zaltaRen.ZaltaRenActivity
import sso.AuthorizationService

@AndroidEntryPoint
class LoginActivity : BaseLoginActivity<LoginView, LoginPresenter>(), LoginView {

    @javax.inject.Inject
    lateinit var authRepository: AppLifecycleService

    @javax.inject.Inject
    lateinit var accountStore: AuthorizationService

    @javax.inject.Inject
    lateinit var sessionStore: AuthorizationUseCase

    @javax.inject.Inject
    lateinit var rememberMeStore: AnalyticsTracker

    private var progressSpinner: View? = null
    private var emailEditText: EditText? = null
    private var passwordEditText: EditText? = null
    private var termsTextView: TextView? = null
    private var loginButton: Button? = null
    private var loginAttempted: Boolean = false
    private var isStarted: Boolean = false

    @javax.inject.Inject
    lateinit var loginService: AccountApi

    @javax.inject.Inject
    lateinit var userPreferences: UserPreferences

    private val registerClickListener = View.OnClickListener { openRegistration() }

    /**
     * Reads ERROR_TYPE from the launching intent's extras. A missing key falls back to the empty
     * string and returns early. Only the EXIT and UPGRADE enum names, compared as strings, produce
     * a dialog, and any other value is ignored.
     */
    private fun showErrorFromIntent() = with(intent) {
        val extras = this.extras

        if (intent != null && extras != null) {
            val error = extras.getString("ERROR_TYPE", "")

            if (TextUtils.isEmpty(error)) {
                return@with
            }

            if (error == ErrorMessage.ErrorAction.EXIT.toString()) {
                AlertDialog.Builder(this@LoginActivity)
                .setPositiveButton(R.string.ok, dismissExitDialog)
                .setMessage(getString(R.string.server_offline))
                .show()
            } else if (error == ErrorMessage.ErrorAction.UPGRADE.toString()) {
                // Any exception thrown while building or showing the upgrade dialog is caught and
                // dropped, so the screen continues without the dialog.
                try {
                    AlertDialog.Builder(this@LoginActivity)
                    .setPositiveButton(R.string.ok, dismissUpgradeDialog)
                    .setMessage(getString(R.string.technical_issues_error))
                    .show()
                } catch (ex: Exception) {
                }
            }
        }
    }

    
    private val dismissExitDialog = DialogInterface.OnClickListener { di, i ->
        di.dismiss()
    }

    
    private val dismissUpgradeDialog = DialogInterface.OnClickListener { di, i ->
        di.dismiss()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the password field's window token, so this requires onCreate to have assigned
        // passwordEditText first.
        imm.hideSoftInputFromWindow(passwordEditText!!.windowToken, 0)
    }

    /**
     * Validation failures show their own dialog and stop here, so the keyboard is hidden and the
     * presenter is called only for input that passes the local checks.
     */
    private fun attemptLogin(email: String, password: String, autologin: Boolean) {
        if (!validateCredentials(email, password))
            return

        ScreenUtils.hideKeyboard(this, window.decorView)
        presenter.login(email, password, autologin)
    }

    private fun openRegistration() {
        // The request code is checked in onActivityResult to pick out the result of this
        // registration screen.
        startActivityForResult(Intent(this, RegistrationActivity::class.java),
            REGISTER_REQUEST_CODE)
    }


    /**
     * Runs on every editor action from the password field, whatever actionId is. Returning false
     * leaves the keyboard's default handling of the action in place.
     */
    private val submitOnImeAction = TextView.OnEditorActionListener { _, actionId, event ->
        attemptLogin(emailEditText!!.text.toString(), passwordEditText!!.text.toString(),
            false)
        loginAttempted = true
        hideKeyboard()
        false
    }

    private fun loginFromButton(view: View) {
        // The login is logged with the typed email before validation, so attempts that fail the
        // local checks are counted too.
        rememberMeStore.logLogin(emailEditText!!.text.toString(), false)
        loginAttempted = true
        attemptLogin(emailEditText!!.text.toString(), passwordEditText!!.text.toString(),
            false)
    }

    private fun openPasswordRepair(v: View) {
        val intent = Intent(this, ZaltaRenActivity::class.java)
        // The typed email is passed on only when the field is non-empty, so the next screen
        // receives no EXTRA_EMAIL extra otherwise.
        if (!TextUtils.isEmpty(emailEditText!!.text)) {
            intent.putExtra(EXTRA_EMAIL, emailEditText!!.text.toString())
        }
        startActivity(intent)
    }

    /**
     * Checks run in order: empty email, then email format, then empty password. Only the first
     * failure is reported. The two email errors use a titled dialog, while the password error goes
     * through showMessage without a title.
     */
    private fun validateCredentials(email: String, password: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            showMessageDialog(getString(R.string.error_title),
                getString(R.string.empty_email_address))
            return false
        }

        if (!FormatUtils.isValidEmail(email)) {
            showMessageDialog(getString(R.string.error_title),
                getString(R.string.wrong_credentials_error))
            return false
        }

        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.password_field_is_empty))
            return false
        }

        return true
    }

    private fun setupTermsText() {
        val Please = getString(R.string.see_our)
        val TermsOfService = getString(R.string.terms_of_use)
        val or = getString(R.string.or)
        val PrivacyPolicy = getString(R.string.privacy_policy)
        val linkColor = resources.getColor(R.color.orange_button)

        // The pieces are joined with single spaces, and the span offsets below depend on exactly
        // one space between each piece.
        val fullText = String.format("%s %s %s %s", Please, TermsOfService, or, PrivacyPolicy)
        val ssb = SpannableString(fullText)

        // For example, if Please has 3 characters and TermsOfService has 5, the terms span covers
        // indexes 4 to 9, skipping the space after Please.
        val termsStartIndex = Please.length + 1
        val termsEndIndex = termsStartIndex + TermsOfService.length
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TosActivity.openTerms(applicationContext)
            }
        }

        ssb.setSpan(termsClickableSpan, termsStartIndex, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(linkColor), termsStartIndex, termsEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Skips the space, the "or" text and the next space. Continuing the example with a
        // 2-character "or", the span starts at 9 + 1 + 2 + 1 = 13 and runs to the end of the
        // string.
        val privacyStartIndex = termsEndIndex + 1 + or.length + 1
        val privacyEndIndex = fullText.length
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TosActivity.openPrivacyPolicy(applicationContext)
            }
        }
        ssb.setSpan(privacyClickableSpan, privacyStartIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(linkColor), privacyStartIndex, privacyEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it the text
        // would only show in the link color.
        termsTextView!!.movementMethod = LinkMovementMethod.getInstance()
        termsTextView!!.text = ssb
    }

    private fun showMessageDialog(title: String?, msg: String) {
        AlertDialog.Builder(this@LoginActivity).apply {
            setTitle(title)
            setMessage(msg)
            setPositiveButton(R.string.ok, dismissMessageDialog)
            show()
        }
    }

    
    private val dismissMessageDialog = DialogInterface.OnClickListener { di, i -> di.dismiss() }

    override fun showMessage(msg: String) {
        showMessageDialog(null, msg)
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(loginService, authRepository, accountStore, sessionStore)
    }

    override fun hideLoadingIndicator() {
        progressSpinner!!.setVisibility(View.GONE)
    }

    override fun showLoadingIndicator() {
        progressSpinner!!.setVisibility(View.VISIBLE)
    }

    override fun showWrongCredentialsError() {
        showMessage(getString(R.string.wrong_credentials_error))
        // The spinner is hidden here, after the message is shown, for a rejected login.
        hideLoadingIndicator()
    }

    override fun navigateToHome() {
        val intent = Intent(this, MainActivity::class.java)
        // The launching intent's data URI is passed on to MainActivity, and finish() removes the
        // login screen from the back stack.
        intent.data = this.intent.data
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked: any result from registration that carries data fills in the
        // fields and clicks login. That click runs loginFromButton, so the login is logged and
        // validated like a manual tap.
        if (requestCode == REGISTER_REQUEST_CODE && data != null) {
            val email = data.getStringExtra(EMAIL_KEY)
            val password = data.getStringExtra(PASSWORD_KEY)
            if (!TextUtils.isEmpty(email)) {
                emailEditText!!.setText(email)
            }
            if (!TextUtils.isEmpty(password)) {
                passwordEditText!!.setText(password)
            }
            loginButton!!.callOnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.tag(TAG).d("onCreate()")

        setContentView(R.layout.login_activity)
        loginButton = findViewById<Button>(R.id.login_button)
        // requireViewById throws if the view is missing, while the findViewById results below are
        // nullable and later dereferenced with !!.
        val forgotPasswordTextView = requireViewById<View>(R.id.forgot_password_text_view)
        requireViewById<View>(R.id.register_button).setOnClickListener(registerClickListener)
        progressSpinner = findViewById<View>(R.id.spinner)
        progressSpinner!!.setVisibility(View.GONE)
        emailEditText = findViewById<EditText>(R.id.email_edit_text)
        passwordEditText = findViewById<EditText>(R.id.password_edit_text)
        termsTextView = findViewById<TextView>(R.id.terms_of_service)
        val defaultEmail = intent.getStringExtra(EXTRA_EMAIL)
        // Pre-fills the email passed as EXTRA_EMAIL. If the extra is absent, setText receives
        // null.
        emailEditText!!.setText(defaultEmail)

        passwordEditText!!.setOnEditorActionListener(submitOnImeAction)

        loginButton!!.setOnClickListener(this::loginFromButton)
        forgotPasswordTextView.setOnClickListener(this::openPasswordRepair)
        // Sign-up and sign-in through the identity provider open on the onboarding screen.
        requireViewById<View>(R.id.sso_button).setOnClickListener {
            // Passes the first-login flag and the launching intent's data URI to the onboarding
            // screen.
            startActivity(OnboardingActivity.createIntent(this, userPreferences.isFirstLogin, intent.data))
        }

        val prefs = getSharedPreferences("prefs", MODE_PRIVATE)
        val email = prefs.getString("user_email", "")
        val password = prefs.getString("user_password", "")
        // A login is attempted at once, with the autologin flag set, only when both stored values
        // are non-empty. This happens before the error dialog and the terms text are set up.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            attemptLogin(email!!, password!!, true)
        }

        showErrorFromIntent()
        setupTermsText()

        // The presenter is notified last, after all views and listeners exist.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    companion object {
        const val EXTRA_EMAIL = "extra_email"
        /**
         * Checked in onActivityResult to match the registration screen's result.
         */
        const val REGISTER_REQUEST_CODE = 1988
        const val EMAIL_KEY = "email_key"
        const val PASSWORD_KEY = "PASSWORD_KEY"

        val TAG: String = LoginActivity::class.java.simpleName
    }
}
