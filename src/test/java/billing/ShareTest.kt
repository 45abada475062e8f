package billing

import account.settle
import account.signInToMain
import android.app.Activity
import android.content.Intent
import app.content.ShowItem
import app.di.component.ActivityC
import app.di.component.SingletonC
import app.share.ShareCallback
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Share's error path, through the ShareService MainActivity holds (its UI path, the release page's
 * and the full player's share, is in release.ReleasePageTest; the rate prompt after a share in
 * RatePromptTest): a release the server has no link for reports the failure and opens no chooser.
 * No screen offers such a release, so the service is called directly.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as LivePhishApplication).generatedComponent() as SingletonC
    private var failure: Throwable? = null
    private val callback = object : ShareCallback {
        override fun onSuccess() = Unit
        override fun onFailure(error: Throwable?) { failure = error ?: IllegalStateException() }
    }

    /** The release as the release page loads it. */
    private fun release(id: String): ShowItem {
        var show: ShowItem? = null
        component.offline.catalogRepository.get().loadContainer(app, this, id, { show = it as ShowItem }, { })
        settle { show != null }
        return show!!
    }

    @Test
    fun aReleaseTheServerDoesNotKnowReportsTheFailureAndOpensNoChooser() {
        val main = signInToMain()
        val share = (main.generatedComponent() as ActivityC).shareService.get()
        val known = release("101")
        val unknown = object : ShowItem by known {
            override val id = "999"
        }
        share.shareShow(unknown, main, callback)

        settle { failure != null }
        assertNotNull(failure)
        assertFalse(generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.any { it.action == Intent.ACTION_CHOOSER })
        assertFalse(share.onActivityResult(42, Activity.RESULT_OK, null))
    }
}
