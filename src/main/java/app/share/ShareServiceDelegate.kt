package app.share

import app.content.SharingInfo

/**
 * Told the outcome of a share: which app the user chose and what was shared.
 */
interface ShareServiceDelegate {
    fun onShareResult(sharingAppName: String?, sharingInfo: SharingInfo?)

    /** The name the share texts give the sharing app; null leaves the default. */
    fun getSharingAppName(): String? = null
}
