/*
 * Holds a rich-button template and its buttons, and moves them through a Parcel and, per button,
 * into JSON. Both parcel formats are written by hand: each writeToParcel fixes a field order that
 * its Creator must read back in exactly the same order, with int flags and counts for nullable
 * fields and lists. shouldRenderSystemButtons decides whether the buttons are plain enough for
 * system actions or need the custom layout.
 */
package com.salesforce.marketingcloud.push.buttons

import android.os.Parcel
import android.os.Parcelable

import com.salesforce.marketingcloud.push.data.Action
import com.salesforce.marketingcloud.push.data.Style
import com.salesforce.marketingcloud.push.data.Template
import com.salesforce.marketingcloud.push.data.Text
import com.salesforce.marketingcloud.push.data.View

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class RichButtonTemplate(
  val items: List<RichButton>,
  override val style: Style? = null
) : Template {

  /**
   * For this template the identifier is always null and the type is always RichButtons; neither is
   * written to the parcel.
   */
  override val identifier: String? = null
  override val type: Template.Type = Template.Type.RichButtons

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The layout is the button count, then each button written inline through its own
    // writeToParcel with no class header, then the style. Creator below reads the count first and
    // rebuilds each button via RichButton.CREATOR.
    dest.writeInt(items.size)
    items.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeParcelable(style, flags)
  }

  override fun toString(): String {
    return "RichButtonTemplate(items=$items)"
  }

  /**
   * The default of a single OpenApp action applies only to direct construction; a parcel read
   * passes null explicitly when the actions flag is 0.
   */
  data class RichButton(
    val identifier: String,
    val title: Text? = null,
    val icon: String? = null,
    override val style: Style? = null,
    override val actions: List<Action>? = listOf(Action.OpenApp)
  ) : View, Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(identifier)
      // A 0/1 flag precedes the title so the reader knows whether a Text follows. For example, a
      // button with no title and null actions writes id, 0, icon, style, 0.
      if (title == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        title.writeToParcel(dest, flags)
      }
      dest.writeString(icon)
      dest.writeParcelable(style, flags)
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

    class Creator : Parcelable.Creator<RichButton> {
      override fun createFromParcel(parcel: Parcel): RichButton {
        // The arguments are evaluated left to right, which matches the write order: identifier,
        // title flag and title, icon, style, then actions flag, count and actions.
        return RichButton(parcel.readString()!!,
                          if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
                          parcel.readString(),
                          parcel.readParcelable(RichButton::class.java.classLoader),
                          if (parcel.readInt() == 0) {
                            null
                          } else {
                            val size = parcel.readInt()
                            val items = ArrayList<Action>(size)
                            repeat(size, {
                              items.add(parcel.readParcelable<Action>(RichButton::class.java.classLoader))
                            })
                            items
                          })
      }

      override fun newArray(size: Int): Array<RichButton?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<RichButton> = Creator()
    }

    /**
     * The keys are short codes, and a null field is left out rather than written as JSON null. An
     * empty actions list still produces an empty "ac" array.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
      put("id", identifier)
      title?.let {
        put("ti", Text.toJson(it))
      }
      icon?.let {
        put("ic", it)
      }
      style?.let {
        put("s", Style.toJson(it))
      }
      actions?.let { list ->
        put("ac", JSONArray(ArrayList<JSONObject>(list.size).apply {
          list.forEach {
            add(it.toJson())
          }
        }))
      }
    }

    override fun toString(): String {
      return "RichButton(identifier=$identifier, title=$title, icon=$icon, style=$style, action=$actions)"
    }
  }

  class Creator : Parcelable.Creator<RichButtonTemplate> {
    override fun createFromParcel(parcel: Parcel): RichButtonTemplate {
      val size = parcel.readInt()
      val items = ArrayList<RichButton>(size)
      repeat(size, {
        items.add(RichButton.CREATOR.createFromParcel(parcel))
      })
      return RichButtonTemplate(items, parcel.readParcelable(RichButtonTemplate::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<RichButtonTemplate?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RichButtonTemplate> = Creator()

    /**
     *  Determine if the system should render the buttons instead of the SDK.
     *  System-generated buttons should be used when no button specifies a style, title style or icon.
     *  SDK generated buttons should be used otherwise.
     *
     *  This method will return true if
     *  - No button has a style set
     *  - AND no button has a title style set
     *  - AND no button has an icon set.
     */
    @JvmStatic
    fun shouldRenderSystemButtons(template: RichButtonTemplate): Boolean {
      // For example, an empty item list gives true, while two buttons of which only one sets an
      // icon give false.
      return !template.items.any { it.style != null || it.title?.style != null || it.icon != null }
    }
  }
}
