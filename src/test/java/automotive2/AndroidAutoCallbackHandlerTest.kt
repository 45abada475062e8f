/*
 * Runs AndroidAutoCallbackHandler over a fake MediaOrganizer with a fixed tree. The root holds the
 * tabs recent and shows, shows holds the year 1997, 1997 holds one show, and any other parent
 * throws. Each play is recorded in played, so the tests check which encoded id the handler passed
 * on. The suspend calls run inside runBlocking.
 */
package automotive2

import android.net.Uri
import app.media.category.Category
import app.media.category.CategoryItem
import app.media.category.MediaContainer
import app.media.category.Tab
import app.media.category.Warning
import app.media.organizer.MediaOrganizer
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The car browse tree's rules: root tabs, children, failures as a warning item, play by id or search. */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoCallbackHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val played = mutableListOf<String>()
    /**
     * The show's id s1 differs from its encoded extras string. Play by id sends s1 and play from
     * search sends the extras, which lets the two tests tell the paths apart.
     */
    private val show = MediaContainer("s1", "1997-11-22 Hampton", null, null, encodedExtras = "{\"releaseId\":\"s1\"}")
    private val organizer = object : MediaOrganizer {
        override fun getRootItems(): List<CategoryItem> =
            listOf(Tab("recent", "Recent", imageUrl = ""), Tab("shows", "Shows", imageUrl = ""))
        // Unknown parents throw, and the handler is expected to turn that into a single Warning
        // item.
        override suspend fun getChildren(parentId: String): List<CategoryItem> = when (parentId) {
            "shows" -> listOf(Category("1997", "1997"))
            "1997" -> listOf(show)
            else -> throw IllegalStateException("no such node $parentId")
        }
        override suspend fun search(query: String): List<CategoryItem> = if (query == "hampton") listOf(show) else emptyList()
        override suspend fun play(encodedId: String) { played += encodedId }
    }
    private val handler = AndroidAutoCallbackHandler(organizer, app)

    @Test
    fun listsRootTabsAndChildrenAndPlaysAChild() = runBlocking {
        val (root, rootExtras) = handler.getChildren("root")
        assertEquals(listOf("recent", "shows"), root.map { it.id })
        // Root children are hinted 2 and a category's children 1, the values of the media browse
        // grid and list content-style constants.
        assertEquals(2, rootExtras.getInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"))
        val (years, yearExtras) = handler.getChildren("shows")
        assertEquals("1997", years.single().id)
        assertEquals(1, yearExtras.getInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"))
        val (shows, _) = handler.getChildren("1997")
        val item = shows.single().toMediaItem()
        // The PLAYABLE metadata flag is 1 on the show's media item.
        assertEquals(1L, item.metadata?.getLong("androidx.media2.metadata.PLAYABLE"))

        // The id query parameter is passed unchanged to play.
        assertTrue(handler.playFromUri(Uri.parse("app://auto/play?id=s1")))
        assertEquals(listOf("s1"), played)
    }

    @Test
    fun aFailingNodeBecomesAWarningAndSearchPlaysTheFirstResult() = runBlocking {
        val (items, _) = handler.getChildren("gone")
        val warning = items.single() as Warning
        assertEquals(app.getString(R.string.auto_items_error), warning.title)
        assertFalse(warning.isPlayable())

        // Search plays the first result's encoded extras. A search with no results, or a play URI
        // without an id, returns false and plays nothing, so played still holds only one entry.
        assertTrue(handler.playFromUri(Uri.parse("app://auto/playFromSearch?query=hampton")))
        assertEquals(listOf(show.encodedExtras), played)
        assertFalse(handler.playFromUri(Uri.parse("app://auto/playFromSearch?query=nothing")))
        assertFalse(handler.playFromUri(Uri.parse("app://auto/play")))
    }
}
