/*
 * Builds a DownloadInfo from release details by copying five accessor values in constructor order.
 */
package app.download

import app.release2.ReleaseDetailsData

fun ReleaseDetailsData.downloadInfo(): DownloadInfo {
    return DownloadInfo(
        getReleaseIdValue(),
        getContainerKind(),
        getArtistNameText(),
        getSubtitleText(),
        getDateText()
    )
}
