/*
 * Models a full carousel push template: a list of items, the index of the item shown first, and an
 * optional style. Each CarouselItem can be written to a Parcel and to JSON with short keys. Each
 * Creator reads a Parcel back in exactly the order its writeToParcel wrote it. The template writes
 * its item count, then each item inline, so reading depends on every item consuming exactly the
 * bytes it wrote.
 */
package com.salesforce.marketingcloud.push.carousel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo
import com.salesforce.marketingcloud.push.data.Action
import com.salesforce.marketingcloud.push.data.Media
import com.salesforce.marketingcloud.push.data.Style
import com.salesforce.marketingcloud.push.data.Template
import com.salesforce.marketingcloud.push.data.Text
import com.salesforce.marketingcloud.push.data.View
import org.json.JSONArray
import org.json.JSONObject

/**
 * Represents a full Carousel push notification.
 *
 * @property items a [List] of the carousel's [CarouselFullTemplate.CarouselItem]s.
 * @property selectedIndex the default item of the carousel.
 * @property style a [Style] for this template.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class CarouselFullTemplate(
    val items: List<CarouselItem>,
    val selectedIndex: Int = DEFAULT_SELECTED_INDEX,
    override val style: Style? = null
) : Template {
    /**
     * These are declared in the body, so the generated equals, hashCode and copy ignore them;
     * identifier is always null and type is always CarouselFull.
     */
    override val identifier: String? = null
    override val type: Template.Type = Template.Type.CarouselFull

    /**
     *
     * @property identifier a [String] identifier for this item.
     * @property media a [Media] for this item.
     * @property title a [Text] describing this item.
     * @property subTitle a [Text] describing this item.
     * @property style a [Style] for this item.
     * @property actions a [List] containing [Action]s represented by this item.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    data class CarouselItem(
        val identifier: String,
        val media: Media,
        val title: Text? = null,
        val subTitle: Text? = null,
        override val style: Style? = null,
        override val actions: List<Action>? = listOf(Action.OpenApp)
    ) : Parcelable, View {

        override fun describeContents(): Int = 0

        /**
         * The order is identifier, media, title flag and title, subtitle flag and subtitle, style,
         * then the actions block, and createFromParcel must read it in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            media.writeToParcel(dest, flags)
            // Text is written through its own writeToParcel, so a leading 0 or 1 tells the reader
            // whether a Text follows.
            if (title == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                title.writeToParcel(dest, flags)
            }

            if (subTitle == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                subTitle.writeToParcel(dest, flags)
            }

            // writeParcelable can encode null on its own, so style needs no presence flag.
            dest.writeParcelable(style, flags)
            // Null and empty are kept apart: null writes 0, an empty list writes 1 then 0, and two
            // actions write 1, 2, then both parcelables.
            if (actions == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(actions.size)
                actions.forEach { action ->
                    dest.writeParcelable(action, flags)
                }
            }
        }

        /**
         * Null title, subtitle, style or actions are left out of the object rather than written as
         * JSON null.
         */
        fun toJson(): JSONObject = JSONObject().apply {
            put("id", identifier)
            put("md", Media.toJson(media))
            title?.let { put("ti", Text.toJson(it)) }
            subTitle?.let { put("sti", Text.toJson(it)) }
            style?.let { put("s", Style.toJson(it)) }
            actions?.let { put("ac", JSONArray(actions.map { it.toJson() })) }
        }

        override fun toString(): String =
            "CarouselItem(identifier=$identifier, title=$title, subTitle=$subTitle, media=$media, style=$style, action=$actions)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CarouselItem> = Creator()
        }

        class Creator : Parcelable.Creator<CarouselItem> {
            /**
             * Constructor arguments are evaluated left to right, so each read happens in the order
             * the writer used; readString()!! throws if the identifier came back null.
             */
            override fun createFromParcel(parcel: Parcel): CarouselItem {
                return CarouselItem(
                    parcel.readString()!!,
                    Media.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(CarouselItem::class.java.classLoader),
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        // readParcelable returns a nullable value, so the list is built as Action?
                        // and cast to List<Action> unchecked.
                        @Suppress("UNCHECKED_CAST")
                        (ArrayList<Action?>(count).also { list ->
                            repeat(count) {
                                list.add(parcel.readParcelable(CarouselItem::class.java.classLoader))
                            }
                        } as List<Action>)
                    }
                )
            }

            override fun newArray(size: Int): Array<CarouselItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For three items this writes 3, the three items inline, selectedIndex, then style.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(selectedIndex)
        dest.writeParcelable(style, flags)
    }

    /**
     * Style is left out of this text.
     */
    override fun toString(): String = "CarouselFullTemplate(items=$items, selectedIndex=$selectedIndex)"

    companion object {
        /**
         * Zero selects the first item.
         */
        const val DEFAULT_SELECTED_INDEX = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CarouselFullTemplate> = Creator()
    }

    class Creator : Parcelable.Creator<CarouselFullTemplate> {
        override fun createFromParcel(parcel: Parcel): CarouselFullTemplate {
            return CarouselFullTemplate(
                MutableList(parcel.readInt()) {
                    CarouselItem.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readParcelable(CarouselFullTemplate::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CarouselFullTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
