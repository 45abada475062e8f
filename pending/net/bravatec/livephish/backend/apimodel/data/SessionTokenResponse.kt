package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class SessionTokenResponse(
  @c_2("Response")
  @JvmField
  var token: Token
) {
  /**
   * All three fields are non-null with no defaults, so every Token needs each value.
   */
  data class Token(
    @c_2("tokenValue")
    @JvmField
    var tokenValue: String,
    @c_2("sessionState")
    var sessionState: Int,
    @c_2("returnCodeStr")
    var returnCodeStr: String
  )
}
