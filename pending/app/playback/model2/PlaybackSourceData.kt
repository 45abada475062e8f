package app.playback.model2

import android.os.Parcelable

// Where in the app a playback was started.
@dw.d_2
data class PlaybackSourceData(
    @kn.c_2("page")
    var page: String,

    @kn.c_2("section")
    var section: String? = null,

    @kn.c_2("releaseId")
    var releaseId: String? = null,

    @kn.c_2("artistId")
    var artistId: String? = null,
) : Parcelable
