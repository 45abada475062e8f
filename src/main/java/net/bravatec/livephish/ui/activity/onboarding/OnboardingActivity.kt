/*
 * Runs the onboarding screen: it draws behind the system bars, switches between a loading view and
 * a content view, and sends button clicks to OnboardingViewModel as actions. State and one-off
 * events come back from the view model through two flows, which are collected only while the
 * activity is started. The isFirstLogin extra, set by createIntent, picks which of two button
 * layouts is shown. On NavigateToMain, the URI this activity was opened with is passed on to
 * MainActivity.
 */
package net.bravatec.livephish.ui.activity.onboarding

import databinding.ActivityOnboardingBinding
import result.ActivityResultHandler
import insets.InsetsRegistry
import dialog.SsoDialogFragment
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.bravatec.livephish.ui.activity.main.MainActivity

internal class OnboardingActivity : OnboardingBaseActivity() {

    /**
     * Both lateinit fields must be set before onCreate runs; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultHandler: ActivityResultHandler
    lateinit var registry: InsetsRegistry

    private lateinit var binding: ActivityOnboardingBinding

    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * If the extra is missing, this defaults to true, so the first-login buttons are shown.
     */
    private val isFirstLogin: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FIRST_LOGIN, true)
    }

    // Applies the system bar insets as top and bottom padding of the root view.
    private val insetsListener = InsetsRegistry.Listener { windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.setPadding(
            binding.root.paddingLeft,
            insets.top,
            binding.root.paddingRight,
            insets.bottom,
        )
    }

    /**
     * The edge-to-edge setup runs before super.onCreate. Transparent dark bars let the content
     * draw underneath, and insetsListener then pads the root view so nothing is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val systemBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        enableEdgeToEdge(systemBarStyle, systemBarStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The activity is registered with the registry before the listener is added, and the
        // listener needs binding, which is set just above.
        registry.register(this)
        registry.addInsetsListener(insetsListener)
        setupViews()

        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // when it returns there, so the state is reapplied after coming back.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect { state -> handleState(state) }
        }

        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect { event -> handleViewEvent(event) }
        }
    }

    /**
     * The listener is removed here because it captures binding from this activity instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        registry.removeInsetsListener(insetsListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHandler.handleResult(requestCode, resultCode, data)
    }

    private fun handleState(state: OnboardingViewModel.State) {
        when (state) {
            is OnboardingViewModel.State.Content -> showContentState()
            is OnboardingViewModel.State.Loading -> showLoadingState()
        }
    }

    /**
     * Both login buttons send SignUpClick and both register buttons send SsoClick, each passing
     * this activity to the view model.
     */
    private fun setupViews() {
        binding.lytLoginButtons.isVisible = isFirstLogin
        binding.lytOnboardingButtonsAlt.isVisible = !isFirstLogin

        binding.btnLoginNugs.setOnClickListener {
            viewModel.dispatch(OnboardingViewModel.ViewAction.SignUpClick(this@OnboardingActivity))
        }

        binding.btnRegisterNugs.setOnClickListener {
            viewModel.dispatch(OnboardingViewModel.ViewAction.SsoClick(this@OnboardingActivity))
        }

        binding.btnLoginSso.setOnClickListener {
            viewModel.dispatch(OnboardingViewModel.ViewAction.SignUpClick(this@OnboardingActivity))
        }

        binding.btnRegisterSso.setOnClickListener {
            viewModel.dispatch(OnboardingViewModel.ViewAction.SsoClick(this@OnboardingActivity))
        }
    }

    /**
     * Loading hides both button layouts, whatever the value of isFirstLogin.
     */
    private fun showLoadingState() {
        binding.pbLoading.isVisible = true
        binding.lytContent.isVisible = false
        binding.lytLoginButtons.isVisible = false
        binding.lytOnboardingButtonsAlt.isVisible = false
    }

    /**
     * This restores the same layout choice that setupViews made from isFirstLogin.
     */
    private fun showContentState() {
        binding.pbLoading.isVisible = false
        binding.lytContent.isVisible = true
        binding.lytLoginButtons.isVisible = isFirstLogin
        binding.lytOnboardingButtonsAlt.isVisible = !isFirstLogin
    }

    private fun handleViewEvent(event: OnboardingViewModel.ViewEvent) {
        when (event) {
            is OnboardingViewModel.ViewEvent.NavigateToMain -> navigateToMain()
            is OnboardingViewModel.ViewEvent.ShowError -> showSsoDialog(
                titleResId = event.title,
                messageResId = event.message,
            )
        }
    }

    /**
     * Each title and message string resource is resolved to text before the dialog is built, and
     * the dialog is shown with the tag "SSO".
     */
    private fun showSsoDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        SsoDialogFragment.newInstance(
            getString(titleResId),
            getString(messageResId),
        ).show(supportFragmentManager, "SSO")
    }

    /**
     * The incoming intent data (which may be null) is forwarded, and finish removes onboarding so
     * Back does not return to it.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            data = intent.data
        })
        finish()
    }

    companion object {
        private const val EXTRA_IS_FIRST_LOGIN = "EXTRA_IS_FIRST_LOGIN"

        @JvmStatic
        fun createIntent(context: Context, isFirstLogin: Boolean, data: Uri?): Intent {
            return Intent(context, OnboardingActivity::class.java)
                .setData(data)
                .putExtra(EXTRA_IS_FIRST_LOGIN, isFirstLogin)
        }
    }
}
