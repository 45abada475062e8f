/*
 * Creates the AndroidAutoCallbackHandler binding from a MediaOrganizer and a Context. Both come
 * from providers and are handed to AutoOrganizerModule.provideAndroidAutoCallbackHandler. The
 * qualifier metadata marks the Context dependency as the Hilt application context, not another
 * Context binding.
 */
package app.inject;

import android.content.Context;

import automotive2.AndroidAutoCallbackHandler;
import app.media.organizer.MediaOrganizer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AutoOrganizerModule_ProvideAndroidAutoCallbackHandlerFactory implements Factory<AndroidAutoCallbackHandler> {
  private final Provider<MediaOrganizer> playbackServiceProvider;

  private final Provider<Context> contextProvider;

  public AutoOrganizerModule_ProvideAndroidAutoCallbackHandlerFactory(Provider<MediaOrganizer> playbackServiceProvider,
      Provider<Context> contextProvider) {
    this.playbackServiceProvider = playbackServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidAutoCallbackHandler get() {
    // Java evaluates arguments left to right, so on every call the MediaOrganizer provider is
    // asked before the Context provider.
    return newInstance(playbackServiceProvider.get(), contextProvider.get());
  }

  public static AutoOrganizerModule_ProvideAndroidAutoCallbackHandlerFactory create(Provider<MediaOrganizer> playbackServiceProvider,
      Provider<Context> contextProvider) {
    return new AutoOrganizerModule_ProvideAndroidAutoCallbackHandlerFactory(playbackServiceProvider, contextProvider);
  }

  public static AndroidAutoCallbackHandler newInstance(MediaOrganizer playbackService,
      Context context) {
    // checkNotNullFromProvides turns a null handler from the module into an immediate failure.
    return Preconditions.checkNotNullFromProvides(AutoOrganizerModule.INSTANCE.provideAndroidAutoCallbackHandler(playbackService, context));
  }
}
