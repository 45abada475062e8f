package home

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import app.di.component.SingletonC
import app.loading.ItemAdapter
import app.release.ReleaseData
import app.release.ReleaseListener
import app.viewall.GridViewAllViewModel
import app.viewall.ViewAllMode
import backend.BackendTest
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewall.ViewAllFragmentEntryPoint

/**
 * J11 (view all): the paged grid of a Home shelf loads from the stand-in server. The grid's screen
 * (viewall.ViewAllFragment) joins the build with the release route it opens, so this test takes
 * the view model factory where the screen takes it (the activity's entry point) and feeds the
 * screen's grid adapter as the screen does.
 */
@RunWith(RobolectricTestRunner::class)
class ViewAllGridTest : BackendTest() {

    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    private val noClicks = object : ReleaseListener {
        override fun onReleaseClick(releaseData: ReleaseData) = Unit
    }

    @Test
    fun recentlyAddedGridLoadsEveryReleaseNewestFirst() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = EntryPointAccessors.fromActivity(activity, ViewAllFragmentEntryPoint::class.java)
            .gridViewAllFactory().create(ViewAllMode.HomeRecentlyAdded)
        val viewModel = ViewModelProvider(activity, factory)[GridViewAllViewModel::class.java]
        val grid = ItemAdapter(object : DiffUtil.ItemCallback<ReleaseData>() {
            override fun areItemsTheSame(oldItem: ReleaseData, newItem: ReleaseData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ReleaseData, newItem: ReleaseData) = oldItem == newItem
        }, noClicks)
        activity.lifecycleScope.launch { viewModel.pagingData.collectLatest { grid.submitData(it) } }

        val until = System.currentTimeMillis() + 15_000
        while (grid.itemCount < 16 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val shown = grid.snapshot().items
        assertEquals(16, shown.size)
        assertEquals(listOf("111", "110", "109"), shown.take(3).map { it.id })
    }

    @Test
    fun recentlyAddedSourcePagesByOffsetUntilTheServersTotal() {
        val singleton = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC
        val source = singleton.home.viewAllPagingSourceFactory.get().createPagingSource(ViewAllMode.HomeRecentlyAdded)

        val first = await { source.load(PagingSource.LoadParams.Refresh(null, 5, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("111", "110", "109", "108", "107"), first.data.map { it.id })
        assertEquals(1, first.nextKey)

        val last = await { source.load(PagingSource.LoadParams.Append(3, 5, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("112"), last.data.map { it.id })
        assertNull(last.nextKey)
    }
}
