package api.response

import kn.c_2

/**
 * Carries only a release id, with no other release fields.
 */
data class ReleaseIdResponse(
        @c_2("id") val id: String
)
