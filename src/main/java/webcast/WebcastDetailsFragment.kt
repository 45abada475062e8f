/*
 * Shows one webcast's details, fetched by its id through WebcastDetailsViewModel. newInstance puts
 * the id in the arguments, and the injected assisted factory builds the view model from that id.
 * The view model receives Load when the view is created and on swipe-to-refresh. render maps each
 * State onto the loading view, the status view, the offline dialog or bindWebcast.
 */
package webcast

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common.loadCover
import app.mvi.BaseViewModel
import app.share.ShareService
import app.stash.di.FragmentRouterContract
import app.databinding.WebcastDetailsFragmentBinding
import app.util2.setTextOrHide
import app.webcast.WebcastData
import app.webcast.videoQualityDrawableRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.R
import webcast.WebcastDetailsViewModel.Event
import webcast.WebcastDetailsViewModel.State

/**
 * One webcast: cover, artist, venue, date, quality, its notes, a watch button and share.
 */
@AndroidEntryPoint
class WebcastDetailsFragment :
    HiltViewBindingFragment<WebcastDetailsFragmentBinding, State>(WebcastDetailsFragmentBinding::inflate) {

    companion object {
        private const val ARG_WEBCAST_ID = "webcast_id"

        fun newInstance(webcastId: String): WebcastDetailsFragment = WebcastDetailsFragment().apply {
            arguments = bundleOf(ARG_WEBCAST_ID to webcastId)
        }
    }

    @Inject lateinit var navigator: FragmentRouterContract

    @Inject lateinit var shareService: ShareService

    @Inject lateinit var viewModelFactory: WebcastDetailsViewModelAssistedFactory

    /**
     * Throws IllegalArgumentException when the id argument is missing.
     */
    private val webcastId: String
        get() = requireArguments().getString(ARG_WEBCAST_ID)
            ?: throw IllegalArgumentException("Missing webcast id")

    /**
     * Created on first access with the assisted factory and this fragment's webcast id, and kept
     * by the ViewModel store across configuration changes.
     */
    private val detailsViewModel: WebcastDetailsViewModel by viewModels {
        viewModelFactory { initializer { viewModelFactory.create(webcastId) } }
    }

    override val viewModel: BaseViewModel<*, State>
        get() = detailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.backButton.setOnClickListener { navigateBack() }
        binding.swipeLayout.setOnRefreshListener { detailsViewModel.processEvent(Event.Load) }
        // The share button stays hidden until a loaded webcast has non-blank share text.
        binding.shareButton.isVisible = false
        detailsViewModel.processEvent(Event.Load)
    }

    override fun render(state: State) {
        val binding = getBinding()
        // Every state clears the swipe spinner, whichever branch follows.
        binding.swipeLayout.isRefreshing = false
        when (state) {
            State.Initial -> Unit
            State.Loading -> binding.loadingView.isVisible = true
            is State.Loaded -> {
                binding.loadingView.isVisible = false
                bindWebcast(state.webcast)
            }
            State.NotFound -> {
                binding.loadingView.isVisible = false
                binding.statusView.showTextStatus(getString(R.string.error), getString(R.string.error_common))
            }
            State.Offline -> {
                binding.loadingView.isVisible = false
                showOfflineDialog()
            }
            State.Error -> {
                binding.loadingView.isVisible = false
                binding.statusView.showDefaultError()
            }
        }
    }

    private fun bindWebcast(data: WebcastData) {
        val binding = getBinding()
        val header = binding.detailsHeader
        binding.titleText.text = data.artistName
        header.artistName.text = data.artistName
        // Name and location are joined on a newline with nulls left out. A name alone gives just
        // the name, and both null give an empty string.
        header.venueText.setTextOrHide(listOfNotNull(data.venueName, data.venueLocation).joinToString("\n"))
        header.dateText.text = data.date
        // Date and live label exclude each other: a live webcast shows only the live label, and
        // one that is not live shows its date when that is non-empty.
        header.dateText.isVisible = !data.isLive && !data.date.isNullOrEmpty()
        header.liveNowText.isVisible = data.isLive
        val quality = data.videoQualityDrawableRes()
        // A drawable id of 0 means no quality icon; the image is set only for a real resource.
        header.qualityIcon.isVisible = quality != 0
        if (quality != 0) header.qualityIcon.setImageResource(quality)
        // With no image URL the cover is left as it is.
        data.imageUrl?.let { header.coverImage.loadCover(it) }
        header.watchButton.isVisible = data.canWatch
        header.watchButton.setOnClickListener { navigator.openShow(data) }
        val notes = data.webcast?.freeWebcastNotes
        // Title and body show only for non-blank notes; null notes become empty text.
        binding.notesTitle.isVisible = !notes.isNullOrBlank()
        binding.notesBody.isVisible = !notes.isNullOrBlank()
        binding.notesBody.text = notes.orEmpty()
        val shareText = data.webcast?.shareText
        binding.shareButton.isVisible = !shareText.isNullOrBlank()
        binding.shareButton.setOnClickListener {
            // Sends the share text as plain text through the system chooser, which has no title.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(send, null))
        }
    }
}
