/*
 * Lists the browse entries for one BrowseMode, read from the fragment's arguments, and replaces
 * itself with that entry's release screen when an entry is tapped. The mode selects the strategy
 * provider: its title fills the header, and its request is the one a tap sends. The view model is
 * built for the same mode. Rendering follows the view model's state, and a Refresh event is sent
 * each time the views are created.
 */
package app.browse.di

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.di.BrowseByViewModel.Event
import app.browse.di.BrowseByViewModel.State
import app.databinding.BrowseByFragmentBinding
import app.mvi.BaseViewModel
import app.navigation.ScreenNavigator
import browse.strategy.StrategyProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.browse.BrowseByAdapter
import ui.browse.BrowseByListener

/**
 * The list of artists, songs, tours or years; a tap opens that entry's releases.
 */
@AndroidEntryPoint
class BrowseByFragment : BaseHiltBindingFragment<BrowseByFragmentBinding, State>(BrowseByFragmentBinding::inflate) {

    companion object {
        private const val ARG_MODE = "browse_mode"

        fun newInstance(mode: BrowseMode): BrowseByFragment = BrowseByFragment().apply {
            arguments = bundleOf(ARG_MODE to mode)
        }
    }

    @Inject lateinit var strategyFactory: StrategyProvider

    @Inject lateinit var viewModelFactory: BrowseByViewModelFactoryFactory

    @Inject lateinit var navigator: ScreenNavigator

    /**
     * Read from the arguments on every access; the !! throws if the fragment was created without
     * newInstance.
     */
    private val mode: BrowseMode
        get() = requireArguments().getParcelable(ARG_MODE)!!

    /**
     * The factory receives the mode only on first access; after that the view model keeps it
     * across configuration changes.
     */
    private val browseByViewModel: BrowseByViewModel by viewModels { viewModelFactory.create(mode) }

    override val viewModel: BaseViewModel<*, State>
        get() = browseByViewModel

    /**
     * Lazy and held by the fragment, so the adapter outlives a recreated view; the listener
     * resolves the strategy when a tap happens.
     */
    private val listAdapter by lazy {
        BrowseByAdapter(BrowseByListener { data ->
            navigator.replaceScreen(strategyFactory.providerFor(mode).createRequest(data))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.layoutHeader.textTitle.text = strategyFactory.providerFor(mode).title
        binding.layoutHeader.buttonBack.setOnClickListener { navigateBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        browseByViewModel.processEvent(Event.Refresh)
    }

    override fun render(state: State) {
        when (state) {
            State.Idle -> Unit
            State.Loading -> showLoading()
            State.Empty -> showEmptyState()
            State.Error -> showErrorState()
            is State.LoadedData -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
                listAdapter.submitList(state.data)
            }
        }
    }
}
