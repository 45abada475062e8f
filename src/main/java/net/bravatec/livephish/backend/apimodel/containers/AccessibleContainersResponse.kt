package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.data.AccessibleContainer

/** The containers the user may play, by purchase or pass ("Response" of user.accessibleContainers). */
data class AccessibleContainersResponse(
    @SerializedName("Response") var response: ResponseWrapper?,
) {
    data class ResponseWrapper(
        @SerializedName("accessibleContainers") var accessibleContainers: ArrayList<AccessibleContainer>?,
    )
}
