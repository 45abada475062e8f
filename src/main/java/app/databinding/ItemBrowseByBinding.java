/*
 * Binds a list item layout that holds an entry text and a subtitle text under a ConstraintLayout
 * root. The inflate methods create the item view and hand it to bind, which can also be called
 * directly on an existing item view. bind looks up both texts by id and throws, naming the first
 * one that is absent.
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

public final class ItemBrowseByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textEntry;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private ItemBrowseByBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textEntry, @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.textEntry = textEntry;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id identifying it, so text_subtitle is
    // checked only if text_entry was found.
    missingId: {
      id = R.id.text_entry;
      AppCompatTextView textEntry = ViewBindings.findChildViewById(rootView, id);
      if (textEntry == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // Both children are present at this point; the root cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBrowseByBinding((ConstraintLayout) rootView, textEntry, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
