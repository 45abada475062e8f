/*
 * Supplies a MediaItemPreparer from StreamDelegateModule.provideNoOpDelegate. That method needs no
 * inputs, so a single shared factory instance is enough.
 */
package app.inject;

import app.preparer.MediaItemPreparer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamDelegateModule_ProvideNoOpDelegateFactory implements Factory<MediaItemPreparer> {
  @Override
  public MediaItemPreparer get() {
    return newInstance();
  }

  public static StreamDelegateModule_ProvideNoOpDelegateFactory create() {
    // Returns the holder's instance, which the JVM creates once, when the holder class is first
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemPreparer newInstance() {
    return Preconditions.checkNotNullFromProvides(StreamDelegateModule.INSTANCE.provideNoOpDelegate());
  }

  private static final class InstanceHolder {
    private static final StreamDelegateModule_ProvideNoOpDelegateFactory INSTANCE = new StreamDelegateModule_ProvideNoOpDelegateFactory();
  }
}
