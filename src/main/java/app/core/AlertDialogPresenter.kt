/*
 * Implements WarningPresenter by showing a warning's title, message and help link as an info
 * dialog over the activity the lifecycle tracker reports as resumed. The warning is dropped when
 * no suitable activity is available.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityLifecycleTracker
import app.playback4.WarningPresenter
import app.ui.sort.ConfirmationDialog
import app.ui.sort.SpanText
import app.tags.FragmentTags

/**
 * Shows warnings as modal alert dialogs anchored to the current resumed activity.
 */
class AlertDialogPresenter(
    private val activityLifecycle: ActivityLifecycleTracker
) : WarningPresenter {

    override fun showWarning(title: String, message: String, helpLink: String) {
        // Returns without showing anything when no activity is resumed or it is not a
        // FragmentActivity, because the dialog needs its support fragment manager.
        val activity = activityLifecycle.findResumedActivity() as? FragmentActivity ?: return
        if (activity.isInPictureInPictureMode) return
        // The trailing space keeps the message text apart from the help link that follows it.
        val messageSpan = SpanText("$message ", SpanText.SpanType.None, null)
        val text = arrayListOf(
            messageSpan,
            SpanText(helpLink, SpanText.SpanType.Weblink, messageSpan)
        )
        ConfirmationDialog.newSpannableInfoDialog(
            title = title,
            subtitle = text,
            confirmAction = null
        ).show(activity.supportFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }
}
