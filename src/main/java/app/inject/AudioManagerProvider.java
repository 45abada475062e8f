/*
 * Supplies the MediaRouter by passing the application Context from contextProvider to
 * CastModule.provideMediaRouter. The factory stores only that provider, so each get() calls the
 * module again.
 */
package app.inject;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import androidx.mediarouter.media.MediaRouter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AudioManagerProvider implements Factory<MediaRouter> {
  private final Provider<Context> contextProvider;

  public AudioManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouter get() {
    return provide(contextProvider.get());
  }

  public static AudioManagerProvider create(Provider<Context> contextProvider) {
    return new AudioManagerProvider(contextProvider);
  }

  public static MediaRouter provide(Context context) {
    // A null MediaRouter from the module fails here with NullPointerException instead of reaching
    // an injection site.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideMediaRouter(context));
  }
}
