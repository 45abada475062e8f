package com.salesforce.marketingcloud.push.data

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.internal.nullIfEmpty
import com.salesforce.marketingcloud.push.MissingFieldException
import org.json.JSONException
import org.json.JSONObject

/**
 * A [Media] object is a models a image or gif that you would like displayed in your message.
 *
 * <p><strong>Json Structure</strong>
 * <pre>{@code
 *   {
 *     "ul": "(required) Image or gif url",
 *     "at": {
 *       // Alternate text to display if the media fails to load.
 *       "tx": "My Alt Text"
 *     },
 *     "s": {
 *       // Style of the media, see [Style]
 *     }
 *   }
 * }</pre>
 * </p>
 */
data class Media(
  /** The url of the media */
  val url: String,

  /** The alt text to use in the event the media fails to load */
  val altText: Text? = null,

  /** The style of the media */
  override val style: Style? = null,

  /** The actions of the media */
  override val actions: List<Action>? = emptyList()
) : View, Parcelable {

  override fun describeContents() = 0

  override fun toString(): String {
    return "Media(url=$url, altText=$altText, style=$style, action=$actions)"
  }

  /**
   * Field order must match Creator.createFromParcel: url, altText flag and body, style, then
   * actions flag, count and entries.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(url)
    if (altText == null) {
      parcel.writeInt(0)
    } else {
      // The flag lets a null altText round-trip. The Text is written inline without a class name,
      // so the reader rebuilds it with Text.CREATOR directly.
      parcel.writeInt(1)
      altText.writeToParcel(parcel, flags)
    }
    parcel.writeParcelable(style, flags)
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
    val CREATOR: Parcelable.Creator<Media> = Creator()

    /**
     * An absent or empty "ul" throws MissingFieldException. Actions are not read from JSON, so
     * parsed media keeps the default empty list.
     */
    @Throws(MissingFieldException::class)
    fun parseJson(json: JSONObject) = Media(
        url = json.optString("ul")
            .nullIfEmpty() ?: throw MissingFieldException("ul"),
        altText = json.optJSONObject("at")
            ?.let {
              Text.parseJson(it)
            },
        style = json.optJSONObject("s")
            ?.let { Style.fromJson(it) }
    )

    @Throws(JSONException::class)
    fun toJson(media: Media): JSONObject {
      return JSONObject().apply {
        put("ul", media.url)
        media.altText?.let { put("at", Text.toJson(it)) }
        // Putting a null value removes the key, so "s" is left out when style is null. Actions are
        // not written.
        put("s", media.style?.let { Style.toJson(it) })
      }
    }
  }

  class Creator : Parcelable.Creator<Media> {

    override fun createFromParcel(parcel: Parcel): Media {
      return Media(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else Text.CREATOR.createFromParcel(parcel),
          parcel.readParcelable(Media::class.java.classLoader),
          if (parcel.readInt() == 0) null
          else {
            // The count is only present after a 1 flag. For example, flag 1 and count 2 are
            // followed by two parcelables.
            val size = parcel.readInt()
            // Entries are added as read, without a null check
            @Suppress("UNCHECKED_CAST")
            (ArrayList<Action?>(size).apply {
              for (i in 0 until size) {
                add(parcel.readParcelable<Action>(Media::class.java.classLoader))
              }
            } as List<Action>)
          }
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<Media>(size)
  }
}
