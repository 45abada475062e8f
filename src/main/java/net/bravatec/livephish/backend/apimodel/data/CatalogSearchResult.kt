/*
 * Maps one catalog search hit from JSON through Gson and adapts it in two ways. As a SearchResult,
 * its date, imageUrl and subtitle are computed on each read from the raw fields, and
 * toSearchResult packs them into a SearchItem. toTracksContainer copies the raw fields into a
 * ContainerShort instead. Both paths use containerName in place of the city when venueCity is
 * empty.
 */
package net.bravatec.livephish.backend.apimodel.data

import android.text.TextUtils
import app.catalog2.SearchItem
import app.container.ContainerSource
import app.container.SearchResult
import app.di3.ConfigModule
import app.util2.DateUtils
import app.util2.StringUtils
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.containers.ContainerShort
import net.bravatec.livephish.backend.apimodel.containers.ContainerType
import kotlin.text.Regex

data class CatalogSearchResult(
  @SerializedName("containerName")
  var containerName: String,
  @SerializedName("venue")
  var venue: String?,
  @SerializedName("venueCity")
  @JvmField
  var venueCity: String?,
  @SerializedName("venueState")
  @JvmField
  var venueState: String?,
  @SerializedName("venueName")
  var venueName: String?,

  @SerializedName("containerID")
  override var id: String,
  @SerializedName("performanceDate")
  var performanceDate: String,
  @SerializedName("availability")
  var availability: Int,
  @SerializedName("img")
  @JvmField
  var img: Pic?,

  @SerializedName("trackID")
  var trackId: Int,
  @SerializedName("songID")
  var songId: Int,
  @SerializedName("artistName")
  override val title: String,
  @SerializedName("clipURL")
  private val clipUrl: String
) : SearchResult {

  override val date: String get() {
    return if (TextUtils.isEmpty(performanceDate)) {
      ""
    } else if (TextUtils.isEmpty(venueCity)) {
      // Without a city, the third '/'-separated part of the date is used
      try {
        // Trailing empty pieces are dropped before indexing, so "7/4/1999" gives "1999"; "7/4/" or
        // "1999" has fewer than three parts, and the index error is caught below, giving "".
        performanceDate.split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()[2]
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
    } else {
      performanceDate
    }
  }

  /**
   * A null img gives ""; otherwise the pic's url is appended to the host returned by
   * ConfigModule.imageHost.
   */
  override val imageUrl get() = img?.let {
    ConfigModule.imageHost("https://s3.amazonaws.com/images.example") + it.url
  } ?: ""

  /**
   * With a city and a state set, both are joined by StringUtils.joinWithComma; with an empty city,
   * the container name is used instead.
   */
  override val subtitle get() = if (TextUtils.isEmpty(venueCity)) {
    containerName
  } else {
    StringUtils.joinWithComma(listOf(venueCity, venueState))
  }

  /**
   * The date here is the derived one, so a result without a city passes only the third date part
   * to DateUtils.parseDate.
   */
  fun toSearchResult(): SearchItem {
    return SearchItem(
      title,
      imageUrl,
      id,
      DateUtils.parseDate(date),
      subtitle
    )
  }

  fun toTracksContainer(): ContainerSource {
    // Inside apply the receiver is the new ContainerShort, so this result's own values must be
    // reached through this@CatalogSearchResult.
    return ContainerShort().apply {
      containerID = this@CatalogSearchResult.id
      artistName = this@CatalogSearchResult.title
      pic = img
      this.venueName = this@CatalogSearchResult.venueName
      // This is the same fallback as subtitle: an empty city is replaced by the container name.
      venueCity = if (TextUtils.isEmpty(this@CatalogSearchResult.venueCity)) {
        this@CatalogSearchResult.containerName
      } else {
        this@CatalogSearchResult.venueCity
      }
      venueState = this@CatalogSearchResult.venueState
      // An empty performance date marks an album, and any other date marks a show.
      containerType = if (TextUtils.isEmpty(this@CatalogSearchResult.performanceDate)) ContainerType.ALBUM else ContainerType.SHOW
      performanceDate = this@CatalogSearchResult.performanceDate
    }
  }
}
