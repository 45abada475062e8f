/*
 * Collects every MediaItemPreparer contributed into a set, including the stream link preparer and
 * UuidPreparer. It wraps them in one app-wide CompositeMediaItemPreparer, which CastRestoreManager
 * receives.
 */
package app.inject

import app.preparer.CompositeMediaItemPreparer
import app.preparer.MediaItemPreparer
import app.preparer.StreamLinkPreparer
import app.preparer.UuidPreparer
import app.streaming.StreamLinkOptionsConverter
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
object StreamDelegateModule {
    @Provides
    @Singleton
    fun provideCompositeStreamDelegate(
        delegates: Set<@JvmSuppressWildcards MediaItemPreparer>
    ): CompositeMediaItemPreparer = CompositeMediaItemPreparer(delegates)

    /**
     * Provides stream link delegate.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideStreamLinkDelegate(
        streamLinkOptionsConverter: StreamLinkOptionsConverter
    ): MediaItemPreparer = StreamLinkPreparer(streamLinkOptionsConverter)

    /**
     * UuidPreparer is an object, so the set holds that single instance whatever the scope.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideNoOpDelegate(): MediaItemPreparer = UuidPreparer
}
