/*
 * Gson shape for a categories reply: the list sits inside a "Response" object, so callers read
 * responseWrapper.containerCategories.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.ContainerCategory

data class ContainerCategoriesResponse(@JvmField
                                  @SerializedName("Response")
                                  var responseWrapper: ResponseWrapper) {

    /**
     * JvmField exposes the list to Java callers as a public field with no getter.
     */
    data class ResponseWrapper(@JvmField
                               @SerializedName("containerCategories")
                               var containerCategories: ArrayList<ContainerCategory>)

}
