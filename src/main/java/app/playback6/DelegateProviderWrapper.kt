/*
 * Postpones the choice of factory until each createDataSource call, so every new data source
 * follows the provider's decision at that moment.
 */
package app.playback6

import com.google.android.exoplayer2.upstream.DataSource

/**
 * DataSource.Factory wrapper that provides a delegate.
 */
class DelegateProviderWrapper(
    private val delegateProvider: DelegateProvider
) : DataSource.Factory {

    interface DelegateProvider {
        fun provideDelegate(): DataSource.Factory
    }

    override fun createDataSource(): DataSource = delegateProvider.provideDelegate().createDataSource()
}
