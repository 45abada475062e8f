/*
 * Binds the playlist item popup menu layout: a ConstraintLayout holding three TextView entries for
 * adding to a playlist, going to the show and sharing. inflate creates the view tree, and bind
 * resolves the three entries by id in a fixed order, stopping at the first one it cannot find.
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

public final class PlaylistItemMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToPlaylist;

  @NonNull
  public final TextView goToShow;

  @NonNull
  public final TextView share;

  private PlaylistItemMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToPlaylist, @NonNull TextView goToShow, @NonNull TextView share) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.goToShow = goToShow;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist_item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if go_to_show is absent, the share lookup never runs and the exception names the
    // resource ending in id/go_to_show.
    missingId: {
      id = R.id.add_to_playlist;
      TextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.go_to_show;
      TextView goToShow = ViewBindings.findChildViewById(rootView, id);
      if (goToShow == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PlaylistItemMenuPopupBinding((ConstraintLayout) rootView, addToPlaylist, goToShow,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
