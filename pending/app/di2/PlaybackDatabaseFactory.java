/*
 * Provides the PlaybackDatabase from the Context marked with the application-context qualifier.
 * get() resolves that Context and passes it to the module's providePlaybackDatabase, and a null
 * result is rejected with a NullPointerException. TelemetryDaoFactory and TelemetryTrackerFactory
 * take this database type as input.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlaybackDatabaseFactory implements Factory<PlaybackDatabase> {
  private final Provider<Context> contextProvider;

  public PlaybackDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackDatabase get() {
    // No database is stored in this factory, so every get() reaches the module again with a
    // freshly resolved Context.
    return providePlaybackDatabase(contextProvider.get());
  }

  public static PlaybackDatabaseFactory create(Provider<Context> contextProvider) {
    return new PlaybackDatabaseFactory(contextProvider);
  }

  public static PlaybackDatabase providePlaybackDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.providePlaybackDatabase(context));
  }
}
