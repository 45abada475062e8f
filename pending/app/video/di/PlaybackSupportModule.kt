/*
 * Supplies two playback-component dependencies. One is an OrientationManager that reaches the
 * activity only through a WeakReference and also receives the application context. The other is an
 * OrientationCheck whose lambda always returns false, whatever it is asked.
 */
package app.video.di

import android.app.Activity
import android.content.Context
import app.di.qualifier.ApplicationContext
import app.di.install.ComponentInstaller
import app.di.Module
import app.di.component.PlaybackComponent
import app.di.Provides
import app.di.lifecycle.ProvidesMethod
import app.orientation.OrientationCheck
import app.orientation.OrientationManager
import java.lang.ref.WeakReference

@ComponentInstaller(PlaybackComponent::class)
@Module
object PlaybackSupportModule {

    @ProvidesMethod
    @Provides
    fun provideActivityConnector(
        activity: Activity,
        @ApplicationContext context: Context
    ) = OrientationManager(WeakReference(activity), context)

    @ProvidesMethod
    @Provides
    fun provideConnectionCheck() = OrientationCheck { false }
}
