/*
 * Supplies the cast.MediaItemConverter binding by passing a CastItemSerializer to
 * NetworkModule.INSTANCE.provideCustomData; the serializer is resolved again on each get.
 */
package app.di5;

import app.playback.cast.CastItemSerializer;
import cast.MediaItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomDataFactory implements Factory<MediaItemConverter> {
  /**
   * Source of the CastItemSerializer that provideCustomData receives; it is stored unresolved and
   * read only in get.
   */
  private final Provider<CastItemSerializer> customDataProvider;

  public CustomDataFactory(Provider<CastItemSerializer> customDataProvider) {
    this.customDataProvider = customDataProvider;
  }

  @Override
  public MediaItemConverter get() {
    return provideInstance(customDataProvider.get());
  }

  public static CustomDataFactory create(Provider<CastItemSerializer> customDataProvider) {
    return new CustomDataFactory(customDataProvider);
  }

  public static MediaItemConverter provideInstance(
      CastItemSerializer customDataProvider) {
    // The result is null-checked, so a module that returns null fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCustomData(customDataProvider));
  }
}
