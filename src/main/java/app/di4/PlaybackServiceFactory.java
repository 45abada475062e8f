/*
 * Resolves seven dependencies on every get() call and hands them, in a fixed order, to the static
 * providePlaybackService, which adds a Preconditions null check on the module's result. Two inputs
 * have the types produced by sibling factories in this package, the MediaLoader of
 * MediaLoaderFactory and the CategoriesProvider of QueueServiceFactory, though which factory fills
 * each provider is decided by the component. The CategoryLoader set arrives as a single value from
 * one provider.
 */
package app.di4;

import android.content.Context;

import app.automotive.CategoriesProvider;
import app.automotive.CategoryLoader;
import app.util.ConnectivityMonitor;
import app.automotive2.MediaLoader;
import app.media.organizer.MediaOrganizer;
import app.playback.core.PlayerControl;
import app.preferences.UserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds MediaOrganizer through PlaybackModule.provideCategoryController. The scope is per
 * service and is applied by the component. Context is the ApplicationContext-qualified binding.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<MediaOrganizer> {
    private final Provider<CategoriesProvider> categoriesProvider;
    // One get() on this provider yields the entire Set of CategoryLoader.
    private final Provider<Set<CategoryLoader>> categoryLoadersProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<MediaLoader> mediaLoaderProvider;
    private final Provider<PlayerControl> playbackManagerProvider;
    private final Provider<UserPreferences> userStorageProvider;

    // Parameter order is context, preferences, connectivity, categories provider, loader set,
    // media loader, player control, shared by create() and providePlaybackService; the fields are
    // declared in a different order, which has no effect on wiring.
    public PlaybackServiceFactory(Provider<Context> contextProvider, Provider<UserPreferences> userStorageProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<CategoriesProvider> categoriesProvider, Provider<Set<CategoryLoader>> categoryLoadersProvider, Provider<MediaLoader> mediaLoaderProvider, Provider<PlayerControl> playbackManagerProvider) {
        this.contextProvider = contextProvider;
        this.userStorageProvider = userStorageProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.categoriesProvider = categoriesProvider;
        this.categoryLoadersProvider = categoryLoadersProvider;
        this.mediaLoaderProvider = mediaLoaderProvider;
        this.playbackManagerProvider = playbackManagerProvider;
    }

    @Override
    public MediaOrganizer get() {
        // Each provider's get() runs once here, left to right, before the module is called; a
        // provider that fails stops the build before any later provider is asked.
        return providePlaybackService(this.contextProvider.get(), this.userStorageProvider.get(), this.connectivityMonitorProvider.get(), this.categoriesProvider.get(), this.categoryLoadersProvider.get(), this.mediaLoaderProvider.get(), this.playbackManagerProvider.get());
    }

    public static PlaybackServiceFactory create(Provider<Context> contextProvider, Provider<UserPreferences> userStorageProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<CategoriesProvider> categoriesProvider, Provider<Set<CategoryLoader>> categoryLoadersProvider, Provider<MediaLoader> mediaLoaderProvider, Provider<PlayerControl> playbackManagerProvider) {
        return new PlaybackServiceFactory(contextProvider, userStorageProvider, connectivityMonitorProvider, categoriesProvider, categoryLoadersProvider, mediaLoaderProvider, playbackManagerProvider);
    }

    // A null from PlaybackModule.provideCategoryController throws NullPointerException rather than
    // entering the graph.
    public static MediaOrganizer providePlaybackService(Context context, UserPreferences userStorage, ConnectivityMonitor connectivityMonitor, CategoriesProvider categoriesProvider, Set<CategoryLoader> categoryLoaders, MediaLoader mediaLoader, PlayerControl playbackManager) {
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideCategoryController(context, userStorage, connectivityMonitor, categoriesProvider, categoryLoaders, mediaLoader, playbackManager));
    }
}
