/*
 * Binds track_list_item_menu_popup, a ConstraintLayout menu with four AppCompatTextView entries:
 * add to playlist, add to queue, go to show and share. inflate builds the view and calls bind.
 * bind resolves all four by id in that order, stops at the first absent one and throws an
 * exception carrying its resource name. A successful bind therefore holds every entry non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class TrackListItemMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addToPlaylist;

  @NonNull
  public final AppCompatTextView addToQueue;

  @NonNull
  public final AppCompatTextView goToShow;

  @NonNull
  public final AppCompatTextView share;

  private TrackListItemMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addToPlaylist, @NonNull AppCompatTextView addToQueue,
      @NonNull AppCompatTextView goToShow, @NonNull AppCompatTextView share) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.addToQueue = addToQueue;
    this.goToShow = goToShow;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.track_list_item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemMenuPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the id just tried; for example, if
    // add_to_queue is missing, add_to_playlist has already been found and R.id.add_to_queue is
    // what gets reported.
    missingId: {
      id = R.id.add_to_playlist;
      AppCompatTextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_queue;
      AppCompatTextView addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.go_to_show;
      AppCompatTextView goToShow = ViewBindings.findChildViewById(rootView, id);
      if (goToShow == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all four entries were found; the root cast throws if the layout's root
      // is not a ConstraintLayout.
      return new TrackListItemMenuPopupBinding((ConstraintLayout) rootView, addToPlaylist,
          addToQueue, goToShow, share);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
