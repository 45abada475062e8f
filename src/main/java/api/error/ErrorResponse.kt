/*
 * Gson-mapped model of an API error body: a title, a nullable numeric status and an optional list
 * of per-property error events carrying messages.
 */
package api.error

import com.google.gson.annotations.SerializedName

/** Describes an api error */
data class ErrorResponse(
    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: Long?,

    @SerializedName("errors")
    val errors: List<ErrorEvent>? = null,
) {

    /**
     * One failure tied to a named property; index is nullable, the other fields are declared
     * non-null.
     */
    data class ErrorEvent(
        @SerializedName("id")
        val id: String,

        @SerializedName("index")
        val index: String? = null,

        @SerializedName("propertyName")
        val propertyName: String,

        @SerializedName("errorMessages")
        val errorMessages: List<String>,
    )
}
