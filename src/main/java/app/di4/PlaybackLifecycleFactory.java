/*
 * Dagger factory for the service-scoped automotive2.Callback binding, built by
 * PlaybackModule.provideMediaLifecycle from a PlaybackLifecycleManager. get() resolves the manager
 * on every call and goes through provideLifecycle, which throws NullPointerException via
 * Preconditions when the module returns null. The service scope in the metadata is applied by the
 * component, not here.
 */
package app.di4;

import app.playback.PlaybackLifecycleManager;
import automotive2.Callback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackLifecycleFactory implements Factory<Callback> {
    private final Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider;

    public PlaybackLifecycleFactory(Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider) {
        this.playbackLifecycleManagerProvider = playbackLifecycleManagerProvider;
    }

    @Override
    public Callback get() {
        return provideLifecycle(this.playbackLifecycleManagerProvider.get());
    }

    public static PlaybackLifecycleFactory create(Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider) {
        return new PlaybackLifecycleFactory(playbackLifecycleManagerProvider);
    }

    public static Callback provideLifecycle(PlaybackLifecycleManager playbackLifecycleManager) {
        return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideMediaLifecycle(playbackLifecycleManager));
    }
}
