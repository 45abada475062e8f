/*
 * Gson shape for the full container listing. Inside "Response" it holds two separate lists: the
 * containers, read as ContainerShort items, and the popularItems, read as PopularContainer items.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class ContainersAllResponse(@JvmField
                                 @SerializedName("Response")
                                 var responseWrapper: ResponseWrapper) {

    data class ResponseWrapper(@JvmField
                               @SerializedName("containers")
                               var containerShorts: ArrayList<ContainerShort>,
                               @JvmField
                               @SerializedName("popularItems")
                               var containerPopular: ArrayList<PopularContainer>)
}
