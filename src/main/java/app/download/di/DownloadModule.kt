/*
 * Hilt module in the singleton component that assembles the offline-download graph. One database
 * provider backs the download index. The encryption provider wraps file reads into a cipher-read
 * DataSource factory. These, together with the listener, notification, storage and upstream
 * pieces, are passed to DownloadManagerFactory. A WorkManager-backed scheduler uses a work-name
 * string that is also provided here under a qualifier. Every binding is a singleton, so all
 * consumers share one instance per app component.
 */
package app.download.di

import android.content.Context
import app.download.qualifiers.DataSourceName
import app.download.qualifiers.WorkName
import app.download2.DownloadManagerFactory
import app.download2.EncryptionProvider
import app.download2.StorageHolder
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import download.DownloadListenerManager
import download.DownloadNotificationListener
import download.notification.DownloadNotificationHelper
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DownloadModule {

    /**
     * The upstream factory injected below is not provided in this module; its binding must carry
     * this same name for the graph to resolve.
     */
    const val UPSTREAM_NAME = "upstream"
    /**
     * Private, since the cipher-read factory is both provided and consumed inside this module.
     */
    private const val CIPHER_READ_NAME = "cipherRead"

    /**
     * Wraps a new FileDataSource with the encryption provider, so stored files are read back
     * through it.
     */
    private fun createEncryptedSource(encryptionProvider: EncryptionProvider): DataSource =
        encryptionProvider.wrapDataSource(FileDataSource())

    /**
     * Only the factory is a singleton; each createDataSource call builds a new wrapped source.
     */
    @Provides
    @Singleton
    @DataSourceName(CIPHER_READ_NAME)
    fun createCipherReadFactory(
        encryptionProvider: EncryptionProvider,
    ): DataSource.Factory = DataSource.Factory { createEncryptedSource(encryptionProvider) }

    @Provides
    @Singleton
    fun provideDatabaseProvider(
        @ApplicationContext context: Context,
    ): DatabaseProvider = StandaloneDatabaseProvider(context)

    /**
     * The index is stored in the database from provideDatabaseProvider, the same instance the
     * download manager receives.
     */
    @Provides
    @Singleton
    fun provideDownloadIndex(
        databaseProvider: DatabaseProvider,
    ): WritableDownloadIndex = DefaultDownloadIndex(databaseProvider)

    @Provides
    @Singleton
    fun provideDownloadListenerManager() = DownloadListenerManager()

    /**
     * Pure pass-through in constructor order. The two DataSource factories share a type and differ
     * only by their qualifier names, so swapping those names would swap upstream and cipher reads.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        @ApplicationContext context: Context,
        encryptionProvider: EncryptionProvider,
        downloadListenerManager: DownloadListenerManager,
        databaseProvider: DatabaseProvider,
        writableDownloadIndex: WritableDownloadIndex,
        terminalStateNotificationHelper: DownloadNotificationListener,
        storageHolder: StorageHolder,
        @DataSourceName(UPSTREAM_NAME) upstreamDataSourceFactory: DataSource.Factory,
        @DataSourceName(CIPHER_READ_NAME) cipherReadDataSourceFactory: DataSource.Factory,
        offlineType: DownloadManagerFactory.OfflineType,
    ): DownloadManagerFactory =
        DownloadManagerFactory(
            context,
            encryptionProvider,
            downloadListenerManager,
            databaseProvider,
            writableDownloadIndex,
            terminalStateNotificationHelper,
            storageHolder,
            upstreamDataSourceFactory,
            cipherReadDataSourceFactory,
            offlineType
        )

    @Provides
    @Singleton
    fun provideDownloadNotificationHelper(
        @ApplicationContext context: Context,
    ): DownloadNotificationHelper = DownloadNotificationHelper(
        context,
        "Download notification"
    )

    /**
     * The work name arrives through the WorkName qualifier from provideWorkName, and
     * WorkManagerScheduler uses it as the name of its work.
     */
    @Provides
    @Singleton
    fun provideWorkScheduler(@ApplicationContext context: Context, @WorkName workName: String): Scheduler {
        return WorkManagerScheduler(context, workName)
    }

    /**
     * Supplies the DownloadNotificationListener that provideDownloadManager takes; 7654 goes
     * unchanged to the constructor's third argument.
     */
    @Provides
    @Singleton
    fun provideTerminalStateNotificationHelper(
        @ApplicationContext context: Context,
        notificationHelper: DownloadNotificationHelper,
    ): DownloadNotificationListener =
        DownloadNotificationListener(context, notificationHelper, 7654)

    /**
     * The WorkName qualifier keeps this String binding from clashing with any other String in the
     * graph.
     */
    @Provides
    @Singleton
    @WorkName
    fun provideWorkName(): String = "DownloadWorkerManager"
}
