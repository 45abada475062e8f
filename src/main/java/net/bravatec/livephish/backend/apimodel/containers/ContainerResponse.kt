/*
 * Gson shape whose ContainerLong payload is read from the top-level "Response" key.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class ContainerResponse(@JvmField
                                  @SerializedName("Response")
                                  var container: ContainerLong)
