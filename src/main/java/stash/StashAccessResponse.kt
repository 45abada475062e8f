/*
 * Holds a Gson-mapped access flag and an order id that may be null.
 */
package stash

import com.google.gson.annotations.SerializedName

data class StashAccessResponse(@SerializedName("hasAccess") val hasAccess: Boolean, @SerializedName("orderId") val orderId: String?)
