/*
 * Produces an ErrorHandler by passing a Context and a PictureInPictureController to
 * VideoPlayerUiModule.providePictureInPictureController. get() resolves the Context provider
 * before the controller provider. It then delegates to the static providePictureInPicture, which
 * throws if the module returns null.
 */
package app.video.di;

import android.content.Context;
import app.pip.PictureInPictureController;
import app.video.player.ErrorHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The FragmentScoped scope is recorded only as metadata, and the ApplicationContext qualifier
 * metadata applies to the Context input. Nothing is cached in this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PictureInPictureFactory implements Factory<ErrorHandler> {
  private final Provider<Context> contextProvider;

  /**
   * This provider has the same PictureInPictureController type that MediaRouteControllerFactory
   * takes, so both factories can be given the same binding.
   */
  private final Provider<PictureInPictureController> pictureInPictureManagerProvider;

  public PictureInPictureFactory(Provider<Context> contextProvider,
      Provider<PictureInPictureController> pictureInPictureManagerProvider) {
    this.contextProvider = contextProvider;
    this.pictureInPictureManagerProvider = pictureInPictureManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    return providePictureInPicture(contextProvider.get(), pictureInPictureManagerProvider.get());
  }

  public static PictureInPictureFactory create(Provider<Context> contextProvider,
      Provider<PictureInPictureController> pictureInPictureManagerProvider) {
    // Creates a new factory per call. The providers are stored unresolved.
    return new PictureInPictureFactory(contextProvider, pictureInPictureManagerProvider);
  }

  public static ErrorHandler providePictureInPicture(Context context,
      PictureInPictureController pictureInPictureManager) {
    return Preconditions.checkNotNullFromProvides(VideoPlayerUiModule.INSTANCE.providePictureInPictureController(context, pictureInPictureManager));
  }
}
