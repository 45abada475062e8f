package app.cache

import n.l1_2

/**
 * Only manifest requests go through the caching factory. Every other data type uses the upstream
 * factory.
 */
internal class ManifestCachingDataSourceFactory(
    private val upstreamFactory: com.google.android.exoplayer2.upstream.a_2.a_3,
    private val manifestCachingDataSourceFactory: com.google.android.exoplayer2.upstream.cache.a_2.d_2,
) : dd.h_2 {
    @l1_2
    override fun a(dataType: Int): com.google.android.exoplayer2.upstream.a_2 {
        // 4 is the manifest data type
        return if (dataType == 4) {
            manifestCachingDataSourceFactory.a()
        } else {
            upstreamFactory.a()
        }
    }
}
