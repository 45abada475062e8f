/*
 * Shows a playlist's download state as one of three children: a download button, a done mark or a
 * progress bar. updateStatus picks which child is visible, and the listener setters route clicks
 * on these children to the caller's callbacks.
 */
package net.bravatec.livephish.ui.stash.playlistDetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.DownloadStatusIconBinding
import app.playlist.PlaylistDetailsLoadedData.DownloadStatus

class DownloadStatusIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with attachToParent true adds the layout's children straight into this
     * FrameLayout.
     */
    private val binding: DownloadStatusIconBinding = DownloadStatusIconBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun updateStatus(downloadStatus: DownloadStatus) {
        // A status matching none of the three checks hides all three children.
        binding.downloadImageView.visibility = if (downloadStatus == DownloadStatus.NotDownloaded) View.VISIBLE else View.GONE
        binding.downloadDoneImageView.visibility = if (downloadStatus == DownloadStatus.Downloaded) View.VISIBLE else View.GONE
        binding.playlistProgressBar.visibility = if (downloadStatus is DownloadStatus.InProgress) View.VISIBLE else View.GONE

        // Progress is only written for InProgress, so the hidden bar otherwise keeps its last
        // value.
        if (downloadStatus is DownloadStatus.InProgress) {
            binding.playlistProgressBar.progress = downloadStatus.progress
        }
    }

    fun setDownloadListener(onClick: () -> Unit) {
        binding.downloadImageView.setOnClickListener { onClick() }
    }

    /**
     * A click on the progress bar during a download also calls this remove callback.
     */
    fun setRemoveDownloadListener(onClick: () -> Unit) {
        binding.downloadDoneImageView.setOnClickListener { onClick() }
        binding.playlistProgressBar.setOnClickListener { onClick() }
    }
}
