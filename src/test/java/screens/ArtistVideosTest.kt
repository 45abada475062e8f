/*
 * Tests BrowseVideosViewModel without any activity. The view-model factory is built from the
 * singleton component's use case and connectivity monitor, bound to an artist id, and asked for a
 * model directly. load sends LoadData with a sort option and pumps the main looper until a new,
 * finished state appears. That lets one model be reloaded in several orders and each result
 * compared.
 */
package screens

import android.os.Looper
import app.di.component.SingletonC
import app.sorting.ArtistVideosDelegateFactory
import app.sorting.BrowseVideosViewModel
import app.sorting.BrowseVideosViewModel.Event
import app.sorting.BrowseVideosViewModel.State
import app.ui.sort.AlbumSortOption
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Rules: an artist's videos from the stand-in server, in the order the user picks, with the
 * section shortcuts of that order. The view model comes from the app's component.
 */
@RunWith(RobolectricTestRunner::class)
class ArtistVideosTest : BackendTest() {

    private fun viewModel(artistId: String): BrowseVideosViewModel {
        val singleton = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC
        // createForArtist binds the artist id; create then builds the model through that factory
        // without a ViewModelStore.
        return ArtistVideosDelegateFactory.create(singleton.getArtistVideosUseCase, singleton.connectivityMonitor)
            .createForArtist(artistId).create(BrowseVideosViewModel::class.java)
    }

    private fun load(viewModel: BrowseVideosViewModel, option: AlbumSortOption): State {
        // Captured so that the state left from the previous load is not mistaken for the new
        // result.
        val before = viewModel.state.value
        viewModel.processEvent(Event.LoadData(option))
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.state.value
            // The identity check matters when reloading: after RecentlyAdded, loading Newest must
            // give a state object other than the RecentlyAdded result, and not Loading or Initial.
            if (state !== before && state != State.Loading && state != State.Initial) return state
            Thread.sleep(5)
        }
        // After 10 s with no such state the test fails, naming the option.
        throw AssertionError("no result for $option")
    }

    @Test
    fun videosComeInTheChosenOrderWithTheirSections() {
        val viewModel = viewModel("3")

        val recent = load(viewModel, AlbumSortOption.RecentlyAdded) as State.LoadedData
        assertEquals(listOf("109", "112"), recent.releases.map { it.id })
        // The recently added order has no section shortcuts.
        assertTrue(recent.sortingSections.isEmpty())

        val newest = load(viewModel, AlbumSortOption.Newest) as State.LoadedData
        assertEquals(listOf("112", "109"), newest.releases.map { it.id })
        assertEquals(listOf("2022", "2019"), newest.sortingSections.map { it.text })
        // Newest gives one section per year, with the first one selected.
        assertEquals(listOf(true, false), newest.sortingSections.map { it.isSelected })

        // The album has no venue: it sorts first and falls under "#".
        val location = load(viewModel, AlbumSortOption.Location) as State.LoadedData
        assertEquals(listOf("112", "109"), location.releases.map { it.id })
        assertEquals(listOf("#", "A"), location.sortingSections.map { it.text })
    }

    @Test
    fun anArtistWithoutVideosGetsAnEmptyGrid() {
        // Artist "999" still ends in LoadedData, only empty, not in an error state.
        val empty = load(viewModel("999"), AlbumSortOption.Oldest) as State.LoadedData
        assertTrue(empty.releases.isEmpty())
        assertTrue(empty.sortingSections.isEmpty())
    }
}
