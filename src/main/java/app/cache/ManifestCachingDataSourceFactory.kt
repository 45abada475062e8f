/*
 * Picks a data source for each HLS data type. Manifest requests read through the cache-backed
 * factory, and every other type goes straight to the upstream factory.
 */
package app.cache

import androidx.annotation.NonNull
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

internal class ManifestCachingDataSourceFactory(
    private val upstreamFactory: DataSource.Factory,
    private val manifestCachingDataSourceFactory: CacheDataSource.Factory,
) : HlsDataSourceFactory {
    @NonNull
    override fun createDataSource(dataType: Int): DataSource {
        // 4 is the manifest data type
        return if (dataType == 4) {
            manifestCachingDataSourceFactory.createDataSource()
        } else {
            upstreamFactory.createDataSource()
        }
    }
}
