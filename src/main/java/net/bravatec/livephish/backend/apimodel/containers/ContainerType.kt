/*
 * Gson reads the JSON values "0" and "1" as SHOW and ALBUM, and writes them back the same way.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

enum class ContainerType {
    @SerializedName("0") SHOW,
    @SerializedName("1") ALBUM
}
