package source

import androidx.core.net.toUri

import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.source.c_2
import com.google.android.exoplayer2.source.q_2
import com.google.android.exoplayer2.source.r_2
import com.google.android.exoplayer2.source.s_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.a_2
import com.google.android.exoplayer2.upstream.j_2
import com.google.android.exoplayer2.upstream.k_2

import java.io.IOException

import td.f0_2

import wd.e_2
import wd.u0_2

import xc.i_2
import xc.z_2

internal class ResolvableMediaSourceFactory(
    private val dataSourceFactory: a_2.a_3,
    private val delegatedFactories: Set<z_2>,
    private var loadErrorHandlingPolicy: j_2?
) : z_2 {

    private class ResolvableMediaSource(
        private var mediaItem: s0_2,
        private val dataSourceFactory: a_2.a_3,
        private val delegatedFactories: Set<z_2>,
        private var loadErrorHandlingPolicy: j_2?
    ) : c_2<String>(),
        Loader.b_2<k_2<String>> {

        private var loader: Loader? = null
        private var activeMediaSource: r_2? = null
        private val responseParser = k_2.a_2 { uri, inputStream ->
            // The result is the URI the data was loaded from; the response body is not read.
            uri.toString()
        }
        private val eventDispatcher: s_2.a_2 = y(null)

        /**
         * Uses the first delegated factory whose d() lists contentType, else the first one that is
         * a z_2.b_2; first throws NoSuchElementException if neither exists.
         */
        private fun prepareSourceFor(contentType: Int) {
            // Once a source is chosen, the resolving loader is no longer needed.
            releaseLoader()
            (delegatedFactories.firstOrNull { contentType in it.d() }
                ?: delegatedFactories.first { it is com.google.android.exoplayer2.source.z_2.b_2 })
                .c(mediaItem)
                .let {
                    activeMediaSource = it
                    R(mediaItem.d, it)
                }
        }

        private fun releaseLoader() {
            loader?.l()
            loader = null
        }

        private fun resolveSource() {
            // Without a local configuration URI nothing is prepared.
            val uri = mediaItem.e?.a ?: return
            when (val contentType = u0_2.A0(uri)) {
                // Content type 4 needs the URI resolved by loading it before a source can be chosen.
                4 -> {
                    val loadable = k_2(dataSourceFactory.a(), uri, 0, responseParser)
                    val dataSpec = com.google.android.exoplayer2.upstream.b_2.b_3().j(uri).a()
                    // The loader is null before E or after G, so no load starts and no event is
                    // sent. With no policy, -1 is passed as the third argument.
                    loader?.n(loadable, this, loadErrorHandlingPolicy?.b(0) ?: -1)
                        ?.let {
                            eventDispatcher.z(
                                i_2(loadable.a, dataSpec, it),
                                0
                            )
                        }
                }
                else -> prepareSourceFor(contentType)
            }
        }

        override fun E(mediaTransferListener: f0_2?) {
            super.E(mediaTransferListener)
            loader = Loader("ResolvableSource")
            // A source chosen during an earlier preparation is reused without resolving again.
            activeMediaSource?.let {
                R(mediaItem.d, it)
                return
            }
            resolveSource()

        }

        override fun G() {
            super.G()
            releaseLoader()
        }

        override fun Q(id: String?, mediaSource: r_2, timeline: com.google.android.exoplayer2.p1_2) {
            F(timeline)
        }

        override fun i(
            loadable: k_2<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            released: Boolean
        ) {
            eventDispatcher.q(
                i_2(loadable.a, loadable.b, e_2.a.c()),
                0
            )
        }

        override fun a(): s0_2 = mediaItem

        override fun k(
            loadable: k_2<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long
        ) {
            // A null result leaves the source unprepared.
            loadable.e()?.let {
                // The item is rebuilt with the loaded URI, so a() and any later preparation use
                // it, and its content type is detected again.
                mediaItem = mediaItem.c().L(loadable.e()).a()
                prepareSourceFor(u0_2.A0(it.toUri()))
                eventDispatcher.t(
                    i_2(loadable.a, loadable.b, e_2.a.c()),
                    0
                )
            }
        }

        override fun o(
            loadable: k_2<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            error: IOException,
            errorCount: Int
        ): Loader.c_2 {
            val loadEventInfo =
                i_2(loadable.a, loadable.b, e_2.a.c())
            eventDispatcher.x(loadEventInfo, 0, error, false)
            // Retries only while errorCount < policy.b(0). For example, with b(0) = 3, errors 1
            // and 2 are retried with the delay from policy.a, and error 3 returns Loader.l.
            // Without a policy, Loader.l is returned at once.
            return loadErrorHandlingPolicy?.let { policy ->
                errorCount.takeIf { count ->
                    count < policy.b(0)
                }?.let {
                    Loader.i(
                        false,
                        policy.a(
                            j_2.d_2(
                                loadEventInfo,
                                xc.j_2(0),
                                error,
                                it
                            )
                        )
                    )
                }
            } ?: Loader.l
        }

        override fun g(mediaPeriod: q_2) {
            // This throws until a content source has been chosen.
            activeMediaSource?.g(mediaPeriod) ?: throw IllegalStateException()
        }

        override fun j(
            id: r_2.a_2,
            allocator: td.b_2,
            startPositionUs: Long
        ): q_2 =
            activeMediaSource?.j(id, allocator, startPositionUs) ?: throw IllegalStateException()

        @Throws(IOException::class)
        override fun r() {
            super.r()
            loader?.a()
        }
    }

    /**
     * Each setter returns this for chaining and forwards the value to every delegated factory.
     */
    override fun a(userAgent: String?): z_2 =
        this.also {
            delegatedFactories.forEach { it.a(userAgent) }
        }

    override fun c(mediaItem: s0_2): r_2 =
        ResolvableMediaSource(mediaItem, dataSourceFactory, delegatedFactories, loadErrorHandlingPolicy)

    /**
     * Type lists are concatenated in set order, and duplicates are kept.
     */
    override fun d(): IntArray =
        delegatedFactories
            .map { it.d().asIterable() }
            .flatten()
            .toIntArray()

    override fun f(loadErrorHandlingPolicy: j_2?): z_2 =
        this.also {
            // Only sources created after this call get the new policy, because c passes the
            // current value.
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
            delegatedFactories.forEach { it.f(loadErrorHandlingPolicy) }
        }

    override fun g(drmSessionManagerProvider: tb.k_2?): z_2 =
        this.also {
            delegatedFactories.forEach { it.g(drmSessionManagerProvider) }
        }

    override fun h(drmHttpDataSourceFactory: HttpDataSource.b_2?): z_2 =
        this.also {
            delegatedFactories.forEach { it.h(drmHttpDataSourceFactory) }
        }

    override fun i(drmSessionManager: com.google.android.exoplayer2.drm.j_2?): z_2 =
        this.also {
            delegatedFactories.forEach { it.i(drmSessionManager) }
        }

}
