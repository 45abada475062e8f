/*
 * Wraps the item_browse_header layout, whose root is itself the header text view, so getRoot and
 * textHeader return the same AppCompatTextView. bind makes no child lookup; it only checks for
 * null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

public final class ItemBrowseHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textHeader;

  private ItemBrowseHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHeaderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds and would otherwise produce a
    // binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById search is made, because the root is the header text, and a root of any
    // other type throws ClassCastException here.
    AppCompatTextView textHeader = (AppCompatTextView) rootView;

    return new ItemBrowseHeaderBinding((AppCompatTextView) rootView, textHeader);
  }
}
