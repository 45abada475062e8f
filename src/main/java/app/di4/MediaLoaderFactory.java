/*
 * Dagger factory for the service-scoped MediaLoader, the type PlaybackServiceFactory also takes as
 * an input. get() resolves an application Context, the catalog repository, the offline library
 * manager, the track queue store and the media item converter, one get() each and in that order,
 * then passes them through provideMediaLoader to PlaybackModule.provideMediaLoader. The
 * ApplicationContext qualifier in the metadata names which Context binding is injected; the
 * service scope is applied by the component.
 */
package app.di4;

import android.content.Context;

import app.playback.media.MediaItemConverter;
import app.automotive2.MediaLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.core.OfflineLibraryManager;
import net.bravatec.livephish.core.TrackQueueStore;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class MediaLoaderFactory implements Factory<MediaLoader> {
    private final Provider<Context> contextProvider;
    private final Provider<CatalogRepository> coreControllerProvider;
    private final Provider<MediaItemConverter> mediaItemConverterProvider;
    private final Provider<OfflineLibraryManager> localPlayListsControllerProvider;
    private final Provider<TrackQueueStore> queueControllerProvider;

    // Argument order matches create() and provideMediaLoader; all five types differ, so a swapped
    // argument does not compile.
    public MediaLoaderFactory(Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider, Provider<OfflineLibraryManager> localPlayListsControllerProvider, Provider<TrackQueueStore> queueControllerProvider, Provider<MediaItemConverter> mediaItemConverterProvider) {
        this.contextProvider = contextProvider;
        this.coreControllerProvider = coreControllerProvider;
        this.localPlayListsControllerProvider = localPlayListsControllerProvider;
        this.queueControllerProvider = queueControllerProvider;
        this.mediaItemConverterProvider = mediaItemConverterProvider;
    }

    @Override
    public MediaLoader get() {
        // Each call asks every provider again; whether the same objects come back depends on their
        // own scopes.
        return provideMediaLoader(this.contextProvider.get(), this.coreControllerProvider.get(), this.localPlayListsControllerProvider.get(), this.queueControllerProvider.get(), this.mediaItemConverterProvider.get());
    }

    public static MediaLoaderFactory create(Provider<Context> contextProvider, Provider<CatalogRepository> coreControllerProvider, Provider<OfflineLibraryManager> localPlayListsControllerProvider, Provider<TrackQueueStore> queueControllerProvider, Provider<MediaItemConverter> mediaItemConverterProvider) {
        return new MediaLoaderFactory(contextProvider, coreControllerProvider, localPlayListsControllerProvider, queueControllerProvider, mediaItemConverterProvider);
    }

    // Takes plain instances; a null from the module makes Preconditions throw NullPointerException
    // instead of returning null to the graph.
    public static MediaLoader provideMediaLoader(Context context, CatalogRepository coreController, OfflineLibraryManager localPlayListsController, TrackQueueStore queueController, MediaItemConverter mediaItemConverter) {
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideMediaLoader(context, coreController, localPlayListsController, queueController, mediaItemConverter));
    }
}
