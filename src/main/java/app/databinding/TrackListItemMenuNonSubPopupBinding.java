/*
 * Binds track_list_item_menu_non_sub_popup, a ConstraintLayout with two entries, go-to-show and
 * share. inflate parses the layout and hands it to bind, which finds both entries by id and throws
 * an exception naming the first id it cannot find. The menu has no playlist or queue entries,
 * unlike TrackListItemMenuPopupBinding.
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

public final class TrackListItemMenuNonSubPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goToShow;

  @NonNull
  public final AppCompatTextView share;

  private TrackListItemMenuNonSubPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goToShow, @NonNull AppCompatTextView share) {
    this.rootView = rootView;
    this.goToShow = goToShow;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemMenuNonSubPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemMenuNonSubPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.track_list_item_menu_non_sub_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemMenuNonSubPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // go_to_show is checked before share, so its id is the one reported when both are missing.
    missingId: {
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

      // Both lookups succeeded; casting the root throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new TrackListItemMenuNonSubPopupBinding((ConstraintLayout) rootView, goToShow, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
