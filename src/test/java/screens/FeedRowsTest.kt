/*
 * Checks the view holders behind feed rows under Robolectric, with no server involved.
 * PlayableItem binds a HeaderData to a header view and passes view-all clicks to a
 * SectionActionListener. ReleasesCarouselViewHolder binds a ReleasesCarouselData into a nested
 * RecyclerView. Each test inflates its own binding with the themed inflater, binds data and then
 * reads the resulting views. The carousel test builds two holders over one ViewPoolHolder to check
 * that they share a recycled view pool.
 */
package screens

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.databinding.ItemCarouselBinding
import app.databinding.ItemHeaderBinding
import app.release.ReleaseData
import app.release.ReleaseListener
import carousel.ViewPoolHolder
import feed.HeaderData
import feed.HeaderStyles
import feed.ReleasesCarouselData
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import section.PlayableItem
import section.SectionActionListener
import sections.Section
import ui.holder.ReleasesCarouselViewHolder

/** Rows of the Home and Watch feeds: section headers and release shelves. */
@RunWith(RobolectricTestRunner::class)
class FeedRowsTest {
    /**
     * Wrapping the application in AppTheme makes inflated layouts resolve the app's theme
     * attributes, as they would inside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * Only the id varies, so releases differ from one another by id alone.
     */
    private fun release(id: String) =
        ReleaseData(id, "a1", "Artist", "", null, "City", "ST", "2020", false, false, true)

    @Test
    fun headerShowsViewAllOnlyWhenTheSectionHasMoreAndReportsItsSection() {
        // This stays null until the listener runs, so the assertSame below proves that the click
        // reached the listener with the bound section.
        var opened: Section? = null
        val holder = PlayableItem(
            ItemHeaderBinding.inflate(inflater, FrameLayout(context), false),
            object : SectionActionListener {
                override fun onViewAllClicked(section: Section) {
                    opened = section
                }
            }
        )
        // The same holder is bound again below with canViewAll = false, so the test also covers a
        // holder reused for a row that has no view-all.
        holder.bind(HeaderData(HeaderStyles.MostPopular, R.string.most_popular, canViewAll = true))
        val viewAll = holder.itemView.findViewById<View>(R.id.button_header_view_all)!!
        assertEquals(View.VISIBLE, viewAll.visibility)
        // performClick runs the click listener synchronously, so opened is already set when the
        // next assertion runs.
        viewAll.performClick()
        assertSame(HeaderStyles.MostPopular, opened)

        // GONE is asserted rather than INVISIBLE, so the button must also give up its space in the
        // header.
        holder.bind(HeaderData(HeaderStyles.TopSongs, R.string.top_songs, canViewAll = false))
        assertEquals(View.GONE, viewAll.visibility)
    }

    /**
     * assertSame checks identity, so Featured and Primary must be one instance, not merely equal
     * values.
     */
    @Test
    fun featuredShelfIsTheFeaturedSection() {
        // The top shelf of Home and its "view all" lead to the featured list.
        assertSame(HeaderStyles.Featured, HeaderStyles.Primary)
    }

    @Test
    fun releaseShelfListsItsReleasesAndSharesOneViewPool() {
        // Both holders get this one ViewPoolHolder, so their RecyclerViews should end up with the
        // same RecycledViewPool.
        val pool = ViewPoolHolder()
        val listener = object : ReleaseListener {}
        val first = ReleasesCarouselViewHolder(ItemCarouselBinding.inflate(inflater, FrameLayout(context), false), pool, listener)
        val second = ReleasesCarouselViewHolder(ItemCarouselBinding.inflate(inflater, FrameLayout(context), false), pool, listener)
        first.bind(ReleasesCarouselData(listOf(release("r1"), release("r2"), release("r3")), HeaderStyles.RecentlyAdded))
        // The shelf's row is its RecyclerView.
        val list = first.itemView as androidx.recyclerview.widget.RecyclerView
        // Three releases were bound, so the shelf's adapter reports three items.
        assertEquals(3, list.adapter!!.itemCount)
        // assertSame requires the very same pool object in both shelves, not two equal pools.
        assertSame(list.recycledViewPool, (second.itemView as androidx.recyclerview.widget.RecyclerView).recycledViewPool)
    }
}
