package viewall

import app.viewall.GridViewAllFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * What the view-all grid takes from the activity's component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ViewAllFragmentEntryPoint {
    fun gridViewAllFactory(): GridViewAllFactory
}
