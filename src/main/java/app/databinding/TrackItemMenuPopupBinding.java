/*
 * Gives typed references to the three TextView entries of the track item popup menu, add to
 * playlist, add to queue and share, under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind finds the three entries by id and creates the instance only when
 * all of them are present. Otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class TrackItemMenuPopupBinding implements ViewBinding {
  /**
   * Private; returned through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToPlaylist;

  @NonNull
  public final TextView addToQueue;

  @NonNull
  public final TextView share;

  private TrackItemMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToPlaylist, @NonNull TextView addToQueue, @NonNull TextView share) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.addToQueue = addToQueue;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; the root is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.track_item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemMenuPopupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed; with both add_to_queue and share absent, add_to_queue is reported.
    missingId: {
      id = R.id.add_to_playlist;
      TextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_queue;
      TextView addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // entries were found.
      return new TrackItemMenuPopupBinding((ConstraintLayout) rootView, addToPlaylist, addToQueue,
          share);
    }
    // Turns the failing integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
