/*
 * Gives each activity a single PictureInPictureController, which is a no-op implementation, so
 * callers can invoke picture-in-picture hooks and nothing happens.
 */
package app.di.factories

import app.pip.NoOpPictureInPictureController
import app.pip.PictureInPictureController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
object EventModule {

    @Provides
    @ActivityScoped
    fun provideEventSink(): PictureInPictureController = NoOpPictureInPictureController()
}
