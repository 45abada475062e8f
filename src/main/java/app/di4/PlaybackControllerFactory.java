/*
 * Dagger factory that supplies an activity-scoped PlaybackController by passing a
 * PlaybackStateManager, a PlayerControl and the Activity to
 * ActivityModule.provideActivityPlayback. get() resolves the three providers in that order on
 * every call and goes through providePlaybackController, which throws NullPointerException via
 * Preconditions if the module returns null. Caching per activity is left to the component.
 */
package app.di4;

import android.app.Activity;

import app.player.mini.PlaybackController;
import app.playback.state2.PlaybackStateManager;
import app.playback.core.PlayerControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackControllerFactory implements Factory<PlaybackController> {
    private final Provider<Activity> activityProvider;
    private final Provider<PlayerControl> playbackManagerProvider;
    private final Provider<PlaybackStateManager> playbackStateManagerProvider;

    /**
     * Constructor, create() and providePlaybackController all take state manager, player control,
     * then activity, the reverse of the field declarations; distinct types keep a swap from
     * compiling.
     */
    public PlaybackControllerFactory(Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<PlayerControl> playbackManagerProvider, Provider<Activity> activityProvider) {
        this.playbackStateManagerProvider = playbackStateManagerProvider;
        this.playbackManagerProvider = playbackManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public PlaybackController get() {
        return providePlaybackController(this.playbackStateManagerProvider.get(), this.playbackManagerProvider.get(), this.activityProvider.get());
    }

    public static PlaybackControllerFactory create(Provider<PlaybackStateManager> playbackStateManagerProvider, Provider<PlayerControl> playbackManagerProvider, Provider<Activity> activityProvider) {
        return new PlaybackControllerFactory(playbackStateManagerProvider, playbackManagerProvider, activityProvider);
    }

    public static PlaybackController providePlaybackController(PlaybackStateManager playbackStateManager, PlayerControl playbackManager, Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityPlayback(playbackStateManager, playbackManager, activity));
    }
}
