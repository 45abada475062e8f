/*
 * Shows the details of one release: a header, a two-column grid list, toolbar buttons and popup
 * menus. User actions go to ReleaseDetailsViewModel as ViewEvents. The fragment receives ViewState
 * through render and one-off ViewEffects through a flow collected against the view lifecycle, and
 * it navigates through the injected navigator. The release id comes from the argument set by
 * newInstanceWithId, or from onSelected when a swipe pager drives the fragment; code that needs an
 * id prefers the argument and falls back to selectedId. pendingItem, refreshed on each loaded
 * state, feeds the share actions, and popupWindow holds the one menu currently open.
 */
package app.release2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common.loadCover
import app.common.MessageUtils.showSnackbarWithResId
import app.content.ShowItem
import app.databinding.ReleaseDetailsFragmentBinding
import app.detail.model.ItemType
import app.detail.model.ReleaseDetailsAdapter
import app.detail.model.ReleaseDetailsItem
import app.detail.model.ReleaseDetailsListener
import app.detail.model.TrackData
import app.download.DownloadDialog
import app.download.DownloadInfo
import app.tags.FragmentTags
import app.mvi.BaseViewModel
import app.pager.SwipeStateHelper
import app.release.ReleaseData
import app.release2.ReleaseDetailsViewModel.ViewState as State
import app.release2.ReleaseDetailsViewModel.ViewEffect
import app.release2.ReleaseDetailsViewModel.ViewEvent
import subscription.provider.SubscriptionProvider
import app.share.ShareService
import app.share.ShareCallback
import app.util.ConnectivityMonitor
import app.util.setTextOrHide
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.view.CustomScrollingViewBehavior
import ralreno.GridReleasesSpacingDecoration
import ralreno.TopMarginDecoration

/**
 * Implementing SwipeFragment<String> lets a pager hand this fragment a release id through
 * onSelected and a listener through setListener.
 */
@AndroidEntryPoint
class ReleaseDetailsFragment :
    BaseBindingHiltFragment<ReleaseDetailsFragmentBinding, State>(ReleaseDetailsFragmentBinding::inflate),
    SwipeStateHelper.SwipeFragment<String> {

    companion object {
        /**
         * Bundle key written by newInstanceWithId and read back by releaseIdArg.
         */
        private const val ARG_RELEASE_ID = "EXTRA_ID"


        /**
         * Creates the fragment with no arguments, so releaseIdArg is null and the id has to arrive
         * later through onSelected.
         */
        fun newInstance(): ReleaseDetailsFragment = ReleaseDetailsFragment()


        /**
         * A null id is still stored under the key, and getString returns null for it, which
         * behaves the same as having no argument.
         */
        fun newInstanceWithId(releaseId: String?): ReleaseDetailsFragment = ReleaseDetailsFragment().apply {
            arguments = bundleOf(ARG_RELEASE_ID to releaseId)
        }
    }


    /**
     * Reads the arguments again on every access instead of caching the value.
     */
    private val releaseIdArg: String? get() = arguments?.getString(ARG_RELEASE_ID)
    /**
     * Set only by onSelected, and used only as the fallback when releaseIdArg is null.
     */
    private var selectedId: String? = null
    /**
     * Stored even before the view model exists, so the factory lambda below can pass it in when
     * the view model is created.
     */
    private var selectionCallback: SwipeStateHelper.OnSwipeListener<String>? = null

    @Inject lateinit var navigator: ReleaseDetailsNavigator

    @Inject lateinit var shareService: ShareService

    private var pendingItem: ShowItem? = null

    @Inject lateinit var subscriptionProvider: SubscriptionProvider

    @Inject lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject lateinit var viewModelFactory: ReleaseDetailsFactory
    /**
     * The factory lambda runs on the first access of releaseViewModel, so it captures the id and
     * callback held at that moment; later changes reach the view model only as SetReleaseId and
     * SetEndlessLoaderCallback events.
     */
    private val releaseViewModel: ReleaseDetailsViewModel by viewModels {
        viewModelFactory.createFactory(releaseIdArg, selectionCallback)
    }

    private var scrollBehavior: CustomScrollingViewBehavior? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Handles share failures: when the device is connected it shows a generic error snackbar,
     * otherwise the offline dialog; success does nothing.
     */
    private val contentRequestCallback = object : ShareCallback {
        override fun onSuccess() {}

        override fun onFailure(error: Throwable?) {
            if (connectivityMonitor.isConnected()) {
                showSnackbarWithResId(requireActivity(), R.string.generic_error)
            } else {
                showOfflineDialog()
            }
        }
    }

    private val adapterListener = object : ReleaseDetailsListener {
        override fun onReleaseClick(data: ReleaseData) {
            super.onReleaseClick(data)
            navigator.openShow(data.id)
        }

        override fun onPlayClick(data: ReleaseData, errorCallback: () -> Unit) =
            super.onPlayClick(data, errorCallback)

        override fun onPlayAll() {
            // Returns when both ids are null; because of this guard, selectedId!! on the next line
            // is reached only when the argument is null and selectedId is set.
            releaseIdArg ?: selectedId ?: return
            navigator.openRelease(releaseIdArg ?: selectedId!!)
        }

        override fun onAddReview(data: ReleaseData) {
            navigator.showOptions(data)
        }

        override fun onRecommendationClick(currentIndex: Int) {
            releaseViewModel.processEvent(ViewEvent.PlayTrack(currentIndex))
        }

        override fun onViewPlans() {
            navigator.openUpgrade()
        }

        // Subscribers get the full menu with queue and playlist entries; everyone else gets a menu
        // with only share.
        override fun onTrackMenu(btnMore: View, data: TrackData) {
            if (isSubscribed()) {
                showFullTrackMenu(btnMore, data)
            } else {
                showTrackMenu(btnMore, data)
            }
        }
    }

    /**
     * Created once per fragment instance, so the same adapter is reattached when setupRecyclerView
     * runs on a new view.
     */
    private val releaseAdapter by lazy { ReleaseDetailsAdapter(adapterListener) }

    /**
     * Pull-to-refresh works only while the app bar is fully expanded: an offset of 0 enables it,
     * and any collapse, such as -40, disables it. The listener is added in onResume and removed in
     * onPause.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        binding.swipeRefreshLayout.isEnabled = (verticalOffset == 0)
    }

    override val viewModel: BaseViewModel<*, State>
        get() = releaseViewModel

    private val binding: ReleaseDetailsFragmentBinding
        get() = getBinding()

    /**
     * IdleState leaves the view unchanged, and LoginRequiredState shows the empty state rather
     * than an error.
     */
    override fun render(state: State) {

        when (state) {
            State.IdleState -> {

            }

            State.LoadingState -> {
                showLoading()
            }

            is State.LoadedData -> bindRelease(state.releaseDetailsData)

            State.LoginRequiredState -> showEmptyState()

            State.LoadFailedState -> showErrorState()
        }
    }

    /**
     * Returns the screen to a placeholder: a grey cover, hidden texts and buttons, a hidden list
     * and scrolling locked; bindRelease undoes the list and scroll parts.
     */
    override fun resetState() {

        val headerBinding = binding.releaseDetailsHeader


        super.resetState()

        binding.recyclerView.isVisible = false

        scrollBehavior?.scrollEnabled = false

        headerBinding.imageCover.setImageResource(R.color.dark_grey_1)

        headerBinding.textArtistName.setTextOrHide(null)
        headerBinding.textSubtitle.setTextOrHide(null)
        headerBinding.textDate.setTextOrHide(null)


        headerBinding.actionsPanel.setPlayVisible(false)
        headerBinding.actionsPanel.setWatchVisible(false)
    }

    /**
     * The callback is always stored for the factory, but it is sent to the view model only once
     * the lifecycle reaches CREATED, so an earlier call does not create the view model.
     */
    override fun setListener(callback: SwipeStateHelper.OnSwipeListener<String>?) {
        selectionCallback = callback
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        releaseViewModel.processEvent(ViewEvent.SetEndlessLoaderCallback(callback))
    }

    /**
     * Records the id for the play-all and watch fallbacks and asks the view model to switch to
     * that release.
     */
    override fun onSelected(releaseIdValue: String?) {
        selectedId = releaseIdValue
        releaseViewModel.processEvent(ViewEvent.SetReleaseId(releaseIdValue))
    }

    /**
     * Also stops the pull-to-refresh spinner, which is otherwise left running after a
     * swipe-started refresh.
     */
    override fun hideLoading() {
        super.hideLoading()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * While the swipe spinner is already showing, the base loading indicator is skipped, so only
     * one indicator appears at a time.
     */
    override fun showLoading() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            return
        }
        super.showLoading()
    }

    /**
     * Closes any open menu when the screen pauses; removing the listener here, paired with adding
     * it in onResume, keeps it registered at most once.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.dismiss()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupScrollBehavior()
        setupRecyclerView()
        registerPlaylistListener()

        // Collecting through viewLifecycleOwner stops collection below STARTED and cancels it when
        // the view is destroyed, so effects never touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            releaseViewModel.getEffects().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { effect ->
                handleEvent(effect)
            }
        }
        // The first refresh is sent only after listeners and the effect collector are in place.
        releaseViewModel.processEvent(ViewEvent.RefreshEvent)
    }

    private fun updateItems(items: List<ReleaseDetailsItem>) {
        releaseAdapter.submitList(items)
    }

    private fun bindHeader(data: ReleaseDetailsData) {
        val headerBinding = binding.releaseDetailsHeader

        headerBinding.imageCover.loadCover(data.getCoverUrlText())

        headerBinding.textArtistName.setTextOrHide(data.getArtistNameText())
        headerBinding.textSubtitle.setTextOrHide(data.getSubtitleText())
        headerBinding.textDate.setTextOrHide(data.getDateText())


        // The whole panel is hidden when the release is not playable. Play additionally requires
        // tracks; Watch depends only on isWatchableNow but is unseen while the panel is hidden.
        headerBinding.actionsPanel.isVisible = data.isPlayableNow()

        headerBinding.actionsPanel.setPlayVisible(data.isPlayableNow() && data.hasTracks())
        headerBinding.actionsPanel.setWatchVisible(data.isWatchableNow())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = releaseAdapter

            addItemDecoration(TopMarginDecoration(R.dimen.actions_panel_margin_bottom))

            // Picks out recommendation cells by view-type ordinal, using the same test as the span
            // lookup below.
            addItemDecoration(GridReleasesSpacingDecoration(resources) { viewType ->
                viewType == ItemType.Recommendation.ordinal
            })

            val lookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Recommendations fill one column, every other item spans the full row.
                    return if (releaseAdapter.getItemViewType(position) == ItemType.Recommendation.ordinal) {
                        1
                    } else {
                        2
                    }
                }
            }

            // The span count of 2 must agree with the lookup: two recommendations share a row, and
            // any other row takes both spans.
            val layoutManager = GridLayoutManager(
                requireContext(),
                2
            )

            layoutManager.setSpanSizeLookup(lookup)

            setLayoutManager(layoutManager)
        }
    }

    private fun updateActionButtons(data: ReleaseDetailsData) {
        // Example: a subscriber whose release has no tracks sees only Share; a subscriber whose
        // release has tracks sees Download and Options but not Share.
        val showSubscriberButtons = data.isSubscribed() && data.hasTracks()

        binding.downloadButton.isVisible = showSubscriberButtons
        binding.optionsButton.isVisible = showSubscriberButtons
        binding.shareButton.isVisible = !showSubscriberButtons
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            navigateBack()
        }

        binding.downloadButton.setOnClickListener {
            releaseViewModel.processEvent(ViewEvent.DownloadEvent)
        }

        binding.optionsButton.setOnClickListener { button ->
            showReleaseMenu(button)
        }

        binding.shareButton.setOnClickListener {
            shareRelease()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            releaseViewModel.processEvent(ViewEvent.RefreshEvent)
        }


        // Play starts from index 0, the first track.
        binding.releaseDetailsHeader.actionsPanel.setPlayOnClickListener {
            releaseViewModel.processEvent(ViewEvent.PlayTrack(0))
        }

        // Watch opens the artist screen using the release id, and does nothing when neither id is
        // set.
        binding.releaseDetailsHeader.actionsPanel.setWatchOnClickListener {
            (releaseIdArg ?: selectedId)?.let(navigator::openArtist)
        }
    }

    /**
     * pendingItem is null until the first loaded state, so sharing before then does nothing and
     * returns null.
     */
    private fun shareRelease() = pendingItem?.let {
        shareService.shareShow(
            it, requireActivity(), contentRequestCallback
        )
    }

    private fun shareTrack(data: TrackData) = shareService.shareTrack(
        data.shareable, requireActivity(), contentRequestCallback
    )

    /**
     * If a menu is already open, this tap only closes it, so tapping the anchor toggles the menu
     * instead of stacking popups.
     */
    private fun showTrackMenu(anchor: View, data: TrackData) {
        if (dismissPopup()) {
            return
        }
        val inflateView =
            LayoutInflater.from(context).inflate(R.layout.track_item_menu_non_sub_popup, null)

        // The !! throws if the inflated layout lacks this view id; the other menus rely on the
        // same assumption for their ids.
        inflateView.findViewById<TextView>(R.id.share)!!.setOnClickListener {
            dismissPopup()
            shareTrack(data)
        }

        popupWindow = anchor.showPopup(inflateView)
    }

    private fun showReleaseMenu(anchor: View) {
        if (dismissPopup()) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.release_menu_popup, null)

        view.findViewById<View>(R.id.share)!!.setOnClickListener {
            dismissPopup()
            shareRelease()
        }

        view.findViewById<View>(R.id.add_to_playlist)!!.setOnClickListener {
            dismissPopup()
            releaseViewModel.processEvent(
                ViewEvent.OpenTrackListEvent
            )
        }

        view.findViewById<View>(R.id.download)!!.setOnClickListener {
            dismissPopup()
            releaseViewModel.processEvent(
                ViewEvent.DownloadEvent
            )
        }

        popupWindow = anchor.showPopup(view)
    }

    private fun showFullTrackMenu(anchor: View, data: TrackData) {
        if (dismissPopup()) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.track_item_menu_popup, null)

        view.findViewById<TextView>(R.id.share)!!.setOnClickListener {
            dismissPopup()
            shareTrack(data)
        }

        view.findViewById<TextView>(R.id.add_to_queue)!!.setOnClickListener {
            dismissPopup()
            releaseViewModel.processEvent(
                ViewEvent.AddToQueue(data)
            )
        }

        view.findViewById<TextView>(R.id.add_to_playlist)!!.setOnClickListener {
            dismissPopup()
            navigator.openTrackList(listOf(data.id))
        }

        popupWindow = anchor.showPopup(view)
    }

    /**
     * The height comes from the content's minimumHeight rather than a measured value. The
     * transparent background together with isOutsideTouchable lets a touch outside the popup
     * dismiss it.
     */
    private fun View.showPopup(content: View): PopupWindow =
        PopupWindow(
            content, WRAP_CONTENT, content.minimumHeight
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            showAsDropDown(this@showPopup)
        }


    /**
     * pendingItem is updated first so that sharing uses the newest release; the later steps
     * reverse what resetState hid.
     */
    private fun bindRelease(data: ReleaseDetailsData) {
        pendingItem = data.getShareableContent()

        binding.generalStatusView.hide()
        hideLoading()

        binding.recyclerView.isVisible = true
        scrollBehavior?.scrollEnabled = true

        updateActionButtons(data)
        bindHeader(data)
        updateItems(data.getAdapterDetailsList())
    }

    private fun handleEvent(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.DownloadConfirmation -> {
                // The confirmation dialog is a child fragment, tagged from its class through
                // FragmentTags.
                DownloadDialog.newInstance(
                    DownloadInfo(
                        effect.data.getReleaseIdValue(),
                        effect.data.getContainerKind(),
                        effect.data.getArtistNameText(),
                        effect.data.getSubtitleText(),
                        effect.data.getDateText()
                    )
                ).show(childFragmentManager, FragmentTags.tagOf(DownloadDialog::class))
            }

            is ViewEffect.SuccessNotification -> showSnackbarWithResId(
                requireActivity(), effect.messageResId
            )

            // A required subscription is reported with the offline dialog, while restricted
            // content sends the user back.
            ViewEffect.SubscriptionRequiredEffect -> showOfflineDialog()
            ViewEffect.ContentRestrictedEffect -> navigator.goBack()
        }
    }

    /**
     * Returns true only when a showing popup was closed, and it drops the reference at the same
     * time; callers use the result to decide whether to open a new menu.
     */
    private fun dismissPopup(): Boolean =
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
            true
        } else {
            false
        }

    /**
     * The behavior is kept in a field so that resetState and bindRelease can switch scrollEnabled
     * on the same instance that is attached to the app bar.
     */
    private fun setupScrollBehavior() {
        scrollBehavior =
            CustomScrollingViewBehavior(binding.recyclerView, binding.rootLayout)


        (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).setBehavior(scrollBehavior)
    }

    private fun registerPlaylistListener() {
        // Registered on childFragmentManager, so only results set by child fragments arrive here;
        // results are delivered while this fragment is at least started.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_PLAYLIST_CREATED", this) { _, bundle ->
            val playlistId = bundle.getString("KEY_PLAYLIST_ID")

            // A missing or blank playlist id is ignored, so no navigation happens.
            if (playlistId.isNullOrBlank()) {
                return@setFragmentResultListener
            }

            navigator.openPlaylist(playlistId)
        }
    }

    /**
     * Checked each time a track menu opens, so a change in subscription applies from the next
     * menu.
     */
    private fun isSubscribed(): Boolean = subscriptionProvider.getSubscription().isActive()
}
