package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

/**
 * Represents a response to a video chapters request
 *
 * @param methodName The name of the method requested
 * @param responseAvailabilityCode Integer representing availability of the response data
 * @param responseAvailabilityCodeStr String form of the availability code
 * @param response List of items in the response
 */
data class VideoChaptersResponse(
    @field:SerializedName("methodName") val methodName: String?,
    @field:SerializedName("responseAvailabilityCode") val responseAvailabilityCode: Int,
    @field:SerializedName("responseAvailabilityCodeStr") val responseAvailabilityCodeStr: String?,
    @field:SerializedName("Response") val response: List<ContainerShort.Chapter>?
)
