/*
 * Pins resource details that app code depends on: a layout and its view id resolve from the app's
 * own resources, three generated ids hold fixed values, styleable indices sit at fixed positions,
 * and the main screen's bottom menu holds its tabs in order.
 */
package net.bravatec.livephish

import android.view.LayoutInflater
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appLayoutInflatesFromItsOwnResources() {
        val context = RuntimeEnvironment.getApplication()
        // A null parent inflates the layout as a standalone root.
        val root = LayoutInflater.from(context).inflate(R.layout.login_activity, null)
        assertNotNull(root.findViewById<EditText>(R.id.email_edit_text))
    }

    /** TosActivity, the playback notification and ProposalDialog name these three by number. */
    @Test
    fun resourcesThatCodeNamesByNumberKeepTheirIds() {
        // If resource numbering changes, these fail, which shows that the numeric literals in app
        // code must change with it.
        assertEquals(2131231058, R.drawable.ic_arrow_left)
        assertEquals(2131231290, R.drawable.ic_notification)
        assertEquals(2131886083, R.raw.proposal_video)
    }

    /** The custom views read their attributes by position. */
    @Test
    fun styleableAttributesSitWhereTheViewsReadThem() {
        // Each value is the attribute's index in its styleable array, where the view reads it from
        // its TypedArray.
        assertEquals(1, R.styleable.BrowseByTileView_browseByTile1Title)
        assertEquals(6, R.styleable.DefaultButton_defaultButton6TextPadding)
        assertEquals(2, R.styleable.NoResultsView_noResults2Icon)
        assertEquals(8, R.styleable.ReadMoreTextView_readMore8CollapseMode)
    }

    /** The main screen's bottom bar offers the four tabs in order. */
    @Test
    fun mainScreenHasTheFourTabs() {
        // The layout needs the app theme's attributes, which the bare application context lacks.
        val context = androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val menu = app.databinding.MainBinding.inflate(LayoutInflater.from(context)).bottomNavigationPanel.menu
        // Items are read by index, so this checks both which tabs exist and their order.
        assertEquals(
            listOf(R.id.nav_home, R.id.nav_watch, R.id.nav_browse, R.id.nav_my_stash),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
    }
}
