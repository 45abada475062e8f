package barcodescanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The show a redeemed ticket code added to My Stash. The scanner sends it to MainActivity, which
 * opens the release and shows it in StashAddedDialog. A release id of "0" is a multipass.
 */
@Parcelize
data class ScanData(
    val releaseId: String,
    val artistName: String? = null,
    val date: String? = null,
    val venueName: String? = null,
    val city: String? = null,
    val state: String? = null
) : Parcelable
