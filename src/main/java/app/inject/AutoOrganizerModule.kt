/*
 * Supplies the Android Auto pieces for a service: a session tracker built around an injected
 * Callback, and a callback handler that reads from the MediaOrganizer. Both are service-scoped, so
 * each service gets one of each.
 */
package app.inject

import android.content.Context
import app.androidauto.AndroidAutoSessionTracker
import automotive2.AndroidAutoCallbackHandler
import automotive2.Callback
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import app.media.organizer.MediaOrganizer

@dagger.Module
@InstallIn(ServiceComponent::class)
object AutoOrganizerModule {
    @Provides
    @ServiceScoped
    fun provideAutoMediaTree(
        @ApplicationContext context: Context,
        delegate: Callback
    ) = AndroidAutoSessionTracker(context, delegate)

    @Provides
    @ServiceScoped
    fun provideAndroidAutoCallbackHandler(
        organizer: MediaOrganizer,
        @ApplicationContext context: Context
    ) = AndroidAutoCallbackHandler(organizer, context)
}
