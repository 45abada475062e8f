/*
 * Carries the settings for opening the video player and makes them Parcelable by hand.
 * writeToParcel writes the five fields in a fixed order, and ParcelCreator reads them back
 * positionally in that same order, so a change to one side must be mirrored on the other.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable
import app.catalog2.Webcast
import navigation.pathfinder.PathData
import app.playback.model2.PlaybackSourceData
import parcel.ClassAnnotation

@ClassAnnotation
data class VideoPlayerConfig(
    val videoContentType: ContentState,
    val playbackSource: PlaybackSourceData? = null,
    val pathData: PathData? = null,
    val containerId: String? = null,
    val webcast: Webcast? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // The content type is written without a presence check because createFromParcel
            // asserts it with !!, so it must never be null.
            writeParcelable(videoContentType, flags)
            writeParcelable(playbackSource, flags)
            // Presence flag, then the path data written inline
            if (pathData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pathData.writeToParcel(this, flags)
            }
            writeString(containerId)
            writeParcelable(webcast, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VideoPlayerConfig> {

        override fun createFromParcel(source: Parcel): VideoPlayerConfig = with(source) {
            // Arguments are read in write order and passed positionally, matching the
            // constructor's parameter order.
            VideoPlayerConfig(
                readParcelable(VideoPlayerConfig::class.java.classLoader)!!,
                readParcelable(VideoPlayerConfig::class.java.classLoader),
                if (readInt() != 0) {
                    PathData.CREATOR.createFromParcel(this)
                } else {
                    null
                },
                readString(),
                readParcelable(VideoPlayerConfig::class.java.classLoader),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VideoPlayerConfig>(size)
    }
}
