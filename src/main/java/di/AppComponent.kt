package di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.bravatec.livephish.core.Repository
import prefs.Settings

/**
 * What the playlist download worker takes from the application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppComponent {
    fun repository(): Repository
    fun settings(): Settings
}
