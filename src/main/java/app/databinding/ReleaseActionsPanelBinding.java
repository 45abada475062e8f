/*
 * Gives typed references to the release actions panel: a play button, a watch button, a spacer
 * view and the panel's own LinearLayout. inflate builds the layout and passes its root to bind.
 * bind finds the children by id, and throws with the id's name when one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.DefaultButton;

public final class ReleaseActionsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton playButton;

  @NonNull
  public final DefaultButton watchButton;

  /**
   * The same object as rootView, exposed publicly under a second name; bind fills it from the
   * root, not from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View videoSpacing;

  private ReleaseActionsPanelBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton playButton, @NonNull DefaultButton watchButton,
      @NonNull LinearLayout container, @NonNull View videoSpacing) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.watchButton = watchButton;
    this.container = container;
    this.videoSpacing = videoSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseActionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseActionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_release_actions_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseActionsPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the return and reaches the throw, with id holding the lookup
    // that failed.
    missingId: {
      id = R.id.button_play;
      DefaultButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.button_watch;
      DefaultButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // No id is looked up for the container, so id still holds button_watch here and this step
      // cannot trigger the missing-view error; a non-LinearLayout root throws ClassCastException
      // instead.
      LinearLayout container = (LinearLayout) rootView;

      // Looked up after the container assignment; if only video_spacing is absent, the message
      // names video_spacing.
      id = R.id.video_spacing;
      View videoSpacing = ViewBindings.findChildViewById(rootView, id);
      if (videoSpacing == null) {
        break missingId;
      }

      return new ReleaseActionsPanelBinding((LinearLayout) rootView, playButton, watchButton,
          container, videoSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
