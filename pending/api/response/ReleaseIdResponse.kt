package api.response

import com.google.gson.annotations.SerializedName

/**
 * Carries only a release id, with no other release fields.
 */
data class ReleaseIdResponse(
        @c_2("id") val id: String
)
