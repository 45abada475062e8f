package optimizer

import analytics.AttributionListener
import android.net.Uri

/**
 * Keeps the campaign of the install attribution data (media source and campaign name).
 */
class OptimizerAttribution : AttributionListener {

    var campaign: Map<String, String> = emptyMap()
        private set

    override fun isEnabled(): Boolean = true

    override fun onAttributionData(data: Map<String, String>): Boolean {
        campaign = data.filterKeys { it == "media_source" || it == "campaign" }
        return campaign.isNotEmpty()
    }

    override fun onDeepLink(uri: Uri?): Boolean = false
}
