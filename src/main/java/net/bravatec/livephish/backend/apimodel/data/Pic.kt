/*
 * Picture metadata read from JSON by Gson and kept Serializable; CatalogSearchResult appends its
 * url to the image host. Fields missing from the JSON keep these defaults.
 */
package net.bravatec.livephish.backend.apimodel.data

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class Pic() : Serializable {
  @SerializedName("caption")
  var caption: String = ""

  @SerializedName("height")
  var height = 0

  @SerializedName("orderID")
  var orderID = 0

  @SerializedName("picID")
  var picID = 0

  @SerializedName("url")
  @JvmField
  var url: String = ""

  @SerializedName("width")
  var width: Int = 0
}
