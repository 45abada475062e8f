/*
 * Retrofit declaration of the report upload: one POST carrying the whole list of SvodReportBody as
 * a JSON array, each field keyed by its SerializedName, with no response body read.
 */
package svod

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The SVOD reporting API: takes the chapter starts kept in the analytics database.
 */
interface SvodAnalyticsService {
    @POST("api/v1/svod/reports")
    fun sendReports(@Body reports: List<SvodReportBody>): Call<Void>
}

data class SvodReportBody(
    @SerializedName("platform") val platform: String,
    @SerializedName("userId") val userId: String?,
    @SerializedName("showId") val showId: String?,
    @SerializedName("chapterName") val chapterName: String?,
    @SerializedName("chapterMarker") val chapterMarker: String?,
    @SerializedName("playInitDateTime") val playInitDateTime: String?,
)
