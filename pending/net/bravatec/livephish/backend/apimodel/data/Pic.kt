package net.bravatec.livephish.backend.apimodel.data

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a Pic built with no arguments has an empty caption and url and
 * zero sizes.
 */
class Pic() : Serializable {
  @c_2("caption")
  var caption: String = ""

  @c_2("height")
  var height = 0

  @c_2("orderID")
  var orderID = 0

  @c_2("picID")
  var picID = 0

  @c_2("url")
  @JvmField
  var url: String = ""

  @c_2("width")
  var width: Int = 0
}
