package trending

import app.model.ReleaseResponse
import com.google.gson.annotations.SerializedName

/** One trending item: its type and, for a release, the release. */
data class TrendingResponse(
    @SerializedName("type") val type: String,
    @SerializedName("release") val release: ReleaseResponse?
)
