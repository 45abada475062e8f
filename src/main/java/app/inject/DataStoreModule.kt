/*
 * Provides one application-wide PlaybackServiceConnector, built on the application context rather
 * than a service or activity context.
 */
package app.inject

import android.content.Context
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback.client.PlaybackServiceConnector

@dagger.Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    @Provides
    @Singleton
    fun provideLocalStore(
        @ApplicationContext context: Context
    ): PlaybackServiceConnector {
        return PlaybackServiceConnector(context)
    }
}
