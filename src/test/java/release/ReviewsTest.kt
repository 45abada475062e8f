/*
 * Drives the reviews feature under Robolectric in two ways: through the app's real screens, and
 * through ReviewsViewModel alone. The two screen tests open a release page and reach the review
 * form. They fill both fields, submit, and check that the server recorded exactly one review and
 * that the fragment stack came back to the expected screen. The view-model tests build a
 * HostActivity, get the factory through the Hilt entry point, and use settled to refresh and pump
 * the main looper until a final state appears. network must run before reviewsOf and settled so
 * the connectivity state is in place when the model loads.
 */
package release

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendTest
import android.view.View
import android.widget.Button
import start.MainScreen.top
import android.widget.EditText
import net.bravatec.livephish.ui.common.release.reviews.add.AddReviewFragment
import releaseinfo.ReleaseInfoFragment
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import releaseinfo.ReleaseInfoEntryPoint
import reviews.ReviewsViewModel
import reviews.ReviewsViewModel.ViewEvent
import reviews.ReviewsViewModel.ViewState

/**
 * Reviews: from the launcher, a release page's reviews section opens the reviews list and
 * the review form, which posts to the stand-in server; then the list's view model, as the list
 * takes it from the activity's component (ReleaseInfoEntryPoint), offline and for an unknown release.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsTest : BackendTest() {

    /**
     * Minimal activity that fills in GeneratedComponentManagerHolder by hand, so
     * EntryPointAccessors.fromActivity can find an activity component here; its default view-model
     * factory is wrapped by Hilt's activity factory.
     */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        /**
         * Lazy, so ActivityComponentManager is built on first use with a fully constructed
         * activity as its argument.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        /**
         * Wrapping super's factory lets Hilt view models be created through
         * ViewModelProvider(this), with the default factory kept as the fallback.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the app theme applies to everything the activity and
            // its fragments inflate.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Replaces the capabilities of the active network on the shadow ConnectivityManager. With
     * online true they carry NET_CAPABILITY_INTERNET; with false they are empty, which is what the
     * offline test needs to reach OfflineState.
     */
    private fun network(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Each call sets up a fresh HostActivity, so every model is scoped to its own activity. The
     * entry point's factory is bound to releaseId, and the provider keeps one ReviewsViewModel per
     * activity.
     */
    private fun reviewsOf(releaseId: String): ReviewsViewModel {
        // setup() runs create, start and resume, so the activity component exists before the entry
        // point is read.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = EntryPointAccessors.fromActivity(activity, ReleaseInfoEntryPoint::class.java).reviewsViewModelFactory()
        return ViewModelProvider(activity, factory.createViewModelFactory(releaseId))[ReviewsViewModel::class.java]
    }

    /**
     * Sends RefreshEvent, then pumps the main looper every 5 ms until the state is neither
     * IdleState nor LoadingState, or until 10 s of wall time pass. On timeout it returns whatever
     * state is left, so the caller's assertion shows it.
     */
    private fun settled(model: ReviewsViewModel): ViewState {
        model.processEvent(ViewEvent.RefreshEvent)
        val until = System.currentTimeMillis() + 10_000
        while ((model.state.value == ViewState.IdleState || model.state.value == ViewState.LoadingState) &&
            System.currentTimeMillis() < until) {
            // idle() runs queued main-thread work; the sleep gives background work time to post
            // its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return model.state.value
    }

    /** From the launcher: a stashed show's page opens its reviews list, whose add button opens the form, which posts one; Back returns to the page. */
    @Test
    fun theReleasePageListsItsReviewsAndAddsOne() {
        val main = stash.StashScreen.open()
        val page = stash.StashScreen.openStashedShow(main)
        // Lays the page's list out so its rows exist as views before tapText looks for the label.
        home.layOut(page.findViewById(R.id.recycler_view)!!)
        // The label is view_all_with_count formatted with 2, the number of reviews the list then
        // shows (Dana and Lee).
        stash.StashScreen.tapText(page, main.getString(R.string.view_all_with_count, 2))
        // The condition needs the ReleaseInfoFragment to be on top and already showing "Lee",
        // meaning the reviews have loaded and not just the frame.
        stash.StashScreen.until { (top(main) as? ReleaseInfoFragment)?.view?.let { "Lee" in home.shownTexts(it) } == true }
        // Kept so later checks can compare by identity that this same list instance is back on
        // top.
        val list = top(main)
        assertTrue(home.shownTexts(list.requireView()).containsAll(listOf("Dana", "Lee")))

        list.requireView().findViewById<View>(R.id.button_add)!!.performClick()
        stash.StashScreen.until { (top(main) as? AddReviewFragment)?.view != null }
        val view = top(main).requireView()
        view.findViewById<EditText>(R.id.edit_name)!!.setText("Sam")
        view.findViewById<EditText>(R.id.edit_review)!!.setText("Second set was on fire")
        // Submit turns on only once both fields hold text (see AddReviewTest), so the click waits
        // for it.
        stash.StashScreen.until { view.findViewById<Button>(R.id.button_submit)!!.isEnabled }
        view.findViewById<Button>(R.id.button_submit)!!.performClick()
        // Waits for two things: the server's record under "101", and the same list instance back
        // on top after the form closes.
        stash.StashScreen.until { server.reviews["101"] != null && top(main) === list }
        // single() also asserts that exactly one review was posted for release "101".
        assertEquals("Second set was on fire", server.reviews["101"]!!.single().get("review").asString)
        assertTrue(top(main) === list)
        // The list opened over the page: Back returns to the page.
        main.onBackPressed()
        stash.StashScreen.until { top(main) is releasedetails.ReleaseDetailsEndlessFragment }
        assertTrue(top(main) is releasedetails.ReleaseDetailsEndlessFragment)
    }

    /**
     * A show with no reviews: its page's add-review row opens the form over the tabs (the main
     * router); once posted the form closes back to the page, and Back closes it again when opened anew.
     */
    @Test
    fun theFormFromThePagesRowClosesBackToThePageAfterPosting() {
        val main = stash.StashScreen.open()
        // Routes straight to release "106" through the router instead of tapping into it.
        playlists.PlaylistUi.open(main, app.nav.screens.ReviewScreens.ReleaseScreen("106"))
        var page: View? = null
        // The lambda assigns page as a side effect: the first child view of the release fragment
        // that shows "Ember". It returns whether one was found.
        stash.StashScreen.until { page = (top(main) as? releasedetails.ReleaseDetailsEndlessFragment)?.childFragmentManager
            ?.fragments?.mapNotNull { it.view }?.firstOrNull { "Ember" in home.shownTexts(it) }; page != null }
        // Kept for identity checks after the form closes.
        val release = top(main)
        // Searches the activity's fragment manager, because the form opens at activity level. A
        // form whose view is gone counts as closed.
        fun form() = main.supportFragmentManager.fragments.filterIsInstance<AddReviewFragment>().firstOrNull { it.view != null }
        fun openForm(): View {
            // Lays out the page's list, then clicks the one row whose holder is an
            // ActionViewHolder; single throws if there are none or several.
            val list = page!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
            home.layOut(list)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .single { it is app.release.holders.ActionViewHolder }.itemView.performClick()
            stash.StashScreen.until { form() != null }
            return form()!!.requireView()
        }

        val view = openForm()
        view.findViewById<EditText>(R.id.edit_name)!!.setText("Sam")
        view.findViewById<EditText>(R.id.edit_review)!!.setText("Ember glowed")
        stash.StashScreen.until { view.findViewById<Button>(R.id.button_submit)!!.isEnabled }
        view.findViewById<Button>(R.id.button_submit)!!.performClick()
        // Waits until the post has reached the server and the form has closed by itself.
        stash.StashScreen.until { server.reviews["106"] != null && form() == null }
        assertEquals("Ember glowed", server.reviews["106"]!!.single().get("review").asString)
        assertTrue(form() == null && top(main) === release)

        // The second opening is closed with Back instead of Submit, and the same page must be on
        // top afterwards.
        openForm()
        main.onBackPressed()
        stash.StashScreen.until { form() == null }
        assertTrue(form() == null && top(main) === release)
    }

    @Test
    fun offlineTheListAsksForAConnection() {
        // Offline capabilities are set before the view model is built and refreshed.
        network(false)
        assertEquals(ViewState.OfflineState, settled(reviewsOf("101")))
    }

    @Test
    fun anUnknownReleaseEndsInTheErrorState() {
        // Online, so the error state comes from release "999" and not from connectivity.
        network(true)
        assertTrue(settled(reviewsOf("999")) is ViewState.ErrorState)
    }
}
