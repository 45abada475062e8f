/*
 * Builds the settings screen: onViewCreated binds the views, and each resume redraws the downloads
 * block and the account block from the subscription that subscriptionProvider returns. That
 * subscription decides which controls appear: the quality switch, plan text, renewal or expiry
 * line, and the restore, change-plan and cancel buttons. Account deletion first refreshes the
 * subscription on the IO dispatcher and then picks a dialog from its state. Restoring purchases
 * awaits billing updates, checks the subscription again and ends with a toast; restoreInProgress
 * and restoreJob are shared with the logout button, which cancels a running restore.
 */
package fragments.hilt

import account.AccountRepository
import app.account.AccessibleContainersCache
import app.core.PlaybackProgressListener
import app.preferences.AudioSettingsStorage
import app.preferences.UserPreferences
import app.provider.WebcastDetailsProvider
import app.subscription3.SubscriptionGateway
import app.util.ConnectivityMonitor
import billing3.BillingManagerWrapper
import java.util.Date
import net.bravatec.livephish.core.OfflineLibraryManager
import subscription.manager.SubscriptionManager2
import subscription.provider.SubscriptionProvider
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.lifecycleScope

import result.ApiResult

import com.google.android.material.switchmaterial.SwitchMaterial

import dagger.hilt.android.AndroidEntryPoint

import app.ui.sort.ConfirmationDialog


import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import net.bravatec.billingmanager.SubscriptionsNotFoundException
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.utils.VolleyHelper








import app.common.FormatUtils
import app.actions.ActionHelper

/**
 * @file SettingsFragment
 * @brief Settings UI that lists offline playback details and subscription actions.
 *
 * SettingsFragment refreshes subscription state, manages downloaded files (count, available
 * space, deletion), restores purchases, and exposes account deletion and logout flows.
 */
@AndroidEntryPoint
class SettingsFragment : HiltBaseFragment() {
    /**
     * Holds the tag, the visibility constant, the restore delay and the folder-size helpers, which
     * need only a Context and not a fragment instance.
     */
    companion object {
        /** Fragment manager tag for this fragment. */
        const val FRAGMENT_TAG = "fragtag:_settings"
        /** Same value as View.GONE. */
        const val GONE_VISIBILITY = View.GONE
        /**
         * A restore that finishes within 300 ms removes the pending dialog show, so no progress
         * dialog appears for it.
         */
        private const val RESTORE_DELAY_MS = 300L
        /**
         * The cancel-subscription button opens this with ACTION_VIEW; if no handler exists, the
         * failure is only logged.
         */
        private const val SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

        /** Creates a new instance of the fragment. */
        @JvmStatic
        fun newInstance() = SettingsFragment()

        /** Size of the downloaded music folder, or 0 when external storage is not mounted. */
        private fun downloadsSize(context: Context): Long {
            // When the external storage state is anything other than mounted, the music folder is
            // never read and the size stays 0.
            val isMounted = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            var size = 0L
            if (isMounted) {
                try {
                    // Anything thrown while the music folder is measured is caught below, so
                    // callers get 0 instead of an exception.
                    size = FormatUtils.folderSize(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC))
                } catch (e: Exception) {
                    // size stays 0 when the folder can't be read
                }
            }
            return size
        }

        /**
         * Used for the delete-downloads confirmation text; the size, including 0, goes to
         * FormatUtils.formatFileSize with the same false flag every time.
         */
        fun formatDownloadSize(context: Context): String {
            return FormatUtils.formatFileSize(downloadsSize(context), false)
        }
    }

    @Inject
    lateinit var billingManagerWrapper: BillingManagerWrapper
    /**
     * Holds the lossless flag and the download thread count; the seek bar shows that count minus
     * one as its progress.
     */
    @Inject
    lateinit var playbackSettingsStorage: AudioSettingsStorage
    /**
     * Supplies the email for the logout label and the email field, and the key used to count and
     * clear offline tracks.
     */
    @Inject
    lateinit var volleyUserTokenProvider: VolleyUserTokenProvider
    @Inject
    lateinit var subscriptionProvider: SubscriptionProvider
    /**
     * updateSubscription is called inside coroutines here, and UpdateResult.None is the only
     * result this fragment treats as success.
     */
    @Inject
    lateinit var subscriptionManager: SubscriptionManager2
    /**
     * Asked to fetch accessible containers only after a restore is confirmed by a fresh
     * subscription check.
     */
    @Inject
    lateinit var valdaRel: AccessibleContainersCache
    @Inject
    lateinit var userStorage: UserPreferences
    @Inject
    lateinit var deleteAccountService: AccountRepository
    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor
    /**
     * Its details value is the container into which the subscription screens are opened.
     */
    @Inject
    lateinit var fullScreenRouterProvider: WebcastDetailsProvider
    /**
     * Counts and clears offline tracks per user email, takes the download thread count, and
     * reports finished tracks to playbackListener.
     */
    @Inject
    lateinit var localPlayListsController: OfflineLibraryManager

    /** Main-thread handler for scheduling delayed UI work. */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * These lateinit views are assigned in onViewCreated; setupAccountInfo returns early while
     * getView() is null, and refreshOfflineSection runs from onResume and the listener, after the
     * view exists.
     */
    private lateinit var closeButton: View

    private lateinit var availableSpaceText: TextView

    private lateinit var offlinePlaybackContainer: View

    private lateinit var deleteDownloadedFilesView: View

    private lateinit var playbackOptionsContainer: View

    private lateinit var playbackOptionsDivider: View

    /**
     * Its change listener is set by setupAccountInfo only for high-quality subscriptions, and each
     * call replaces the previous listener.
     */
    private lateinit var losslessSwitch: SwitchMaterial

    /**
     * Shown while the deletion check or the delete call is running, and hidden with
     * GONE_VISIBILITY afterwards.
     */
    private lateinit var progressBar: View

    /**
     * Its click handler is set at the end of every setupAccountInfo run and starts the
     * subscription check that comes before deletion.
     */
    private lateinit var deleteAccountButton: TextView

    /**
     * Created lazily, so the same instance goes to addListener in onResume and to removeListener
     * in onPause, and the removal matches the registration.
     */
    private val playbackListener by lazy {
        object : PlaybackProgressListener {
            /**
             * isSuccess is ignored, so a failed track also makes the count and the delete control
             * be recalculated.
             */
            override fun onComplete(trackId: String, isSuccess: Boolean) {
                refreshOfflineSection()
            }
        }
    }

    /**
     * Set when a restore starts and cleared once its message is chosen; a tap while it is set
     * returns at once, and logout reads it to cancel restoreJob.
     */
    private var restoreInProgress = false

    /**
     * The coroutine of the current restore, kept so logout can cancel it.
     */
    private var restoreJob: Job? = null

    /** The subscription screens, opened in the full-screen container. */
    private fun navigator() = SubscriptionNavigator(fullScreenRouterProvider.details, parentFragmentManager)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with addListener in onResume, so download callbacks stop while the fragment is
        // paused.
        localPlayListsController.removeListener(playbackListener)
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return, so downloads or subscription changes made elsewhere show up
        // without recreating the view.
        refreshOfflineSection()
        setupAccountInfo()
        localPlayListsController.addListener(playbackListener)
    }

    override fun onSubscriptionStatusChanged(isUserSubscribed: Boolean) {
        super.onSubscriptionStatusChanged(isUserSubscribed)
        // Only the account block is redrawn here; the download section, set up once in
        // onViewCreated, keeps its visibility.
        setupAccountInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertions make a layout that lacks any of these ids throw at once.
        closeButton = view.findViewById<View>(R.id.button_close)!!
        offlinePlaybackContainer = view.findViewById<View>(R.id.offline_playback_container)!!
        availableSpaceText = view.findViewById<TextView>(R.id.available_space)!!
        deleteDownloadedFilesView = view.findViewById<View>(R.id.delete_downloaded_files)!!
        playbackOptionsContainer = view.findViewById<View>(R.id.playback_options_container)!!
        playbackOptionsDivider = view.findViewById<View>(R.id.playback_options_container_divider)!!
        losslessSwitch = view.findViewById<SwitchMaterial>(R.id.lossless_switch)!!
        progressBar = view.findViewById<View>(R.id.progressBar)!!
        deleteAccountButton = view.findViewById<TextView>(R.id.delete_account_button)!!

        closeButton.setOnClickListener {
            ActionHelper.withHost(this) { it.exit() }
        }

        // Also called here, not only in onResume, so the account block is filled as soon as the
        // view exists.
        setupAccountInfo()

        val imagesSwitch = view.findViewById<SwitchMaterial>(R.id.images_switch)!!
        // The switch starts from the current VolleyHelper setting, and each change is written back
        // through VolleyHelper together with the activity.
        imagesSwitch.isChecked = VolleyHelper.isImagesLoadingEnabled()
        imagesSwitch.setOnCheckedChangeListener { _, isChecked ->
            VolleyHelper.enableImagesLoading(
                activity, isChecked
            )
        }

        val logoutButton = view.findViewById<Button>(R.id.logout_button)!!
        logoutButton.setOnClickListener {
            // Cancelling stops the restore coroutine at its next suspension point, so it does not
            // go on to choose a message and show a toast after logout starts.
            if (restoreInProgress) {
                restoreJob?.cancel()
            }
            logoutApp()
        }

        // Joins the log-out string and the user email with one space between them.
        logoutButton.text = String.format(
            "%s %s",
            getString(R.string.log_out),
            volleyUserTokenProvider.userEmail()
        )

        val appVersionText = view.findViewById<TextView>(R.id.app_version)!!
        val packageInfo: PackageInfo
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; the catch leaves
            // the version text as the layout set it.
            packageInfo = requireActivity().packageManager
                .getPackageInfo(requireActivity().packageName, 0)
            appVersionText.text = String.format(
                getString(R.string.code_version),
                packageInfo.versionName,
                packageInfo.versionCode
            )
        } catch (e: PackageManager.NameNotFoundException) {
        }

        setupSeekBar()
    }

    /**
     * Sets up the download section and its seek bar.
     */
    private fun setupSeekBar() {
        val view = view ?: return
        val root = view.findViewById<View>(R.id.settings_download_section)!!
        // The section is shown only to subscribers, and this is decided once, when the view is
        // created.
        root.visibility =
            if (subscriptionProvider.getSubscription().isUserSubscribed) View.VISIBLE else View.GONE

        val seekBar: AppCompatSeekBar = view.findViewById(R.id.seek_bar) ?: return
        // Progress is zero-based while the stored thread count starts at 1, so a stored count of 3
        // puts the thumb at 2.
        seekBar.progress = playbackSettingsStorage.downloadThreadCount - 1

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so any progress change applies the new count to the manager
            // and stores it; a progress of 2 writes 3.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                localPlayListsController.setDownloadThreads(progress + 1)
                playbackSettingsStorage.downloadThreadCount = progress + 1
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Redraws the account block from one subscription snapshot; the quality, plan, expiry, restore
     * and change-plan controls get a state on every path, because the method runs many times.
     */
    private fun setupAccountInfo() {
        val view = getView() ?: return
        val subscription = subscriptionProvider.getSubscription()
        val isUserSubscribed = subscription.isUserSubscribed
        // hasHighQuality decides both whether the lossless switch is shown and which plan label a
        // subscriber sees.
        val isLossless = subscription.hasHighQuality()

        if (isLossless) {
            playbackOptionsContainer.visibility = View.VISIBLE
            playbackOptionsDivider.visibility = View.VISIBLE

            losslessSwitch.isChecked = playbackSettingsStorage.isLosslessEnabled
            losslessSwitch.setOnCheckedChangeListener { _, isChecked ->
                playbackSettingsStorage.isLosslessEnabled = isChecked
            }
        } else {
            playbackOptionsContainer.visibility = View.GONE
            playbackOptionsDivider.visibility = View.GONE
        }

        val emailText = view.findViewById<TextView>(R.id.email_text)!!
        val email = volleyUserTokenProvider.userEmail()
        emailText.text = email

        val currentSubscriptionPlanText = view.findViewById<TextView>(R.id.current_subscription_plan_text)!!
        val currentSubscriptionPlanDescText =
            view.findViewById<TextView>(R.id.current_subscription_plan_description_text)!!

        if (isUserSubscribed) {
            if (isLossless) {
                currentSubscriptionPlanText.setText(R.string.quality_lossless_label)
                currentSubscriptionPlanDescText.setText(R.string.quality_lossless_desc)
            } else {
                currentSubscriptionPlanText.setText(R.string.quality_standard_label)
                currentSubscriptionPlanDescText.setText(R.string.quality_standard_desc)
            }
            currentSubscriptionPlanText.visibility = View.VISIBLE
            currentSubscriptionPlanDescText.visibility = View.VISIBLE
        } else {
            currentSubscriptionPlanText.visibility = View.GONE
            currentSubscriptionPlanDescText.visibility = View.GONE
        }

        val expirationText = view.findViewById<TextView>(R.id.expiration_text)!!

        // endDatestamp is given to Date as milliseconds since the epoch; non-subscribers get an
        // empty string, which ends with a null expiry text.
        val expirationDate = if (isUserSubscribed) {
            FormatUtils.formatMonthDate(
                Date(subscription.endDatestamp)
            )
        } else {
            ""
        }
        // A subscription set to cancel at period end shows an expiry sentence, and any other shows
        // a billing sentence, both with the date upper-cased in the default locale; an empty date
        // gives null text.
        if (isUserSubscribed) {
            if (subscription.isCancelAtPeriodEnd()) {
                if (expirationDate.isNotEmpty()) {
                    expirationText.text = getString(
                        R.string.your_subscription_expires_on_fmt,
                        expirationDate.uppercase(Locale.getDefault())
                    )
                } else {
                    expirationText.text = null
                }
            } else {
                if (expirationDate.isNotEmpty()) {
                    expirationText.text = getString(
                        R.string.your_billing_will_be_on_fmt,
                        expirationDate.uppercase(Locale.getDefault())
                    )
                } else {
                    expirationText.text = null
                }
            }
        } else {
            expirationText.text = null
        }

        val changePlanButton = view.findViewById<Button>(R.id.change_plan_button)!!
        val restoreSection = view.findViewById<View>(R.id.subscription_restore)!!

        // Tapping restore runs onRestoreSubscriptionClick, which handles the offline and
        // already-running cases itself.
        restoreSection.setOnClickListener { onRestoreSubscriptionClick() }
        // Restore is offered to non-subscribers and to Google Play subscribers
        restoreSection.visibility = if (isUserSubscribed
            && (subscription.gateway != SubscriptionGateway.GooglePlay)
        ) View.GONE else View.VISIBLE

        // Non-subscribers get a subscribe button; subscribers see a plan button only when
        // isUnpaidOrGooglePlay holds, which opens plan selection with 1 for lossless plans and 2
        // otherwise.
        if (!isUserSubscribed) {
            changePlanButton.setText(R.string.subscribe)
            changePlanButton.visibility = View.VISIBLE
            changePlanButton.setOnClickListener { navigator().openSubscribe() }
        } else {
            if (subscription.isUnpaidOrGooglePlay()) {
                changePlanButton.visibility = View.VISIBLE
                if (isLossless) {
                    changePlanButton.setText(R.string.change_plan)
                    changePlanButton.setOnClickListener { navigator().openPlanSelection(1) }
                } else {
                    changePlanButton.setText(R.string.upgrade_plan)
                    changePlanButton.setOnClickListener { navigator().openPlanSelection(2) }
                }
            } else {
                changePlanButton.visibility = View.GONE
            }
        }

        val cancelSubscriptionButton = view.findViewById<Button>(R.id.cancel_subscription_button)!!
        // This method makes the cancel button visible only for Google Play subscribers and
        // otherwise leaves its visibility as it was.
        if (isUserSubscribed
            && subscription.gateway == SubscriptionGateway.GooglePlay
        ) {
            cancelSubscriptionButton.visibility = View.VISIBLE
            cancelSubscriptionButton.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(SUBSCRIPTIONS_URL)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no handler is found for the link, the failure is only logged and the user
                    // sees nothing.
                    timber.log.Timber.d("Can't open url: $SUBSCRIPTIONS_URL")
                }
            }
        }

        deleteAccountButton.setOnClickListener { onDeleteAccountClick() }
    }


    /**
     * Uses the freshly updated subscription: subscribers on the two gateways listed go through the
     * cancel check, other subscribed gateways get an information dialog, and non-subscribers go
     * straight to the delete confirmation.
     */
    private fun onSubscriptionCheck() {
        val subscription = subscriptionProvider.getSubscription()
        val isUserSubscribed = subscription.isUserSubscribed
        if (isUserSubscribed) {
            when (subscription.gateway) {
                SubscriptionGateway.GooglePlay, SubscriptionGateway.iTunes ->
                    showCancelSubscriptionDialog(subscription.isCancelAtPeriodEnd())
                else -> showDeleteAccountStripeDialog()
            }
        } else {
            showDeleteAccountDialog()
        }
    }

    private fun onDeleteAccountClick() {
        setProgressVisibility(true)

        // The subscription is refreshed on IO first so the dialog is chosen from current state; a
        // result other than None shows a generic error toast, and the progress bar is hidden in
        // both cases.
        lifecycleScope.launch(Dispatchers.IO) {
            val status = subscriptionManager.updateSubscription(userStorage.userGuid)
            withContext(Dispatchers.Main) {
                if (status == SubscriptionManager2.UpdateResult.None) {
                    onSubscriptionCheck()
                } else {
                    Toast.makeText(context, R.string.error_common, Toast.LENGTH_LONG).show()
                }
                setProgressVisibility(false)
            }
        }
    }

    private fun showDeleteAccountDialog() {
        val fragment = ConfirmationDialog.newActionDialog(
            getString(R.string.delete_account_title),
            getString(R.string.delete_account_subtitle),
            getString(R.string.delete_account),
            confirmAction = {
            setProgressVisibility(true)

            lifecycleScope.launch(Dispatchers.IO) {
                // The delete runs on IO and its result is handled on Main: Failure goes to
                // handleGenericError, Success clears local tracks and logs out, and any other
                // result only hides the progress bar.
                val responseCallback = deleteAccountService.deleteAccount()
                withContext(Dispatchers.Main) {
                    setProgressVisibility(false)

                    when (responseCallback) {
                        is ApiResult.Failure -> {
                            handleGenericError(responseCallback, "delete account")
                        }

                        is ApiResult.Success -> {
                            // clearCache runs before logoutApp and uses the email that
                            // volleyUserTokenProvider returns at that moment.
                            clearCache()
                            logoutApp()
                        }

                        else -> {}
                    }
                }
            }
        })

        fragment.show(parentFragmentManager, "ConfirmationDialog")
    }

    private fun showDeleteAccountStripeDialog() {
        val fragment = ConfirmationDialog.newInfoDialog(
            getString(R.string.delete_account_stripe_title),
            getString(R.string.delete_account_stripe_subtitle)
        )

        fragment.show(parentFragmentManager, "ConfirmationDialog")
    }

    private fun showCancelSubscriptionDialog(isCanceledAtPeriodEnd: Boolean) {
        // A store subscription already set to cancel at period end may go on to deletion; one that
        // will renew is told to cancel first.
        if (isCanceledAtPeriodEnd) {
            showDeleteAccountDialog()
        } else {
            showNeedCancelDialog()
        }
    }

    private fun showNeedCancelDialog() {
        val fragment = ConfirmationDialog.newInfoDialog(
            getString(R.string.delete_account_title_need_cancel),
            getString(R.string.delete_account_subtitle_need_cancel)
        )
        fragment.show(parentFragmentManager, "ConfirmationDialog")
    }

    private fun clearCache() {
        // Removes the offline tracks stored for the current user's email.
        localPlayListsController.clearLocalTracks2(volleyUserTokenProvider.userEmail())
    }

    private fun onRestoreSubscriptionClick() {
        // Offline users get an information dialog and no restore starts; this check comes before
        // the in-progress check, so the dialog appears even during a restore.
        if (!connectivityMonitor.isConnected()) {
            val fragment = ConfirmationDialog.newInfoDialog(
                getString(R.string.you_are_offline),
                getString(R.string.no_internet_connection_aux)
            )
            fragment.show(parentFragmentManager, "ConfirmationDialog")
            return
        }

        if (restoreInProgress) {
            return
        }

        restoreInProgress = true
        // Captured once and reused for the progress dialog and the final toast.
        val context = getContext()

        val dialog = ProgressDialog(context)
        dialog.setMessage(getString(R.string.subscription_restoring))
        dialog.isIndeterminate = true
        dialog.setTitle(R.string.restore)

        // The progress dialog only appears if the restore takes longer than the delay
        mainHandler.postDelayed(
            { dialog.show() },
            RESTORE_DELAY_MS
        )

        // lifecycleScope cancels this job when the lifecycle is destroyed, and logout cancels it
        // through restoreJob.
        restoreJob = lifecycleScope.launch {

            // Suspends until the billing purchase updates are available; the pending show is then
            // removed, so a restore faster than RESTORE_DELAY_MS never shows the dialog.
            val responseCallback = billingManagerWrapper.purchaseUpdates.await()
            withContext(Dispatchers.Main) {
                mainHandler.removeCallbacksAndMessages(null)
            }
            // Errors go to handleRestoreError, Success to handleRestoreSuccess, and anything else
            // gives the general failure message; both handlers run a fresh subscription check
            // before choosing.
            val toastResId = when (responseCallback) {
                is ApiResult.Error -> {
                    handleRestoreError(responseCallback)
                }

                is ApiResult.Success -> {
                    handleRestoreSuccess()
                }

                else -> R.string.restore_failed_general_msg
            }

            // Cleared before the toast so a new restore can start; the dialog is dismissed only if
            // the delayed show has already run.
            restoreInProgress = false
            if (dialog.isShowing) {
                dialog.dismiss()
            }

            withContext(Dispatchers.Main) {
                Toast.makeText(context, toastResId, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun refreshOfflineSection() {
        // Shows the offline block to subscribers, updates the free space, and offers deletion only
        // when the current user has at least one offline track.
        offlinePlaybackContainer.visibility =
            if (subscriptionProvider.getSubscription().isUserSubscribed) View.VISIBLE else View.GONE
        updateAvailableSpace()

        val userEmail = volleyUserTokenProvider.userEmail()
        val count = localPlayListsController.countOfflineTracks(userEmail)

        if (count > 0) {
            deleteDownloadedFilesView.visibility = View.VISIBLE
            deleteDownloadedFilesView.setOnClickListener {
                // Built at click time, so the message reports the folder size at that moment, not
                // when the section was drawn.
                val msg = buildOfflineDeleteMessage()
                AlertDialog.Builder(requireActivity()).setMessage(msg)
                    .setPositiveButton(
                        R.string.ok
                    ) { _, _ ->
                        localPlayListsController.clearLocalTracks2(volleyUserTokenProvider.userEmail())
                        // Redrawn after clearing, so the zero count makes the delete control
                        // invisible and removes its listener.
                        refreshOfflineSection()
                    }
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, _ -> dialog.dismiss() }.show()
            }
        } else {
            // INVISIBLE keeps the control's space in the layout, and the cleared listener means a
            // tap does nothing.
            deleteDownloadedFilesView.visibility = View.INVISIBLE
            deleteDownloadedFilesView.setOnClickListener(null)
        }
    }

    fun updateAvailableSpace() {
        // Reports usable space on the volume of the app's internal files directory, not the
        // external music folder that formatDownloadSize measures.
        availableSpaceText.text = FormatUtils.formatFileSize(requireContext().filesDir.usableSpace, false)
    }

    /** Re-checks the subscription after a successful restore and picks the message to show. */
    private suspend fun handleRestoreSuccess(): Int =
        if (checkSubscriptionStatus()) {
            // Accessible containers are fetched again only when the subscription update returned
            // None.
            valdaRel.fetchAccessibleContainers()
            R.string.restore_success_msg
        } else {
            R.string.restore_failed_general_msg
        }

    /** Picks the message to show after a failed restore. */
    private suspend fun handleRestoreError(responseCallback: ApiResult.Error<*>): Int {
        // Counts as a restore only when the subscription update succeeds and the error is an
        // ExceptionError wrapping SubscriptionsNotFoundException; the refreshed subscription then
        // picks success or no-subscription, and any other error gives the general message.
        return if (checkSubscriptionStatus() && (responseCallback as? ApiResult.ExceptionError)?.throwable is SubscriptionsNotFoundException) {
            val hasSubscription: Boolean = subscriptionProvider.getSubscription().isUserSubscribed
            if (hasSubscription) {
                R.string.restore_success_msg
            } else {
                R.string.restore_failed_no_subscription_msg
            }
        } else {
            R.string.restore_failed_general_msg
        }
    }

    private fun buildOfflineDeleteMessage(): String {
        // Puts the formatted size of the downloaded music folder into the confirmation string.
        return getString(R.string.offline_files_deleting_confirm, formatDownloadSize(requireContext()))
    }

    private fun setProgressVisibility(isVisible: Boolean) {
        // Uses the companion constant, which equals View.GONE, so a hidden bar takes no space.
        progressBar.visibility = if (isVisible) View.VISIBLE else GONE_VISIBILITY
    }

    private suspend fun checkSubscriptionStatus(): Boolean {
        val subscriptionCheckJob =
            subscriptionManager.updateSubscription(
                userStorage.userGuid
            )
        // Suspends for the update and returns true only when it reports UpdateResult.None, so
        // callers must run inside a coroutine.
        return subscriptionCheckJob == SubscriptionManager2.UpdateResult.None
    }

}
