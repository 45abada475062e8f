/*
 * Obtains the PlaybackTelemetryDao from a PlaybackDatabase by delegating to the module's
 * provideTelemetryDao and rejecting a null result. Unlike most factories here, its ScopeMetadata
 * names no scope, so the binding is unscoped. Each get() resolves the database again and asks the
 * module for a DAO.
 */
package app.di2;

import app.playback.db2.PlaybackTelemetryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.playbacktracker.db.PlaybackDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelemetryDaoFactory implements Factory<PlaybackTelemetryDao> {
  private final Provider<PlaybackDatabase> databaseProvider;

  public TelemetryDaoFactory(Provider<PlaybackDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaybackTelemetryDao get() {
    // The database provider is asked first, on every call, before the module sees it.
    return provideTelemetryDao(databaseProvider.get());
  }

  public static TelemetryDaoFactory create(Provider<PlaybackDatabase> databaseProvider) {
    return new TelemetryDaoFactory(databaseProvider);
  }

  public static PlaybackTelemetryDao provideTelemetryDao(PlaybackDatabase database) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideTelemetryDao(database));
  }
}
