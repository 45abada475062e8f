/*
 * Models a set of rich push buttons as a template that holds a list of buttons and an optional
 * style. Each button can be written to JSON under short keys and to an Android Parcel. Parcel
 * writes and reads must keep the same field order. The template writes its buttons inline, each
 * after the other, so its CREATOR rebuilds them by calling RichButton.CREATOR directly.
 * shouldRenderSystemButtons checks whether any button carries custom styling or an icon.
 */
package com.salesforce.marketingcloud.pushmodels.rich.buttons

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.pushmodels.data.Action
import com.salesforce.marketingcloud.pushmodels.data.PushView
import com.salesforce.marketingcloud.pushmodels.data.Style
import com.salesforce.marketingcloud.pushmodels.data.Template
import com.salesforce.marketingcloud.pushmodels.data.Text
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class RichButtonTemplate(
    val items: List<RichButton>,
    override val style: Style? = null
) : Template, Parcelable {

    data class RichButton(
        val identifier: String,
        val title: Text? = null,
        val icon: String? = null,
        override val style: Style? = null,
        override val actions: List<Action>? = listOf(Action.OpenApp)
    ) : Parcelable, PushView {
        @Throws(JSONException::class)
        fun toJson(): JSONObject = JSONObject().apply {
            put(ID, identifier)
            title?.let { put(TITLE, Text.toJson(it)) }
            icon?.let { put(ICON, it) }
            style?.let { put(STYLE, Style.toJson(it)) }
            actions?.run {
                put(ACTION, JSONArray(map { it.toJson() }))
            }
        }

        override fun toString(): String =
            "RichButton(identifier=$identifier, title=$title, icon=$icon, style=$style, action=$actions)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            // Text is written inline through its own writeToParcel rather than writeParcelable, so
            // a 0/1 presence flag has to record a null title.
            if (title == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                title.writeToParcel(dest, flags)
            }
            dest.writeString(icon)
            dest.writeParcelable(style, flags)
            // Actions are written as a flag, then a count, then each element, and createFromParcel
            // reads them back in exactly that order.
            if (actions == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(actions.size)
                actions.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RichButton> {
                // Reads follow writeToParcel's order: identifier, title flag plus Text, icon,
                // style, then actions. Because identifier is non-null when written, the !! holds
                // for parcels produced by writeToParcel.
                override fun createFromParcel(source: Parcel): RichButton = RichButton(
                    source.readString()!!,
                    if (source.readInt() == 0) null else Text.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readParcelable(RichButton::class.java.classLoader),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<Action>(size).apply {
                            for (i in 0 until size) {
                                // Throws if an action entry unparcels as null.
                                add(source.readParcelable(RichButton::class.java.classLoader)!!)
                            }
                        }
                    }
                )

                override fun newArray(size: Int): Array<RichButton?> = arrayOfNulls(size)
            }
            /**
             * The same short keys are read back by asButtonList, so changing one breaks the JSON
             * round trip between toJson and the parser.
             */
            internal const val TITLE = "ti"
            internal const val ICON = "ic"
            internal const val STYLE = "s"
            internal const val ACTION = "ac"
            internal const val ID = "id"
        }
    }

    override val type: Template.Type = Template.Type.RichButtons

    /**
     * Declared in the class body, so it is never parceled and plays no part in equals or hashCode;
     * after unparceling it is always null.
     */
    override var identifier: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichButtonTemplate) return false
        if (items != other.items) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out style, unlike equals and hashCode.
     */
    override fun toString(): String = "RichButtonTemplate(items=$items)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No marker separates the buttons, so the count has to come first. The template style
        // follows after every button.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(style, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RichButtonTemplate> {
            override fun createFromParcel(source: Parcel): RichButtonTemplate {
                // For example, two buttons are read as the int 2, then all fields of button 1,
                // then all fields of button 2, and finally the style.
                val size = source.readInt()
                val items = ArrayList<RichButton>(size)
                for (i in 0 until size) {
                    items.add(RichButton.CREATOR.createFromParcel(source))
                }
                return RichButtonTemplate(
                    items,
                    source.readParcelable(RichButtonTemplate::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RichButtonTemplate?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun shouldRenderSystemButtons(template: RichButtonTemplate): Boolean =
            template.items.all { it.style == null && (it.title?.style == null && it.icon == null) }
    }
}
