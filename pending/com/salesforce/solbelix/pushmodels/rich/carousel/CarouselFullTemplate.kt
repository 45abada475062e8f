/*
 * Models a full-screen carousel push template as an ordered list of items, a selected index and an
 * optional style, and converts it and each of its items to short-keyed JSON and to an Android
 * Parcel. CarouselParser builds templates from JSON and calls CarouselItem.toJson when turning a
 * template back into JSON. When parceling, the template writes the item count, then each item,
 * then selectedIndex and style. Each Creator reads fields back in exactly that order, so any
 * change to a writeToParcel method must be mirrored in its matching createFromParcel.
 */
package com.salesforce.solbelix.pushmodels.rich.carousel

import android.os.Parcel
import android.os.Parcelable

import com.salesforce.solbelix.pushmodels.data.Action
import com.salesforce.solbelix.pushmodels.data.Media
import com.salesforce.solbelix.pushmodels.data.Media.Companion.toJson
import com.salesforce.solbelix.pushmodels.data.PushView
import com.salesforce.solbelix.pushmodels.data.Style
import com.salesforce.solbelix.pushmodels.data.Style.Companion.toJson
import com.salesforce.solbelix.pushmodels.data.Template
import com.salesforce.solbelix.pushmodels.data.Text
import com.salesforce.solbelix.pushmodels.data.Text.Companion.toJson

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * selectedIndex defaults to DEFAULT_SELECTED_INDEX (0), the first item, and the constructor does
 * not check it against items.size.
 */
data class CarouselFullTemplate(
    val items: List<CarouselItem>,
    val selectedIndex: Int = DEFAULT_SELECTED_INDEX,
    override val style: Style? = null,
) : Template {

    companion object {
        const val DEFAULT_SELECTED_INDEX = 0
        @JvmField val CREATOR: Parcelable.Creator<CarouselFullTemplate> = Creator()
    }

    /**
     * This template always reports a null identifier, and its type is fixed to CarouselFull, the
     * value hydrate writes under "t".
     */
    override val identifier: String? get() = null

    override val type: Template.Type get() = Template.Type.CarouselFull

    override fun toString(): String = "CarouselFullTemplate(items=$items, selectedIndex=$selectedIndex)"

    /**
     * identifier and media are required, while title, subTitle and style may be null; actions
     * defaults to a single OpenApp action when the argument is omitted.
     */
    data class CarouselItem(
        val identifier: String,
        val media: Media,
        val title: Text? = null,
        val subTitle: Text? = null,
        override val style: Style? = null,
        override val actions: List<Action>? = listOf(Action.OpenApp)
    ) : Parcelable, PushView {

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CarouselItem> = Creator()
        }

        /**
         * Null optional fields are left out rather than written as JSON null, so a reader sees
         * only "id" and "md" for a bare item; an empty actions list still produces "ac": [].
         */
        @Throws(JSONException::class)
        fun toJson(): JSONObject = with(JSONObject()) {
            put("id", identifier)
            put("md", media.toJson())
            title?.let { put("ti", title.toJson()) }
            subTitle?.let { put("sti", subTitle.toJson()) }
            style?.let { put("s", style.toJson()) }
            actions?.let { put("ac", JSONArray(actions.map { it.toJson()})) }
            this
        }

        override fun toString(): String =
            "CarouselItem(identifier=$identifier, title=$title, subTitle=$subTitle, media=$media, style=$style, action=$actions)"

        override fun describeContents(): Int = 0

        /**
         * Parcel layout: id string, media, a 0/1 flag followed by each present Text, style, then
         * for actions a 0/1 flag, a count and each action.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(identifier)
                media.writeToParcel(this, flags)
                if (title != null) {
                    writeInt(1)
                    title.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
                if (subTitle != null) {
                    writeInt(1)
                    subTitle.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
                // writeParcelable records null itself, so style needs no separate presence flag,
                // unlike title and subTitle.
                writeParcelable(style, flags)
                // A null list is written as 0, while an empty list is written as 1 then 0, so the
                // reader can tell the two apart.
                if (actions != null) {
                    writeInt(1)
                    writeInt(actions.size)
                    actions.forEach {
                        writeParcelable(it, flags)
                    }
                } else {
                    writeInt(0)
                }
            }
        }

        class Creator : android.os.Parcelable.Creator<CarouselItem> {
            /**
             * Arguments are read in the same order writeToParcel wrote them, and each 0 flag
             * produces null without reading any further data.
             */
            override fun createFromParcel(parcel: Parcel): CarouselItem {
                return CarouselItem(
                    parcel.readString()!!,
                    Media.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        Text.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        Text.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readParcelable(CarouselItem::class.java.classLoader),
                    if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        val list = ArrayList<Action?>(count)
                        for (i in 0 until count) {
                            list.add(parcel.readParcelable<Action>(CarouselItem::class.java.classLoader))
                        }
                        // readParcelable returns Action?, so the list is built as Action? and cast
                        // to List<Action> without checking each element.
                        @Suppress("UNCHECKED_CAST")
                        list as List<Action>
                    }
                )
            }

            override fun newArray(size: Int): Array<CarouselItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int = 0

    /**
     * For example, two items are written as 2, item 0, item 1, then selectedIndex and style.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedIndex)
        parcel.writeParcelable(style, flags)
    }

    class Creator : android.os.Parcelable.Creator<CarouselFullTemplate> {
        override fun createFromParcel(parcel: Parcel): CarouselFullTemplate {
            return CarouselFullTemplate(
                parcel.run {
                    // The count comes first, so exactly that many items are read before
                    // selectedIndex and style follow.
                    val size = readInt()
                    val list = mutableListOf<CarouselItem>()
                    for (i in 0 until size) {
                        list.add(CarouselItem.CREATOR.createFromParcel(this))
                    }
                    list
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
