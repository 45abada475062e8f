/*
 * Shows one playlist's name in an input field and its tracks in a RecyclerView whose rows can be
 * dragged and removed. Edits stay in TrackAdapter until Save. save() then sends the adapter's
 * current list to EditPlaylistViewModel as a Save or Delete event. State arrives through render(),
 * and errors arrive as effects collected in onViewCreated().
 */
package app.editplaylist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MessageUtils
import app.databinding.EditPlaylistFragmentBinding
import app.editplaylist.EditPlaylistViewModel.EditEffect
import app.editplaylist.EditPlaylistViewModel.EditEvent
import app.editplaylist.EditPlaylistViewModel.EditState
import app.mvi.BaseViewModel
import app.share.ShareService
import app.stash.di.FragmentRouterContract
import app.tracks.TrackAdapter
import app.tracks.TrackClickListener
import app.tracks.TrackData
import app.tracks.TrackItemTouchCallback
import app.tracks.TrackViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R

/**
 * Edits one playlist: its name, the order of its tracks (drag) and which tracks it keeps
 * (remove). Save writes both; a playlist left with no tracks is deleted.
 */
@AndroidEntryPoint
class EditPlaylistFragment :
    BaseHiltBindingFragment<EditPlaylistFragmentBinding, EditState>(EditPlaylistFragmentBinding::inflate) {

    /**
     * The playlist id is kept in the fragment arguments, which Android restores when the fragment
     * is recreated; newInstance is where it is set.
     */
    companion object {
        private const val ARG_PLAYLIST_ID = "playlist_id"

        fun newInstance(playlistId: String): EditPlaylistFragment = EditPlaylistFragment().apply {
            arguments = bundleOf(ARG_PLAYLIST_ID to playlistId)
        }
    }

    @Inject lateinit var navigator: FragmentRouterContract

    @Inject lateinit var shareService: ShareService

    @Inject lateinit var viewModelFactory: PlaylistFactoryProvider

    /**
     * The id is read from the arguments on each access. Arguments that lack the id cause an
     * IllegalArgumentException the first time the view model is needed.
     */
    private val playlistId: String
        get() = requireArguments().getString(ARG_PLAYLIST_ID)
            ?: throw IllegalArgumentException("Missing playlist id")

    /**
     * The factory lambda runs on first access, so the view model is created for this fragment's
     * playlist id and reused on later accesses.
     */
    private val editViewModel: EditPlaylistViewModel by viewModels {
        viewModelFactory.createFactory(playlistId)
    }

    override val viewModel: BaseViewModel<*, EditState>
        get() = editViewModel

    private val trackListener = object : TrackClickListener {
        override fun onTrackOptionClicked(data: TrackData, itemPosition: Int) {
            // The row is removed only from the adapter; nothing reaches the view model until Save.
            // A negative position is ignored, so only a row still in the list is removed.
            if (itemPosition >= 0) trackAdapter.removeTrack(itemPosition)
        }

        override fun onDragStarted(viewHolder: TrackViewHolder) {
            touchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Both are lazy because trackListener, declared above, refers to them, and they resolve on
     * first use. The same adapter and helper outlive a view recreation, and onViewCreated
     * reattaches the helper to each new RecyclerView.
     */
    private val trackAdapter: TrackAdapter by lazy { TrackAdapter(trackListener) }
    private val touchHelper: ItemTouchHelper by lazy { ItemTouchHelper(TrackItemTouchCallback(trackAdapter)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.textTitle.setText(R.string.edit_playlist)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = trackAdapter
        touchHelper.attachToRecyclerView(binding.recyclerView)
        binding.btnClose.setOnClickListener { navigateBack() }
        binding.btnSave.setOnClickListener { save() }
        // Effects are collected only while the view is at least STARTED. Below that state,
        // collection is cancelled, and it starts again when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            editViewModel.getEffects()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEffect(it) }
        }
        // This event is sent on every view creation, so coming back to the screen loads the
        // playlist again.
        editViewModel.processEvent(EditEvent.LoadEvent)
    }

    override fun render(state: EditState) {
        val binding = getBinding()
        when (state) {
            EditState.InitialState -> Unit
            EditState.LoadingState -> showLoading()
            EditState.SavedState -> {
                hideLoading()
                navigateBack()
            }
            is EditState.LoadedData -> {
                hideLoading()
                binding.recyclerView.isVisible = true
                // The name is filled in only while the field is empty, so a later LoadedData does
                // not overwrite a name the user has typed.
                if (binding.inputPlaylistName.text.isNullOrEmpty()) {
                    binding.inputPlaylistName.setText(state.playlistName)
                }
                // Each row is copied with editState set to Edit before the adapter receives it.
                trackAdapter.submitList(state.data.map { it.copy(editState = TrackData.EditState.Edit) })
            }
        }
    }

    private fun save() {
        // A null text becomes an empty name, and surrounding spaces are trimmed.
        val name = getBinding().inputPlaylistName.text?.toString()?.trim().orEmpty()
        val tracks = trackAdapter.getTracks().toList()
        // toList() copies the adapter's tracks, so later changes in the list do not alter the
        // event. If all three tracks of a playlist are removed, for example, Delete is sent with
        // the empty list and the typed name is not used.
        if (tracks.isEmpty()) {
            editViewModel.processEvent(EditEvent.Delete(tracks))
        } else {
            editViewModel.processEvent(EditEvent.Save(name, tracks))
        }
    }

    private fun handleEffect(effect: EditEffect) {
        // The loading indicator shown for the request is hidden before any effect's message
        // appears.
        hideLoading()
        when (effect) {
            EditEffect.NoConnectionEffect -> showOfflineDialog()
            EditEffect.UnexpectedErrorEffect -> showErrorDialog()
            EditEffect.NameTakenEffect -> MessageUtils.showSnackbarWithResId(activity, R.string.playlist_name_taken)
        }
    }
}
