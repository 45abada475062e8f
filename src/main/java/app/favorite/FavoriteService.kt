/*
 * Adapts the favorite endpoints to the ReleaseApi contract by mapping each contract method onto
 * one Retrofit call. Each method runs its call through RetrofitResponseUtils.execute with a short
 * label and awaits the result as an ApiResult.
 */
package app.favorite

import api.pagination.PaginationResponse
import app.apiresult.RetrofitResponseUtils
import app.model.ReleaseResponse
import app.util2.DateUtils
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import release.ReleaseApi
import request.SaveFavoriteBody
import result.ApiResult
import java.util.Date

class FavoriteService(private val favoriteRetrofitService: FavoriteApi) : ReleaseApi {

    override suspend fun deleteRelease(releaseId: String): ApiResult<Unit> =
        RetrofitResponseUtils.execute("remove favorite") {
            favoriteRetrofitService.deleteFavorite(releaseId = releaseId)
        }.await()

    override suspend fun getReleases(limit: Int, offset: Int): ApiResult<PaginationResponse<ReleaseResponse>> =
        RetrofitResponseUtils.execute("get favorite shows") {
            favoriteRetrofitService.getFavoriteShows(
                limit = limit,
                offset = offset
            )
        }.await()

    override suspend fun getRelease(releaseId: String): ApiResult<FavoriteStatusResponse> =
        RetrofitResponseUtils.execute("get favorite status") {
            favoriteRetrofitService.getFavoriteStatus(releaseId = releaseId)
        }.await()

    /**
     * This method saves the release as a favorite, whatever its name says. In the same way,
     * getRelease reads the favorite status and deleteRelease removes the favorite.
     */
    override suspend fun getReleaseDetails(releaseId: String): ApiResult<SaveFavoriteResponse> {
        // The bookmark date is the current time formatted by DateUtils.formatIso8601. It is taken
        // once, before the request body is built.
        val bookmarkDate = DateUtils.formatIso8601(Date(System.currentTimeMillis()))
        return RetrofitResponseUtils.execute("save favorite") {
            favoriteRetrofitService.saveFavorite(
                SaveFavoriteBody(
                    releaseId = releaseId,
                    bookmarkDate = bookmarkDate
                )
            )
        }.await()
    }
}
