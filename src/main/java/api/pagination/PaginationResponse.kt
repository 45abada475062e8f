/*
 * Gson model of one result page: items, offset, limit and total item count.
 */
package api.pagination

import com.google.gson.annotations.SerializedName

data class PaginationResponse<T>(
    @SerializedName("items") val items: List<T>,
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("total") val total: Int
)
