/*
 * Gson model of a reply carrying a nullable stream link and an integer content-access code.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class SubPlayerResponse(
    @SerializedName("streamLink")
    var streamLink: String?,
    @SerializedName("subContentAccess")
    @JvmField
    var subContentAccess: Int
)
