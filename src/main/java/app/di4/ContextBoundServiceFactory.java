/*
 * Produces an ExoPlayer RenderersFactory for the service component by handing the application
 * Context to StorageModule. get() resolves the Context on each call and delegates to
 * provideInstance.
 */
package app.di4;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.RenderersFactory;

/**
 * Builds RenderersFactory with StorageModule's provideStorage, given the application Context. It is marked
 * ServiceScoped, so it is meant to last one service component.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextBoundServiceFactory implements Factory<RenderersFactory> {
  // Holds the provider, not the Context itself, so the Context is looked up only when a
  // RenderersFactory is requested.
  private final Provider<Context> contextProvider;

  public ContextBoundServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderersFactory get() {
    return provideInstance(contextProvider.get());
  }

  public static ContextBoundServiceFactory create(Provider<Context> contextProvider) {
    return new ContextBoundServiceFactory(contextProvider);
  }

  public static RenderersFactory provideInstance(Context context) {
    // A null RenderersFactory from the module fails here with a NullPointerException, not later
    // when renderers are requested.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorage(context));
  }
}
