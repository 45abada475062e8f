/*
 * Builds the EventsCollector binding for a Dagger component. get() pulls one general
 * EventsUploader and one RejectedEventsUploader from their providers, and the static provide
 * method hands both to the module's provideEventsUploader. Singleton scope is only recorded in the
 * annotation, because get() stores nothing and reaches the module on every call.
 */
package app.di2;

import app.upload.EventsCollector;
import app.upload.EventsUploader;
import app.upload.RejectedEventsUploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventsCollectorFactory implements Factory<EventsCollector> {
  private final Provider<EventsUploader> generalEventsUploaderProvider;

  private final Provider<RejectedEventsUploader> rejectedEventsUploaderProvider;

  public EventsCollectorFactory(Provider<EventsUploader> generalEventsUploaderProvider,
      Provider<RejectedEventsUploader> rejectedEventsUploaderProvider) {
    this.generalEventsUploaderProvider = generalEventsUploaderProvider;
    this.rejectedEventsUploaderProvider = rejectedEventsUploaderProvider;
  }

  @Override
  public EventsCollector get() {
    // Arguments are evaluated left to right, so the general uploader's provider runs first. If it
    // throws, the rejected-events provider is never asked.
    return provideEventsCollector(generalEventsUploaderProvider.get(), rejectedEventsUploaderProvider.get());
  }

  public static EventsCollectorFactory create(
      Provider<EventsUploader> generalEventsUploaderProvider,
      Provider<RejectedEventsUploader> rejectedEventsUploaderProvider) {
    return new EventsCollectorFactory(generalEventsUploaderProvider, rejectedEventsUploaderProvider);
  }

  public static EventsCollector provideEventsCollector(EventsUploader generalEventsUploader,
      RejectedEventsUploader rejectedEventsUploader) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller never receives a null collector.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideEventsUploader(generalEventsUploader, rejectedEventsUploader));
  }
}
