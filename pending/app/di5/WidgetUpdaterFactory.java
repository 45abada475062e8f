/*
 * Exposes a PlaybackWidgetUpdater as a Lifecycle through
 * PlaybackListenerModule.INSTANCE.bindWidgetListener. get resolves the updater on each call and
 * passes it to the static provideInstance.
 */
package app.di5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.scale.Lifecycle;
import javax.inject.Provider;
import playerwidget.PlaybackWidgetUpdater;

/**
 * Singleton is recorded as metadata; this class itself stores only the provider, never a produced
 * Lifecycle.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WidgetUpdaterFactory implements Factory<Lifecycle> {
  private final Provider<PlaybackWidgetUpdater> widgetUpdaterProvider;

  public WidgetUpdaterFactory(Provider<PlaybackWidgetUpdater> widgetUpdaterProvider) {
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(widgetUpdaterProvider.get());
  }

  public static WidgetUpdaterFactory create(
      Provider<PlaybackWidgetUpdater> widgetUpdaterProvider) {
    return new WidgetUpdaterFactory(widgetUpdaterProvider);
  }

  public static Lifecycle provideInstance(PlaybackWidgetUpdater widgetUpdater) {
    // If bindWidgetListener returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindWidgetListener(widgetUpdater));
  }
}
