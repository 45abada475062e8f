/*
 * On every share result, schedules a rate-app trigger with ALWAYS priority on the main looper
 * three seconds later. The Handler is built lazily on first use.
 */
package rating

import android.os.Handler
import android.os.Looper
import app.content.SharingInfo
import app.share.ShareServiceDelegate
import rateapp.RatePriority
import rateapp.RatePromptTrigger

open class RateAppPrompter(
    private val rateAppService: RatePromptTrigger
) : ShareServiceDelegate {
    private val handler : Handler by lazy{ Handler(Looper.getMainLooper())}
    override fun onShareResult(sharingAppName: String?, sharingInfo: SharingInfo?) {
        // Each result posts its own trigger, so two quick share results lead to two triggers.
        handler.postDelayed({showRateDialog(this)},3000)
    }

    private fun showRateDialog(prompter: RateAppPrompter) = prompter.rateAppService.trigger(RatePriority.ALWAYS)
    override fun getSharingAppName(): String? {
        return super.getSharingAppName()
    }
}
