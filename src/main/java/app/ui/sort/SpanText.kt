/*
 * Holds one piece of text with a span type, linked back to the span before it. A whole chain can
 * travel through a Parcel because each link is written in turn.
 */
package app.ui.sort

import android.os.Parcel
import android.os.Parcelable
import net.bravatec.livephish.R
import parcel.ClassAnnotation

@ClassAnnotation
data class SpanText(
    val text: String,
    val type: SpanType,
    val prevSpanText: SpanText?
) : Parcelable {
    /**
     * Adds this text's length to the lengths of all earlier spans. With "ab" followed by "cde",
     * the second span has precedingLength 2 and totalLength 5.
     */
    val totalLength: Int
        get() = precedingLength + text.length

    val precedingLength: Int
        get() = prevSpanText?.totalLength ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(type.name)
        // A 0/1 flag marks whether a previous span follows, so the chain is written newest first
        // and read back recursively in the same order.
        if (prevSpanText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prevSpanText.writeToParcel(dest, flags)
        }
    }

    enum class SpanType(val color: Int) {
        None(-1),
        Weblink(R.color.dialog_weblink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpanText> = SpanTextCreator()
    }

    class SpanTextCreator : Parcelable.Creator<SpanText> {
        override fun createFromParcel(source: Parcel): SpanText {
            return SpanText(
                source.readString()!!,
                SpanType.valueOf(source.readString()!!),
                if (source.readInt() == 0) {
                    null
                } else {
                    CREATOR.createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int): Array<SpanText?> {
            return arrayOfNulls(size)
        }
    }
}
