/*
 * Gson shape for the main featured list, a ContainerShort list under "Response".
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class FeaturedMainResponse(@SerializedName("Response")
                                   var containers: ArrayList<ContainerShort>)
