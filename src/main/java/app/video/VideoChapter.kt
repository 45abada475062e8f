/*
 * Parcelable chapter marker made of a title, a start time in milliseconds and a UUID. Equality and
 * hashing ignore the title and start time. Two chapters built with the same title and start but
 * default UUIDs are therefore unequal, while a copy with an edited title still equals its
 * original. The parcel holds title, start and UUID in that order, and the creator reads them back
 * in the same order.
 */
package app.video

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

import parcel.ClassAnnotation

import ui.timebar.Chapter

@ClassAnnotation
data class VideoChapter(
    override var title: String?,
    override val startTimeMs: Long,
    val uuid: UUID = UUID.randomUUID()
) : Chapter, Parcelable {

    override fun describeContents(): Int = 0

    // Chapters are identified by their UUID only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoChapter

        return this.uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeLong(startTimeMs)
        dest.writeSerializable(uuid)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoChapter> =
            object : Parcelable.Creator<VideoChapter> {
                // Arguments are read in the order writeToParcel wrote them. Reordering them would
                // misread the parcel.
                override fun createFromParcel(src: Parcel): VideoChapter =
                    VideoChapter(src.readString(), src.readLong(), src.readSerializable() as UUID)

                override fun newArray(size: Int): Array<VideoChapter?> = arrayOfNulls(size)
            }
    }
}
