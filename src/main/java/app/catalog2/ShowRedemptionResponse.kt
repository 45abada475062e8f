/*
 * Models a Gson-parsed reply nested under a "Response" key, and exposes its status and container
 * ID at the top level.
 */
package app.catalog2

import com.google.gson.annotations.SerializedName

data class ShowRedemptionResponse constructor (
        @SerializedName("Response") val response: Response
) {

    companion object {
        const val CODE_0 = 0
        const val CODE_1 = 1
        const val CODE_2 = 2
        const val CODE_7 = 7
        const val CODE_8 = 8
        const val CODE_9 = 9
    }

    /**
     * Parses the string status with toInt(), so a non-numeric or empty codeStatus throws
     * NumberFormatException.
     */
    val codeStatusAsInt: Int
        get() = response.codeStatus.toInt()

    val containerId: String
        get() = response.containerID

    /**
     * SerializedName binds each field to its exact JSON key. Gson can still leave a non-null field
     * null when its key is missing.
     */
    data class Response (
            @SerializedName("codestr")  val codestr: String?,
            @SerializedName("userID") val userID: String,
            @SerializedName("containerID") val containerID: String,
            @SerializedName("skuID") val skuID: String,
            @SerializedName("subCostplanID") val subCostplanID: String?,
            @SerializedName("giftID") val giftID: String?,
            @SerializedName("codeStatus") val codeStatus: String)
}
