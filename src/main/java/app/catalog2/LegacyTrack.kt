package app.catalog2

import app.playback7.ReleaseContainer

/**
 * setImageUrl has an empty default body, so implementations that don't override it discard the
 * URL.
 */
@Deprecated("Use Track entity instead")
interface LegacyTrack : ReleaseContainer {
    val orderId: String?

    val songTitle: String?

    /**
     * @deprecated To be compatible with LP
     */
    @Deprecated("To be compatible with LP")
    open fun setImageUrl(url: String?)
    {
        //NOP on purpose
    }

}
