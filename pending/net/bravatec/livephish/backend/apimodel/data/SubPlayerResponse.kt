package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

/**
 * streamLink may be null, while subContentAccess must always be supplied.
 */
data class SubPlayerResponse(
    @c_2("streamLink")
    var streamLink: String?,
    @c_2("subContentAccess")
    @JvmField
    var subContentAccess: Int
)
