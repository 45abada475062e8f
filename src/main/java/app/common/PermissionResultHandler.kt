/*
 * Reacts to runtime-permission outcomes from PermissionRequester. On a denial it can toast a
 * rationale, and it records results in analytics. On a permanent denial it shows a confirmation
 * dialog whose confirm button runs the requester's go-to-settings action. The rationale text is
 * chosen per permission from string resources.
 */
package app.common

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsFacade
import app.tags.FragmentTags
import permissions.PermissionRequester
import permissions.PermissionState
import app.ui.sort.ConfirmationDialog
import net.bravatec.livephish.R

class PermissionResultHandler(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val analyticsService: AnalyticsFacade
) : PermissionRequester.Callback {

    override fun onPermissionResult(permission: String, result: PermissionState, shouldNotify: Boolean) {
        // A plain denial shows the rationale toast only when shouldNotify is set; analytics still
        // run below.
        if (result == PermissionState.Denied) {
            if (shouldNotify) {
                MessageUtils.showToast(context, getRationale(permission))
            }
        }

        // Permanent denials skip analytics; every other state is reported, with true only for
        // Granted.
        if (result == PermissionState.PermanentlyDenied) {
            return
        }

        analyticsService.trackPermissionResult(permission, result == PermissionState.Granted)
    }

    override fun onPermanentlyDenied(permission: String, navigateToSettingsAction: () -> Unit) {
        if (permission == Manifest.permission.POST_NOTIFICATIONS) {
            // We don't tell the user that their notifications are permanently denied.
            return
        }

        // The subtitle embeds the per-permission rationale, and confirming runs the settings
        // action supplied by the requester.
        ConfirmationDialog.newSimpleConfirmationDialog(
            title = context.getString(R.string.permission_error_title),
            subtitle = context.getString(R.string.permission_permanently_denied_rationale, getRationale(permission)),
            confirmText = context.getString(R.string.permission_button_settings),
            confirmAction = navigateToSettingsAction
        ).show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }

    private fun getRationale(manifestPermission: String): String {
        // Any permission not listed here gets the generic rationale.
        return when (manifestPermission) {
            Manifest.permission.BLUETOOTH_CONNECT -> context.getString(R.string.permission_bluetooth_rationale)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.permission_notifications_rationale)
            Manifest.permission.CAMERA -> context.getString(R.string.permission_camera_rationale)

            else -> context.getString(R.string.permission_generic_rationale)
        }
    }
}
