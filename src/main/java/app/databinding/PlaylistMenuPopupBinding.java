/*
 * Binds the playlist_menu_popup layout: a ConstraintLayout root and five TextViews found by ID.
 * Instances are only made through bind, which is reached directly or through either inflate, so
 * all five references are non-null once a binding exists. If a view is not found, bind throws a
 * NullPointerException that names its ID.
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

public final class PlaylistMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deletePlaylist;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView editPlaylist;

  @NonNull
  public final TextView removeDownload;

  @NonNull
  public final TextView share;

  private PlaylistMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deletePlaylist, @NonNull TextView download, @NonNull TextView editPlaylist,
      @NonNull TextView removeDownload, @NonNull TextView share) {
    this.rootView = rootView;
    this.deletePlaylist = deletePlaylist;
    this.download = download;
    this.editPlaylist = editPlaylist;
    this.removeDownload = removeDownload;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind casts to
    // ConstraintLayout. Attaching is done afterwards by addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.playlist_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // Example: if download is absent, delete_playlist passes, id is then set to the download ID,
    // the lookup yields null, and the break skips the constructor. The exception then reports the
    // download ID, and later views are not searched.
    missingId: {
      id = R.id.delete_playlist;
      TextView deletePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaylist == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit_playlist;
      TextView editPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (editPlaylist == null) {
        break missingId;
      }

      id = R.id.remove_download;
      TextView removeDownload = ViewBindings.findChildViewById(rootView, id);
      if (removeDownload == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new PlaylistMenuPopupBinding((ConstraintLayout) rootView, deletePlaylist, download,
          editPlaylist, removeDownload, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
