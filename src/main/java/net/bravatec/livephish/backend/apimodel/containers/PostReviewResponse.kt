/*
 * Models the JSON reply to posting a review: an availability code string plus a nested Response
 * with the container ID, reviewer name, review text and review status.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class PostReviewResponse (
    @SerializedName("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
    @SerializedName("Response") var response: Response
    ) {
        /**
         * Only reviewStatusStr is nullable here.
         */
        data class Response(
            @SerializedName("containerID") var containerID: Int,
            @SerializedName("reviewerName") var reviewerName: String,
            @SerializedName("review") var review: String,
            @SerializedName("reviewStatus") var reviewStatus: Int = 0,
            @SerializedName("reviewStatusStr") var reviewStatusStr: String?
        )
}
