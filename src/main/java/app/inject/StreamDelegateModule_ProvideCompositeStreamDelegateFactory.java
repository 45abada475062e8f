/*
 * Combines a set of MediaItemPreparer bindings into one CompositeMediaItemPreparer through
 * StreamDelegateModule.provideCompositeStreamDelegate. The stream-link and no-op preparers built
 * by sibling factories have this set's element type.
 */
package app.inject;

import java.util.Set;

import app.preparer.CompositeMediaItemPreparer;
import app.preparer.MediaItemPreparer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamDelegateModule_ProvideCompositeStreamDelegateFactory implements Factory<CompositeMediaItemPreparer> {
  private final Provider<Set<MediaItemPreparer>> mediaItemPreparersProvider;

  public StreamDelegateModule_ProvideCompositeStreamDelegateFactory(Provider<Set<MediaItemPreparer>> mediaItemPreparersProvider) {
    this.mediaItemPreparersProvider = mediaItemPreparersProvider;
  }

  @Override
  public CompositeMediaItemPreparer get() {
    // The set is resolved on each call and passed on whole, so an empty set still reaches the
    // module method.
    return newInstance(mediaItemPreparersProvider.get());
  }

  public static StreamDelegateModule_ProvideCompositeStreamDelegateFactory create(
      Provider<Set<MediaItemPreparer>> mediaItemPreparersProvider) {
    return new StreamDelegateModule_ProvideCompositeStreamDelegateFactory(mediaItemPreparersProvider);
  }

  public static CompositeMediaItemPreparer newInstance(
      Set<MediaItemPreparer> mediaItemPreparers) {
    // A null composite from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(StreamDelegateModule.INSTANCE.provideCompositeStreamDelegate(mediaItemPreparers));
  }
}
