package database

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.bravatec.livephish.core.OfflineLibraryManager

/** What the playlists content provider takes from the application component. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppDatabase {
    fun getOfflineLibraryManager(): OfflineLibraryManager
}
