/*
 * Collects an email address, checks it locally and asks the presenter to start password recovery
 * for it. The presenter answers through the view methods: it toggles the spinner, shows a toast
 * for an unknown account or a token error, or reports success. On success the screen opens
 * ForgotPasswordActivity and closes itself. The email can arrive prefilled through the
 * "extra_email" extra and is passed on under the same key. Views are looked up in onCreate and
 * dereferenced with !! everywhere else, so no other method may run before onCreate.
 */
package net.bravatec.livephish.ui.activity.zaltaRen

import account.ResetPasswordService
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.common.FormatUtils
import net.bravatec.livephish.R
import app.zaltaren.ZaltaRenPresenter
import app.zaltaren.ZaltaRenView

@dagger.hilt.android.AndroidEntryPoint
class ZaltaRenActivity : ZaltaRenBaseActivity<ZaltaRenView, ZaltaRenPresenter>(), ZaltaRenView {

    private var spinnerView: View? = null
    private var emailField: EditText? = null
    private var getPasswordButton: Button? = null

    @javax.inject.Inject
    lateinit var repository: ResetPasswordService

    private fun hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the email field's window
        // token identifies which window's keyboard to close.
        val inputMethodManager = getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(emailField!!.windowToken, 0)
    }

    private fun showAlert(msg: String) {
        AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
            .show()
    }

    /**
     * The empty check runs before the format check, so only one dialog appears: an empty field
     * shows the empty-field message, never the invalid-address one.
     */
    private fun validateEmail(): Boolean {
        val email = emailField!!.text
        if (TextUtils.isEmpty(email)) {
            showAlert(getString(R.string.email_field_is_empty))
            return false
        }
        if (!FormatUtils.isValidEmail(email)) {
            showAlert(getString(R.string.not_valid_email_address))
            return false
        }
        return true
    }

    private fun requestPassword() {
        if (!validateEmail()) {
            return
        }
        // The text is sent exactly as typed, without trimming, and only after validation passes.
        presenter.recoverPasswordFor(emailField!!.text.toString())
    }


    override fun showInvalidTokenError() {
        Toast.makeText(this, getString(R.string.error_client_side), Toast.LENGTH_LONG).show()
    }

    /**
     * The email is forwarded under the same "extra_email" key that onCreate reads, and only when
     * non-empty. finish() means Back does not return here.
     */
    override fun showResetSuccess() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        val text = emailField!!.text
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("extra_email", text.toString())
        }
        startActivity(intent)
        finish()
    }

    override fun hideLoadingIndicator() {
        spinnerView!!.visibility = View.GONE
    }

    override fun showLoadingIndicator() {
        spinnerView!!.visibility = View.VISIBLE
    }

    override fun showAccountError() {
        Toast.makeText(this, getString(R.string.email_not_found), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_password)
        spinnerView = findViewById(R.id.spinner)
        emailField = findViewById<EditText>(R.id.email_edit_text)
        val email = intent.getStringExtra("extra_email")
        // With no extra, getStringExtra returns null and the field starts empty.
        emailField!!.setText(email)
        getPasswordButton = findViewById<Button>(R.id.get_password)
        getPasswordButton!!.setOnClickListener { view ->
            requestPassword()
        }
    }

    override fun onStart() {
        super.onStart()
        // The enter key submits the form like a tap on the button
        emailField!!.setOnEditorActionListener { _, _, event ->
            if (event != null && (event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return@setOnEditorActionListener false
            }
            // performClick reuses the button's listener, so Enter goes through the same validation
            // as a tap.
            getPasswordButton!!.performClick()
            hideKeyboard()
            true
        }
    }

    override fun createPresenter(): ZaltaRenPresenter {
        return ZaltaRenPresenter(repository)
    }
}
