/*
 * Holds a Gson-mapped user id and an item count.
 */
package stash

import com.google.gson.annotations.SerializedName

data class StashInfoResponse(@SerializedName("userId") val userId: String, @SerializedName("itemCount") val itemCount: Int)
