/*
 * Adds a set of track ids to one of the user's playlists, either by tapping an existing playlist
 * or by naming a new one in a form that takes the list's place. The ids travel in the arguments as
 * a String array and go to the view model factory. Taps and the form send AddToPlaylistEvent
 * values to AddToPlaylistViewModel. States drive the list and the loading views, and one-off
 * effects show a snackbar or a confirmation dialog. The Done state pops the fragment off its
 * parent's back stack.
 */
package app.stash.addToPlaylist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils
import app.databinding.AddToPlaylistFragmentBinding
import app.mvi.BaseViewModel
import app.stash.addToPlaylist.AddToPlaylistViewModel.AddToPlaylistEvent
import app.stash.addToPlaylist.AddToPlaylistViewModel.ViewEffect
import app.stash.addToPlaylist.AddToPlaylistViewModel.ViewState
import app.ui.sort.ConfirmationDialog
import combine.CombinedAdapter
import combine.CombinedListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import playlists.PlaylistData
import sections.Section

/**
 * Adds the given tracks to one of the user's playlists, or to a new playlist named here. Opened
 * over the player container by FragmentRouter.openPlayerWithTracks; closes itself when done.
 */
@AndroidEntryPoint
class AddToPlaylistFragment :
    HiltBindingFragment<AddToPlaylistFragmentBinding, ViewState>(AddToPlaylistFragmentBinding::inflate) {

    companion object {
        private const val ARG_TRACK_IDS = "track_ids"

        /**
         * The list is stored as an array and read back with getStringArray.
         */
        fun newInstance(tracksIds: List<String>): AddToPlaylistFragment = AddToPlaylistFragment().apply {
            arguments = bundleOf(ARG_TRACK_IDS to tracksIds.toTypedArray())
        }
    }

    @Inject lateinit var viewModelFactory: TrackListFactoryProvider

    /**
     * Read from the arguments on each access; a missing entry gives an empty array.
     */
    private val tracksIds: Array<String>
        get() = requireArguments().getStringArray(ARG_TRACK_IDS) ?: emptyArray()

    private val addViewModel: AddToPlaylistViewModel by viewModels {
        viewModelFactory.createFactory(tracksIds)
    }

    override val viewModel: BaseViewModel<*, ViewState>
        get() = addViewModel

    /**
     * A tap on a playlist row and a tap on its play button both add the tracks to that playlist;
     * "view all" does nothing.
     */
    private val listener = object : CombinedListener {
        override fun onPlaylistClick(data: PlaylistData) = addTo(data)

        override fun onPlaylistPlayClick(data: PlaylistData) = addTo(data)

        override fun onViewAllClicked(section: Section) = Unit
    }

    private val playlistsAdapter by lazy { CombinedAdapter(listener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.btnClose.setOnClickListener { close() }
        binding.btnBack.setOnClickListener { showCreateForm(false) }
        binding.btnNew.setOnClickListener { showCreateForm(true) }
        binding.btnDone.setOnClickListener { createPlaylist() }
        // The fragment opens on the list of playlists, with the form hidden.
        showCreateForm(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playlistsAdapter
        // Effects are collected only while the view is at least STARTED; collection stops when the
        // view stops and ends with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            addViewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEffect(it) }
        }
        // Sent on every view creation, so the playlists are fetched again when the view is
        // rebuilt.
        addViewModel.processEvent(AddToPlaylistEvent.LoadDataEvent)
    }

    override fun render(state: ViewState) {
        when (state) {
            ViewState.Idle -> Unit
            ViewState.Loading -> showLoading()
            is ViewState.LoadedData -> {
                hideLoading()
                getBinding().recyclerView.isVisible = true
                playlistsAdapter.submitList(state.data)
            }
            ViewState.Error -> showErrorState()
            // Done means the tracks were added, so the fragment closes itself.
            ViewState.Done -> close()
        }
    }

    private fun addTo(data: PlaylistData) {
        addViewModel.processEvent(AddToPlaylistEvent.AddToPlaylist(data))
    }

    /** The list of playlists, or the form that names a new one. */
    private fun showCreateForm(show: Boolean) {
        val binding = getBinding()
        // The list and the form are never shown together, and the back button exists only on the
        // form.
        binding.groupCreatePlaylist.isVisible = show
        binding.groupAddToPlaylist.isVisible = !show
        binding.btnBack.isVisible = show
    }

    private fun createPlaylist() {
        // The name is trimmed, so "  Road  " becomes "Road"; a blank name does nothing and leaves
        // the form open.
        val name = getBinding().inputPlaylistName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        showCreateForm(false)
        addViewModel.processEvent(AddToPlaylistEvent.CreatePlaylist(name))
    }

    private fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.AddedSuccessfully -> MessageUtils.showSnackbar(
                activity,
                resources.getQuantityString(R.plurals.tracks_count, effect.tracksSize, effect.tracksSize)
            )
            is ViewEffect.ConfirmAdding -> ConfirmationDialog.newConfirmationDialog(
                title = effect.data.name,
                subtitle = getString(R.string.playlist_name_taken),
                description = null,
                confirmText = getString(R.string.add_to_playlist),
                confirmAction = { addTo(effect.data) },
                cancelText = getString(R.string.cancel)
            ).show(childFragmentManager, ConfirmationDialog::class.java.simpleName)
        }
    }

    private fun close() {
        // Removes the top entry of the parent's back stack, which is how the fragment leaves both
        // after Done and on close.
        parentFragmentManager.popBackStack()
    }
}
