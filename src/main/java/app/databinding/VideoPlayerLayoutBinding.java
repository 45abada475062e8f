/*
 * Binds the video_player_layout views (artwork image, aspect-ratio content frame, player control
 * view, shutter view and buffering frame) after they are inflated straight into a caller's parent.
 * The only inflate overload needs a non-null parent, which becomes the binding's root, and getRoot
 * returns it as a plain View. bind then finds the five children by id in order and throws, naming
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.view.TimeLeftAwarePlayerControlView;

public final class VideoPlayerLayoutBinding implements ViewBinding {
  /**
   * The field is typed as View, not as a layout class, because it holds whatever parent the layout
   * was inflated into, and bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final TimeLeftAwarePlayerControlView exoController;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final FrameLayout viewBuffering;

  private VideoPlayerLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull TimeLeftAwarePlayerControlView exoController, @NonNull View exoShutter,
      @NonNull FrameLayout viewBuffering) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
    this.exoShutter = exoShutter;
    this.viewBuffering = viewBuffering;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it and it is the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent; its return value is ignored, and
    // parent itself is passed to bind.
    inflater.inflate(R.layout.video_player_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.exo_artwork;
      AppCompatImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      TimeLeftAwarePlayerControlView exoController = ViewBindings.findChildViewById(rootView, id);
      if (exoController == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.view_buffering;
      FrameLayout viewBuffering = ViewBindings.findChildViewById(rootView, id);
      if (viewBuffering == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root here.
      return new VideoPlayerLayoutBinding(rootView, exoArtwork, exoContentFrame, exoController,
          exoShutter, viewBuffering);
    }
    // The reported name is that of the first view, in the order above, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
