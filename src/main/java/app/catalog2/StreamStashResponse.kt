/*
 * Gson model for a stream stash reply: the top-level "Response" object wraps the stash item list
 * plus registration, user and device authentication fields.
 */
package app.catalog2

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class StreamStashResponse(

    @SerializedName("Response")
    @Expose
    var response: ResponseWrapper? = null,
    ) {

    /**
     * Only stashItems carries an explicit serialized name; the other fields bind to JSON keys
     * matching their property names.
     */
    data class ResponseWrapper(

        @SerializedName("stashItems")
        var stashItems: ArrayList<StashApiItem>,

        var streamStashAvailable: Boolean,
        var regError: Int?,

        var regErrorStr: String?,

        var userID: String,

        var email: String?,

        var userExistenceCode: Int?,
        var userExistenceCodeStr: String?,

        var validSubscriptions: String?,

        var validIdentities: String?,

        var secureAuthenticationString: String?,
        var subscriptionInfo: String?,

        var devUserGUID: String?,
        var devAuthCode:Int?)
}
