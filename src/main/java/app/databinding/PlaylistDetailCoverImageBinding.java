/*
 * Binds a cover image layout: a LinearLayout root holding two inner LinearLayouts and four image
 * views, first to fourth. inflate builds the layout and passes its root to bind. bind resolves the
 * six children in the order endView, firstCover, fourthCover, secondCover, startView, thirdCover,
 * and throws on the first one that is missing. Each cover slot and both inner containers are then
 * reachable directly through public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class PlaylistDetailCoverImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endView;

  @NonNull
  public final ImageView firstCover;

  @NonNull
  public final ImageView fourthCover;

  @NonNull
  public final ImageView secondCover;

  @NonNull
  public final LinearLayout startView;

  @NonNull
  public final ImageView thirdCover;

  /**
   * Private, so instances are only made by bind after every child lookup has succeeded.
   */
  private PlaylistDetailCoverImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout endView,
      @NonNull ImageView firstCover, @NonNull ImageView fourthCover,
      @NonNull ImageView secondCover, @NonNull LinearLayout startView,
      @NonNull ImageView thirdCover) {
    this.rootView = rootView;
    this.endView = endView;
    this.firstCover = firstCover;
    this.fourthCover = fourthCover;
    this.secondCover = secondCover;
    this.startView = startView;
    this.thirdCover = thirdCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. If attachToParent is true, the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.playlist_detail_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDetailCoverImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order only decides which ID is reported when several are missing. For example, if
      // both endView and thirdCover are absent, the message names endView because it is checked
      // first.
      id = R.id.endView;
      LinearLayout endView = ViewBindings.findChildViewById(rootView, R.id.endView);
      if (endView == null) {
        break missingId;
      }

      id = R.id.firstCover;
      ImageView firstCover = ViewBindings.findChildViewById(rootView, R.id.firstCover);
      if (firstCover == null) {
        break missingId;
      }

      id = R.id.fourthCover;
      ImageView fourthCover = ViewBindings.findChildViewById(rootView, R.id.fourthCover);
      if (fourthCover == null) {
        break missingId;
      }

      id = R.id.secondCover;
      ImageView secondCover = ViewBindings.findChildViewById(rootView, R.id.secondCover);
      if (secondCover == null) {
        break missingId;
      }

      id = R.id.startView;
      LinearLayout startView = ViewBindings.findChildViewById(rootView, R.id.startView);
      if (startView == null) {
        break missingId;
      }

      id = R.id.thirdCover;
      ImageView thirdCover = ViewBindings.findChildViewById(rootView, R.id.thirdCover);
      if (thirdCover == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be a LinearLayout;
      // any other root type throws ClassCastException here.
      return new PlaylistDetailCoverImageBinding((LinearLayout) rootView, endView, firstCover,
          fourthCover, secondCover, startView, thirdCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
