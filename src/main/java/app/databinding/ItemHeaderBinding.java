/*
 * Wraps the item_header layout, a ConstraintLayout holding a view-all text button, a subtitle
 * TextView and a title text view. The inflate overloads load the layout and pass its root to bind.
 * bind finds the three children by id in order and builds the holder only if all exist; otherwise
 * it throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonHeaderViewAll;

  @NonNull
  public final TextView textHeaderSubtitle;

  @NonNull
  public final AppCompatTextView textHeaderTitle;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonHeaderViewAll, @NonNull TextView textHeaderSubtitle,
      @NonNull AppCompatTextView textHeaderTitle) {
    this.rootView = rootView;
    this.buttonHeaderViewAll = buttonHeaderViewAll;
    this.textHeaderSubtitle = textHeaderSubtitle;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and attaching is left to the addView call below
    // so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order view-all button, subtitle, title. If the subtitle is missing, id
    // still holds text_header_subtitle when the block is left, and the title is never searched.
    missingId: {
      id = R.id.button_header_view_all;
      AppCompatTextView buttonHeaderViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonHeaderViewAll == null) {
        break missingId;
      }

      id = R.id.text_header_subtitle;
      TextView textHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.text_header_title;
      AppCompatTextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root raises
      // ClassCastException rather than the missing-view exception.
      return new ItemHeaderBinding((ConstraintLayout) rootView, buttonHeaderViewAll,
          textHeaderSubtitle, textHeaderTitle);
    }
    // The stored numeric id becomes its resource name, so the message shows, for example,
    // package:id/text_header_subtitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
