/*
 * Shows a full-screen confirmation dialog for one release and, when confirmed, loads the release
 * on an IO coroutine and passes it to the injected catalog repository to add as a playlist.
 * Callers create it through newInstance, which stores a DownloadInfo in the arguments that
 * onCreateDialog reads back. Each outcome ends by dismissing the dialog with a snackbar or toast.
 * Success also publishes the new playlist id as a fragment result under
 * PLAYLIST_CREATED_REQUEST_KEY.
 */
package app.download

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.common.ErrorMessage
import app.common.MessageUtils
import app.container.PlaylistContainer
import app.container.ShowDetails
import app.core.ErrorHandler
import app.core.ValueCallback
import app.release2.LoadReleaseDetailsUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository
import app.databinding.DialogDownloadBinding
import timber.log.Timber

@AndroidEntryPoint
class DownloadDialog : BaseInjectedFragment() {

    @Inject
    lateinit var playlistCreator: CatalogRepository

    @Inject
    lateinit var releaseRepository: LoadReleaseDetailsUseCase

    /**
     * Uses commitAllowingStateLoss so that showing the dialog after state is saved does not throw;
     * any other IllegalStateException is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e, "Failed to show download dialog")
        }
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog's window exists by then; MATCH_PARENT in
        // both directions makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /////////////
    // DIALOG
    /////////////

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val contentView = requireActivity().layoutInflater.inflate(R.layout.dialog_download, null)
        // Arguments are expected to come from newInstance; without them nothing can be rendered,
        // so dialog creation fails immediately.
        val info = requireArguments().getParcelable<DownloadInfo>(KEY_INFO)
            ?: throw IllegalStateException("Missing data")
        val binding = DialogDownloadBinding.bind(contentView)
        binding.textArtist.text = info.artistName
        binding.textSubtitle.text = info.subtitle
        binding.textDate.text = info.date
        binding.buttonDownload.setOnClickListener { onDownloadClicked(binding, this, info, it) }
        binding.buttonCancel.setOnClickListener { onCancelClicked(this, it) }
        val dialog = builder.setView(contentView).create()
        // A transparent background and zero dim leave only the inflated layout visible, with no
        // default frame or darkened backdrop.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0f)
        }
        return dialog
    }

    private fun onDownloadClicked(binding: DialogDownloadBinding, dialog: DownloadDialog, info: DownloadInfo, view: View) {
        // Hiding both buttons and showing the loading view stops a second tap from starting
        // another download while one is running.
        binding.buttonDownload.visibility = View.GONE
        binding.buttonCancel.visibility = View.GONE
        binding.viewLoading.visibility = View.VISIBLE
        dialog.download(info.releaseId)
    }

    private fun onCancelClicked(dialog: DownloadDialog, view: View) {
        dialog.dismiss()
    }

    /////////////
    // PLAYLIST
    /////////////

    private fun download(releaseId: String): Job {
        // lifecycleScope cancels the job when the fragment's lifecycle is destroyed; loading runs
        // on IO, and UI calls switch back to Main.
        return lifecycleScope.launch(Dispatchers.IO) {
            val container = try {
                releaseRepository.loadRelease(releaseId)
            } catch (e: Exception) {
                Timber.e(e, "Failed to create playlist for release id $releaseId")
                withContext(Dispatchers.Main) {
                    MessageUtils.showSnackbarWithResId(requireActivity(), R.string.error_playlist_creating)
                    dismiss()
                }
                return@launch
            }

            // The outcome comes back two ways: the returned flag here, and the success or error
            // callback.
            val success = playlistCreator.addContainerToPlaylist(container, ValueCallback {
                onPlaylistCreated(this@DownloadDialog, container, it)
            }, ErrorHandler {
                onPlaylistError(this@DownloadDialog, it)
            })
            // The playlist was not created because the offline playlists limit is reached
            if (!success) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), R.string.offline_playlists_limit, Toast.LENGTH_LONG).show()
                    dismiss()
                }
            }
        }
    }

    private fun onPlaylistCreated(dialog: DownloadDialog, details: ShowDetails, playlist: PlaylistContainer) {
        try {
            // For example, a release with 12 tracks passes "12" into the string resource.
            MessageUtils.showSnackbar(dialog.requireActivity(), dialog.getString(R.string.songs_will_be_downloaded, details.tracks.size.toString()))
            // Listeners registered for PLAYLIST_CREATED_REQUEST_KEY receive the new playlist id
            // under KEY_PLAYLIST_ID.
            dialog.setFragmentResult(PLAYLIST_CREATED_REQUEST_KEY, bundleOf(KEY_PLAYLIST_ID to playlist.id))
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun onPlaylistError(dialog: DownloadDialog, error: ErrorMessage) {
        try {
            MessageUtils.showSnackbarWithResId(dialog.requireActivity(), R.string.error_playlist_creating)
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    companion object Factory {
        private const val KEY_INFO = "KEY_INFO"
        const val PLAYLIST_CREATED_REQUEST_KEY = "REQUEST_KEY_PLAYLIST_CREATED"
        const val KEY_PLAYLIST_ID = "KEY_PLAYLIST_ID"

        /**
         * The info lives in the fragment arguments rather than a field, so it survives the
         * fragment being recreated.
         */
        fun newInstance(info: DownloadInfo): DownloadDialog {
            val dialog = DownloadDialog()
            dialog.arguments = bundleOf(KEY_INFO to info)
            return dialog
        }
    }
}
