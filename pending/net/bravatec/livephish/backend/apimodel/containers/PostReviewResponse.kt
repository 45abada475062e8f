package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class PostReviewResponse (
    @c_2("responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
    @c_2("Response") var response: Response
    ) {
        /**
         * containerID has no default here, unlike in ReviewsResponse. reviewStatus defaults to 0,
         * and reviewStatusStr may be null.
         */
        data class Response(
            @c_2("containerID") var containerID: Int,
            @c_2("reviewerName") var reviewerName: String,
            @c_2("review") var review: String,
            @c_2("reviewStatus") var reviewStatus: Int = 0,
            @c_2("reviewStatusStr") var reviewStatusStr: String?
        )
}
