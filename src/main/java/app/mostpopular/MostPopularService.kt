/*
 * Retrofit declarations for paged lists of popular releases and top tracks. Each takes offset and
 * limit and returns the raw Response, so callers can check the HTTP status before reading the
 * PaginationResponse.
 */
package app.mostpopular

import api.pagination.PaginationResponse
import app.catalog.Release
import app.catalog.Track
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The most popular releases and tracks of the catalogue, of one artist or of all.
 */
interface MostPopularService {

    /**
     * The single artist id is sent as the artistIds query parameter; fetchReleases calls the same
     * path without it.
     */
    @GET("api/v1/releases/popular")
    suspend fun fetchArtistReleases(
        @Query("artistIds") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<Release>>

    @GET("api/v1/tracks/top")
    suspend fun fetchArtistTracks(
        @Query("artistIds") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<Track>>

    @GET("api/v1/releases/popular")
    suspend fun fetchReleases(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<PaginationResponse<Release>>

    /**
     * contentType=video is fixed in the path, and Retrofit appends offset and limit after it.
     */
    @GET("api/v1/releases/popular?contentType=video")
    suspend fun fetchTeldaViaReleases(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<PaginationResponse<Release>>

    @GET("api/v1/tracks/top")
    suspend fun fetchTracks(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<PaginationResponse<Track>>

    @GET("api/v1/tracks/top?contentType=video")
    suspend fun fetchTeldaViaTracks(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<PaginationResponse<Track>>
}
