/*
 * Binds release_menu_popup, a ConstraintLayout holding three TextView entries for adding to a
 * playlist, downloading and sharing. inflate builds the view and passes it to bind, which resolves
 * the three entries by id and throws on the first one absent, naming it. The fields are therefore
 * never null on a constructed binding.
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

public final class ReleaseMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToPlaylist;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView share;

  private ReleaseMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToPlaylist, @NonNull TextView download, @NonNull TextView share) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.download = download;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below.
    View root = inflater.inflate(R.layout.release_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseMenuPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order is add_to_playlist, download, share, so a layout lacking both download and share
    // reports download.
    missingId: {
      id = R.id.add_to_playlist;
      TextView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ReleaseMenuPopupBinding((ConstraintLayout) rootView, addToPlaylist, download,
          share);
    }
    // id still holds the id whose lookup returned null, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
