/*
 * Produces the NotificationSpec binding for a service component from the application Context and
 * the PlayerControl, by calling RadioModule's provideRadioStation. get() resolves both providers
 * at call time and hands them to provideInstance, which checks the result for null.
 */
package app.di4;

import android.content.Context;

import app.playback.core.PlayerControl;
import cast.NotificationSpec;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaybackBinderFactory implements Factory<NotificationSpec> {
  private final Provider<Context> contextProvider;

  // Unqualified PlayerControl; the ApplicationContext qualifier applies only to the Context
  // provider.
  private final Provider<PlayerControl> playbackManagerProvider;

  public PlaybackBinderFactory(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public NotificationSpec get() {
    return provideInstance(contextProvider.get(), playbackManagerProvider.get());
  }

  public static PlaybackBinderFactory create(Provider<Context> contextProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    return new PlaybackBinderFactory(contextProvider, playbackManagerProvider);
  }

  public static NotificationSpec provideInstance(Context context, PlayerControl playbackManager) {
    // A null NotificationSpec from the module raises a NullPointerException here rather than
    // reaching the service.
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideRadioStation(context, playbackManager));
  }
}
