/*
 * Shows release details in a swipeable pager whose page changes are blocked while the connectivity
 * monitor reports no connection. onViewCreated gives the injected adapter and swipe state
 * controller to the view pager and registers the fragment as a listener, and onDestroyView undoes
 * both. Resume and pause are passed on to the adapter, and the starting id comes from the bundle
 * written by newInstance.
 */
package releasedetails

import android.os.Bundle
import android.view.View
import app.actions.ActionHelper
import app.databinding.ReleaseDetailsEndlessFragmentBinding
import app.mvi.BaseViewModel
import app.pager.PagerFragmentAdapter
import app.pager.PagerNavigationState
import app.provider.StreamInfoProvider
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation2.DefaultRouter
import androidx.core.os.bundleOf

@AndroidEntryPoint
class ReleaseDetailsEndlessFragment
    : BaseEndlessPagerFragment<ReleaseDetailsEndlessFragmentBinding, Any>(
    ReleaseDetailsEndlessFragmentBinding::inflate
), ConnectivityListener, StreamInfoProvider {

    @Inject
    lateinit var adapter: PagerFragmentAdapter
    @Inject lateinit var swipeStateController: PagerNavigationState
    // Connectivity source: the fragment registers in onViewCreated and unregisters in
    // onDestroyView.
    @Inject lateinit var detailsController: ConnectivityMonitor

    private val binding: ReleaseDetailsEndlessFragmentBinding
        get() = getBinding()

    // Throws IllegalArgumentException if the fragment was not built through newInstance.
    val initialReleaseId: String
        get() = requireArguments().getString(RELEASE_ID_KEY)
            ?: throw IllegalArgumentException("Missing initial release id")

    public override fun onDisconnected() {
        super<ConnectivityListener>.onDisconnected()
        binding.viewPager.setPageChangingEnabled(false)
    }

    override fun onConnected() {
        binding.viewPager.setPageChangingEnabled(true)
    }

    override val streamInfo: DefaultRouter?
        get() = ActionHelper.routerFor(this)

    override val viewModel: BaseViewModel<*, Any>?
        get() = null

    override fun render(state: Any) {}

    override fun onDestroyView() {
        // Inside run, adapter means the view pager's adapter, not the injected field. The listener
        // is removed first because its callbacks read binding.viewPager.
        binding.viewPager.run {
            detailsController.removeListener(this@ReleaseDetailsEndlessFragment)
            adapter = null
            removeAllViews()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adapter.setResumed(false)
    }

    override fun onResume() {
        super.onResume()
        adapter.setResumed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.run {
            super.onViewCreated(view, savedInstanceState)

            // The qualified this is needed because the pager's own adapter and
            // swipeStateController hide the fragment's fields inside run.
            adapter = this@ReleaseDetailsEndlessFragment.adapter
            this.swipeStateController = this@ReleaseDetailsEndlessFragment.swipeStateController

            detailsController.addListener(this@ReleaseDetailsEndlessFragment)
            // A fragment created while offline starts with swiping blocked instead of waiting for
            // a callback.
            if (!detailsController.isConnected()) {
                setPageChangingEnabled(false)
            }
        }
    }

    companion object {
        private const val RELEASE_ID_KEY = "KEY_ID"

        fun newInstance(initialReleaseId: String) = ReleaseDetailsEndlessFragment().apply {
            arguments = bundleOf(
                RELEASE_ID_KEY to initialReleaseId
            )
        }
    }
}
