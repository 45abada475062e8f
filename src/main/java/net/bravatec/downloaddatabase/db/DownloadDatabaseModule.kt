/*
 * Hilt installs these providers in the singleton component, so provideDownloadDatabase builds one
 * Room instance and each DAO provider reads from it. The accessor names do not match the DAO
 * types: the track DAO comes from queueDao, shows from libraryDao, playlists from downloadDao and
 * users from statusDao.
 */
package net.bravatec.downloaddatabase.db

import android.content.Context
import androidx.room.Room
import app.db2.DBMigrationAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dao.PlaylistDao
import dao.ShowDao
import dao.TrackDao
import dao.UserDao
import javax.inject.Singleton

/**
 * Opens the downloads database once per process, with the legacy migrations chained up to its
 * current version, and hands out its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object DownloadDatabaseModule {
    const val DATABASE_NAME = "downloads.db"

    /**
     * Migrations are spread from an array into addMigrations, and no destructive fallback is set,
     * so Room fails when it opens a database with no migration path.
     */
    @Provides
    @Singleton
    fun provideDownloadDatabase(@ApplicationContext context: Context): DownloadDatabase =
        Room.databaseBuilder(context, DownloadDatabase::class.java, DATABASE_NAME)
            .addMigrations(*DBMigrationAdapter().migrations)
            .build()

    @Provides
    fun provideTrackDao(database: DownloadDatabase): TrackDao = database.queueDao()

    @Provides
    fun provideShowDao(database: DownloadDatabase): ShowDao = database.libraryDao()

    @Provides
    fun providePlaylistDao(database: DownloadDatabase): PlaylistDao = database.downloadDao()

    @Provides
    fun provideUserDao(database: DownloadDatabase): UserDao = database.statusDao()
}
