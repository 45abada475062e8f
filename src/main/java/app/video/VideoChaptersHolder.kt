/*
 * Wraps a chapter list so it can be parceled as one value. Writing puts the count first and then
 * each chapter's fields in list order. Reading takes the count and then builds that many chapters
 * through VideoChapter.CREATOR, which keeps the original order.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable

import parcel.ClassAnnotation

@ClassAnnotation
data class VideoChaptersHolder(
    val chapters: List<VideoChapter>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader depends on this count to know how many chapters follow.
        dest.writeInt(chapters.size)

        for (chapter in chapters) {
            chapter.writeToParcel(dest , flags)
        }
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoChaptersHolder> =
            object : Parcelable.Creator<VideoChaptersHolder> {
                override fun createFromParcel(src: Parcel): VideoChaptersHolder =
                    VideoChaptersHolder(
                        (0..<src.readInt())
                            .map { VideoChapter.CREATOR.createFromParcel(src) }
                    )

                override fun newArray(size: Int): Array<VideoChaptersHolder?> =
                    arrayOfNulls(size)
            }
    }
}
