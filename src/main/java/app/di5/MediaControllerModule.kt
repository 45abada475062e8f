package app.di5

import android.content.Context
import cast.SecurityConfig
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@dagger.Module
@InstallIn(SingletonComponent::class)
object MediaControllerModule {

    /**
     * The packages whose media controllers may connect to the playback session besides the
     * trusted system ones: the app's own.
     */
    @Provides
    fun provideMediaController(@ApplicationContext context: Context): SecurityConfig =
        SecurityConfig(listOf(context.packageName))
}
