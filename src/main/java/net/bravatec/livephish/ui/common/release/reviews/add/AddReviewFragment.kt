/*
 * Wires the review form to AddReviewViewModel. Each edit of either field sends InputChanged with
 * both texts, and the view model answers with a ViewState that render maps to the loading view and
 * the submit button. Submit sends both texts with the release id. A Submitted state shows a toast
 * and closes the form. Error effects come on a separate flow and open dialogs. The release is read
 * from the arguments that newInstance sets.
 */
package net.bravatec.livephish.ui.common.release.reviews.add

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.actions.ActionHelper
import app.databinding.AddReviewFragmentBinding
import app.mvi.BaseViewModel
import app.release.ReleaseData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel.Effect
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel.ReviewEvent
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewViewModel.ViewState

/**
 * The review form of one release: a name and a review; submit is enabled once both are filled.
 */
@AndroidEntryPoint
class AddReviewFragment : ReviewAddBaseFragment<AddReviewFragmentBinding, ViewState>(AddReviewFragmentBinding::inflate) {

    companion object {
        private const val ARG_RELEASE = "release"

        /**
         * The ReleaseData is stored as a Parcelable, and release reads it back the same way.
         */
        fun newInstance(data: ReleaseData): AddReviewFragment = AddReviewFragment().apply {
            arguments = bundleOf(ARG_RELEASE to data)
        }
    }

    private val addReviewViewModel: AddReviewViewModel by viewModels()

    override val viewModel: BaseViewModel<*, ViewState>
        get() = addReviewViewModel

    /**
     * The form closes itself with an exit on the router holding it. A back() there would ask the
     * screen on top, this form, to go back again: on the main router (the page's add-review row)
     * that never ends.
     */
    override fun navigateBack() = ActionHelper.withHost(this) { it.exit() }

    /**
     * Read from the arguments on every access; it throws when there are no arguments or no release
     * in them.
     */
    private val release: ReleaseData
        get() = requireArguments().getParcelable(ARG_RELEASE)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.releasePreview.setup(release)
        binding.buttonBack.setOnClickListener { navigateBack() }
        // Both fields report every change, so the view model always receives the pair; a null text
        // is passed on as null.
        binding.editName.doAfterTextChanged { onInputChanged() }
        binding.editReview.doAfterTextChanged { onInputChanged() }
        binding.buttonSubmit.setOnClickListener {
            addReviewViewModel.processEvent(
                ReviewEvent.SubmitReview(
                    binding.editName.text?.toString().orEmpty(),
                    binding.editReview.text?.toString().orEmpty(),
                    release.id
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED, so dialogs are not
            // opened on a stopped screen.
            addReviewViewModel.effects.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { effect ->
                when (effect) {
                    Effect.NoConnectionError -> showOfflineDialog()
                    Effect.UnexpectedError -> showErrorDialog()
                }
            }
        }
    }

    private fun onInputChanged() {
        val binding = getBinding()
        addReviewViewModel.processEvent(
            ReviewEvent.InputChanged(binding.editName.text?.toString(), binding.editReview.text?.toString())
        )
    }

    override fun render(state: ViewState) {
        val binding = getBinding()
        binding.viewLoading.isVisible = state == ViewState.Submitting
        // The button is enabled only in ViewState.Enabled, so it stays disabled while Submitting
        // and after Submitted, and a second tap cannot send the review again.
        binding.buttonSubmit.isEnabled = state == ViewState.Enabled
        if (state == ViewState.Submitted) {
            Toast.makeText(requireContext(), R.string.review_submitted, Toast.LENGTH_SHORT).show()
            // Closes through the router exit described on navigateBack.
            navigateBack()
        }
    }
}
