package app.playback.model2

import android.os.Parcelable

// Where in the app a playback was started.
@kotlinx.parcelize.Parcelize
data class PlaybackSourceData(
    @com.google.gson.annotations.SerializedName("page")
    var page: String,

    @com.google.gson.annotations.SerializedName("section")
    var section: String? = null,

    @com.google.gson.annotations.SerializedName("releaseId")
    var releaseId: String? = null,

    @com.google.gson.annotations.SerializedName("artistId")
    var artistId: String? = null,
) : Parcelable
