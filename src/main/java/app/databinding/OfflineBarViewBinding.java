/*
 * Binds the offline bar layout, a FrameLayout root with two children that are looked up by id and
 * kept only as plain View, so callers get no type-specific API from them. bind returns once both
 * are found and otherwise throws, naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class OfflineBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View offlineText;

  @NonNull
  public final View openDownloads;

  private OfflineBarViewBinding(@NonNull FrameLayout rootView, @NonNull View offlineText,
      @NonNull View openDownloads) {
    this.root = rootView;
    this.offlineText = offlineText;
    this.openDownloads = openDownloads;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflineBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the FrameLayout root; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.offline_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked before open_downloads, so if both are missing only offline_text is reported.
      id = R.id.offline_text;
      View offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.open_downloads;
      View openDownloads = ViewBindings.findChildViewById(rootView, id);
      if (openDownloads == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OfflineBarViewBinding((FrameLayout) rootView, offlineText, openDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
