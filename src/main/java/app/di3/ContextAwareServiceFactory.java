package app.di3;

import android.content.Context;
import app.share.ShareBitmapLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds ShareBitmapLoader from a Context through ContextServicesModule.provideContextServiceB.
 * The r_2 string names the ApplicationContext qualifier.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class ContextAwareServiceFactory implements h_2<ShareBitmapLoader> {
  private final c_2<Context> contextProvider;

  public ContextAwareServiceFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareBitmapLoader get() {
    // No Context is held. Each get() resolves it anew.
    return provideContextAwareService(contextProvider.get());
  }

  public static ContextAwareServiceFactory create(c_2<Context> contextProvider) {
    return new ContextAwareServiceFactory(contextProvider);
  }

  public static ShareBitmapLoader provideContextAwareService(Context context) {
    return Preconditions.checkNotNullFromProvides(ContextServicesModule.INSTANCE.provideContextServiceB(context));
  }
}
