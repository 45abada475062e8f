/*
 * Holds the release id, container kind and display texts for DownloadDialog, parcelable so it fits
 * in fragment arguments.
 */
package app.download

import android.os.Parcelable
import app.playback7.PlaybackSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadInfo(
    val releaseId: String,
    val containerType: PlaybackSource,
    val artistName: String,
    val subtitle: String,
    val date: String
) : Parcelable
