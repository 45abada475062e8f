/*
 * Gson model of a session-token reply whose "Response" object carries the token value, the session
 * state and a return code string.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class SessionTokenResponse(
  @SerializedName("Response")
  @JvmField
  var token: Token
) {
  data class Token(
    @SerializedName("tokenValue")
    @JvmField
    var tokenValue: String,
    @SerializedName("sessionState")
    var sessionState: Int,
    @SerializedName("returnCodeStr")
    var returnCodeStr: String
  )
}
