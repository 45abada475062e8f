/*
 * Contract through which the AppsFlyer wrapper forwards attribution data and deep links.
 */
package analytics

import android.net.Uri

interface AttributionListener {
    fun isEnabled(): Boolean
    fun onAttributionData(data: Map<String, String>): Boolean
    fun onDeepLink(uri: Uri?): Boolean
}
