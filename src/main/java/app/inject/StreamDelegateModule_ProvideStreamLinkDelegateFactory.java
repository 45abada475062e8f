/*
 * Turns a StreamLinkOptionsConverter into a MediaItemPreparer using
 * StreamDelegateModule.provideStreamLinkDelegate. The result shares its type with the no-op
 * preparer, which is also the element type of the set the composite preparer factory consumes.
 */
package app.inject;

import app.preparer.MediaItemPreparer;
import app.streaming.StreamLinkOptionsConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamDelegateModule_ProvideStreamLinkDelegateFactory implements Factory<MediaItemPreparer> {
  private final Provider<StreamLinkOptionsConverter> streamLinkOptionsConverterProvider;

  public StreamDelegateModule_ProvideStreamLinkDelegateFactory(
      Provider<StreamLinkOptionsConverter> streamLinkOptionsConverterProvider) {
    this.streamLinkOptionsConverterProvider = streamLinkOptionsConverterProvider;
  }

  @Override
  public MediaItemPreparer get() {
    // The converter is fetched from its provider each time, and nothing is cached between calls.
    return newInstance(streamLinkOptionsConverterProvider.get());
  }

  public static StreamDelegateModule_ProvideStreamLinkDelegateFactory create(
      Provider<StreamLinkOptionsConverter> streamLinkOptionsConverterProvider) {
    return new StreamDelegateModule_ProvideStreamLinkDelegateFactory(streamLinkOptionsConverterProvider);
  }

  public static MediaItemPreparer newInstance(
      StreamLinkOptionsConverter streamLinkOptionsConverter) {
    // Throws instead of returning a null preparer.
    return Preconditions.checkNotNullFromProvides(StreamDelegateModule.INSTANCE.provideStreamLinkDelegate(streamLinkOptionsConverter));
  }
}
