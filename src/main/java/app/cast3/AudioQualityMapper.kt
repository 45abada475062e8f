/*
 * Maps the integer platformId of a cast JSON payload to a quality tier: 0–1 give HIFI, 6–9 give
 * SONY360, and any other value or a null object gives LOW. getInt throws when the key is missing.
 */
package app.cast3

import app.util2.QueryKeys
import org.json.JSONObject

private const val PLATFORM_ID_KEY = "platformId"

fun JSONObject?.audioQuality(): QueryKeys.CastQualityType {
    val platformId = this?.getInt(PLATFORM_ID_KEY)

    return when {
        platformId in arrayOf(0, 1) -> QueryKeys.CastQualityType.HIFI
        platformId in arrayOf(6, 7, 8, 9) -> QueryKeys.CastQualityType.SONY360
        else -> QueryKeys.CastQualityType.LOW
    }
}
