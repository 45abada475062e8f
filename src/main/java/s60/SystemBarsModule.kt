/*
 * A Hilt module that gives each activity scope a single SystemBarsController. The controller is
 * built with a weak reference to the activity and the fixed behavior value 2.
 */
package s60

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import java.lang.ref.WeakReference

@InstallIn(ActivityComponent::class)
@Module
object SystemBarsModule {
    @Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun createSystemBarsController(activity: Activity): SystemBarsController =
        SystemBarsController(
            WeakReference(activity),
            2,
        )
}
