/*
 * Base fragment that inflates a view binding, collects its view model's state and passes each
 * value to render. The binding exists only between onCreateView and onDestroyView, and the status
 * view is looked up in onViewCreated. Each show* helper first calls resetState, which hides the
 * loading view, and then fills the status view or opens an info dialog.
 */
package app.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.playback.contract.PlaybackGate
import app.provider.StreamInfoProvider
import app.routing.dispatch
import app.tags.FragmentTags
import app.ui.sort.ConfirmationDialog
import kotlinx.coroutines.launch
import net.bravatec.livephish.views.GeneralScreenStatusView

abstract class MviFragment<Binding : ViewBinding, State>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> Binding) : Fragment(), PlaybackGate {

    /**
     * A streaming check is answered by navigating back from this screen and reporting that
     * streaming can go ahead.
     */
    override fun canStream(): Boolean {
        navigateBack()
        return true
    }

    private var _binding: Binding? = null
    abstract fun render(state: State)

    open fun hideLoading() {
        findLoadingView()?.visibility = View.GONE
    }

    open fun showLoading() {
        // Loading clears any status message, so a message left from an earlier state does not stay
        // on screen under the loading view.
        statusView?.hide()
        findLoadingView()?.visibility =
            View.VISIBLE
    }

    /**
     * This is null before the view exists or when the layout has no view with this id; in that
     * case the loading helpers do nothing.
     */
    private fun findLoadingView(): View? = view?.findViewById(net.bravatec.livephish.R.id.view_loading)

    /**
     * Throws if called before onCreateView or after onDestroyView, because _binding is null at
     * those times.
     */
    protected fun getBinding(): Binding = _binding!!

    abstract val viewModel: BaseViewModel<*, State>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment is at least started and resumes
            // collecting when it starts again. A null view model means nothing is collected.
            viewModel?.state?.flowWithLifecycle(lifecycle)?.collect {
                render(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding no longer references the old view hierarchy after the view
        // is destroyed.
        _binding = null
    }

    private var statusView: GeneralScreenStatusView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusView = view.findViewById(net.bravatec.livephish.R.id.generalStatusView)
    }

    // Above the tabs the router is the activity's, whose back() asks the screen on top, this one, again
    // (TabBarNavigator): exit() there pops the screen's back-stack entry.
    open fun navigateBack() = dispatch { if (it === (activity as? StreamInfoProvider)?.streamInfo) it.exit() else it.back() }

    protected fun showContent() {
        resetState()
        statusView?.hide()
    }

    protected fun showMessage(title: String, content: String) {
        resetState()
        statusView?.showTextStatus(
            title,
            content
        )
    }

    /**
     * This is open so a subclass can clear more than the loading view before each status change.
     */
    protected open fun resetState() = hideLoading()

    protected open fun showEmptyState() {
        resetState()
        statusView?.showTextStatus(getString(net.bravatec.livephish.R.string.no_results_found), "")
    }

    protected fun showErrorState() {
        resetState()
        statusView?.showDefaultError()
    }

    /**
     * Both dialogs use the same ConfirmationDialog tag in the child fragment manager.
     */
    protected fun showOfflineDialog() {
        ConfirmationDialog.newInfoDialog(
            getString(net.bravatec.livephish.R.string.device_offline),
            getString(net.bravatec.livephish.R.string.check_connection)
        ).show(childFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }

    protected fun showErrorDialog() {
        ConfirmationDialog.newInfoDialog(
            getString(net.bravatec.livephish.R.string.error),
            getString(net.bravatec.livephish.R.string.error_common)
        ).show(childFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }

}
