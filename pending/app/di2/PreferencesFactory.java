/*
 * Provides PlaybackTelemetryPreferences built by the module from the application Context. get()
 * resolves the Context, and the static providePreferences turns a null module result into a
 * NullPointerException. RejectedEventsUploaderFactory is the factory shown that takes this type.
 */
package app.di2;

import android.content.Context;

import playback.telemetry.PlaybackTelemetryPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferencesFactory implements Factory<PlaybackTelemetryPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackTelemetryPreferences get() {
    // No instance is kept here, so each get() calls the module afresh.
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static PlaybackTelemetryPreferences providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.providePreferences(context));
  }
}
