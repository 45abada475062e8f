package app.video.di;

import android.content.Context;
import app.pip.PictureInPictureController;
import app.video.player.ErrorHandler;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;

@s_2("dagger.hilt.android.scopes.FragmentScoped")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class PictureInPictureFactory implements h_2<ErrorHandler> {
  private final c_2<Context> contextProvider;

  private final c_2<PictureInPictureController> pictureInPictureManagerProvider;

  public PictureInPictureFactory(c_2<Context> contextProvider,
      c_2<PictureInPictureController> pictureInPictureManagerProvider) {
    this.contextProvider = contextProvider;
    this.pictureInPictureManagerProvider = pictureInPictureManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    return providePictureInPicture(contextProvider.get(), pictureInPictureManagerProvider.get());
  }

  public static PictureInPictureFactory create(c_2<Context> contextProvider,
      c_2<PictureInPictureController> pictureInPictureManagerProvider) {
    // Creates a new factory per call. The providers are stored unresolved.
    return new PictureInPictureFactory(contextProvider, pictureInPictureManagerProvider);
  }

  public static ErrorHandler providePictureInPicture(Context context,
      PictureInPictureController pictureInPictureManager) {
    return p_2.f(VideoPlayerUiModule.INSTANCE.providePictureInPictureController(context, pictureInPictureManager));
  }
}
