package net.bravatec.livephish.backend.apimodel.containers

import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.ReviewApi
import pu.e_2

/**
 * items is nullable, so callers must handle null as well as an empty list.
 */
data class ReviewsResponse(
    @c_2("containerID") var containerID: Int = 0,
    @c_2("items") @e_2 @JvmField var items: ArrayList<ReviewApi>?

)
