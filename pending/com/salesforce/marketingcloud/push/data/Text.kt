package com.salesforce.marketingcloud.push.data

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.internal.nullIfEmpty
import com.salesforce.marketingcloud.push.MissingFieldException
import org.json.JSONException
import org.json.JSONObject

/**
 * A [Text] element portrays a text value, often a title, message body, or a button label.
 *
 * <p><strong>Json Structure</strong>
 * <pre>{@code
 *   {
 *     "tx": "(required) The text to display",
 *
 *     "s": {
 *       // Style of the text, see [Style]
 *     }
 *   }
 * }</pre>
 * </p>
 */
data class Text(
  /** The text to display */
  val text: String,

  /** Dynamic text format configuration. */
  override val style: Style.StyleImpl? = null,

  /** The actions of the text */
  override val actions: List<Action>? = emptyList()
) : View, Parcelable {

  override fun describeContents() = 0

  override fun toString(): String {
    return "Text(text=$text, style=$style, action=$actions)"
  }

  /**
   * Field order must match Creator.createFromParcel: text, style flag and body, then actions flag,
   * count and entries.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(text)
    if (style == null) {
      parcel.writeInt(0)
    } else {
      // Style is written inline without its class name, so the reader rebuilds it with
      // Style.StyleImpl.CREATOR.
      parcel.writeInt(1)
      style.writeToParcel(parcel, flags)
    }
    // A 0 flag keeps null actions apart from an empty list, which writes 1 and then a count of 0.
    if (actions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(actions.size)
      actions.forEach {
        parcel.writeParcelable(it, flags)
      }
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<Text> = Creator()

    /**
     * An absent or empty "tx" throws MissingFieldException. Actions are never parsed, so they keep
     * the default empty list.
     */
    @Throws(MissingFieldException::class)
    fun parseJson(json: JSONObject) = Text(
        text = json.optString("tx")
            .nullIfEmpty() ?: throw MissingFieldException("tx"),
        style = json.optJSONObject("s")
            ?.let { Style.fromJson(it) }
    )

    @Throws(JSONException::class)
    fun toJson(text: Text): JSONObject {
      return JSONObject().apply {
        put("tx", text.text)
        // A null style puts null, which removes "s" instead of storing a JSON null.
        put("s", text.style?.let { Style.toJson(it) })
      }
    }
  }

  class Creator : Parcelable.Creator<Text> {

    override fun createFromParcel(parcel: Parcel): Text {
      return Text(
          parcel.readString()!!, if (parcel.readInt() == 0) null
        else
          Style.StyleImpl.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null
        else {
          val size = parcel.readInt()
          // Entries are added as read, without a null check
          @Suppress("UNCHECKED_CAST")
          (ArrayList<Action?>(size).apply {
            for (i in 0 until size) {
              add(parcel.readParcelable<Action>(Text::class.java.classLoader))
            }
          } as List<Action>)
        }
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<Text>(size)
  }
}
