/*
 * Models a JSON list of reviews for one container, identified by containerID.
 */
package net.bravatec.livephish.backend.apimodel.containers

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.ReviewApi
import kotlin.jvm.JvmSuppressWildcards

/**
 * items is nullable, so callers must handle a missing list.
 */
data class ReviewsResponse(
    @SerializedName("containerID") var containerID: Int = 0,
    @SerializedName("items") @JvmSuppressWildcards @JvmField var items: ArrayList<ReviewApi>?

)
