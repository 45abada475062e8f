/*
 * Google Play receipt body: the product id goes out as productId, alongside the purchase token.
 */
package billing4

import com.google.gson.annotations.SerializedName

data class SubscriptionReceipt(
    @SerializedName("productId")
    val id: String,
    @SerializedName("token")
    val token: String
)
