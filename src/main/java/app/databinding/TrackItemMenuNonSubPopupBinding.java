/*
 * Binds the track item menu popup that has a single share option, under a ConstraintLayout root.
 * inflate builds the popup layout and passes it to bind. bind looks up the share view and throws a
 * NullPointerException with its resource name if it is absent.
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

/**
 * ViewBinding class to bind the track item menu popup for non-subscribers.
 */
public final class TrackItemMenuNonSubPopupBinding implements ViewBinding {

  @NonNull
  public final TextView share;

  @NonNull
  private final ConstraintLayout root;

  private TrackItemMenuNonSubPopupBinding(@NonNull ConstraintLayout root,
      @NonNull TextView share) {
    this.root = root;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrackItemMenuNonSubPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackItemMenuNonSubPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.track_item_menu_non_sub_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemMenuNonSubPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new TrackItemMenuNonSubPopupBinding((ConstraintLayout) rootView, share);
    }
    // Reached only from the break above, so id is always the share ID and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
