/*
 * Holds typed references to the three children of the download status icon layout: two image views
 * and a progress bar under a FrameLayout root. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or they call bind on a root that is already inflated.
 * bind looks up each child by ID in a fixed order. It stops at the first one it cannot find and
 * throws a NullPointerException naming it, so a binding only exists when every field is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class DownloadStatusIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadDoneImageView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ProgressBar playlistProgressBar;

  private DownloadStatusIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadDoneImageView, @NonNull ImageView downloadImageView,
      @NonNull ProgressBar playlistProgressBar) {
    this.rootView = rootView;
    this.downloadDoneImageView = downloadDoneImageView;
    this.downloadImageView = downloadImageView;
    this.playlistProgressBar = playlistProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadStatusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadStatusIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // and still return the layout's own root. Attaching here would make inflate return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.download_status_icon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadStatusIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it holds the ID that
      // failed. For example, if downloadImageView is absent, the message below names that
      // resource.
      id = R.id.downloadDoneImageView;
      ImageView downloadDoneImageView = ViewBindings.findChildViewById(rootView, R.id.downloadDoneImageView);
      if (downloadDoneImageView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, R.id.downloadImageView);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.playlistProgressBar;
      ProgressBar playlistProgressBar = ViewBindings.findChildViewById(rootView, R.id.playlistProgressBar);
      if (playlistProgressBar == null) {
        break missingId;
      }

      return new DownloadStatusIconBinding((FrameLayout) rootView, downloadDoneImageView, downloadImageView, playlistProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
