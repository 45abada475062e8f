/*
 * Binds one entry of a sorting section: a LinearLayout root with a title text view and a selection
 * indicator view. bind finds text_title, then view_selected_indicator, under the root, and throws
 * a NullPointerException naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class SortingSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Typed as plain View, so the indicator may be any view class and only its presence is checked.
   */
  @NonNull
  public final View viewSelectedIndicator;

  private SortingSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textTitle, @NonNull View viewSelectedIndicator) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.viewSelectedIndicator = viewSelectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the root on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.sorting_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // If text_title is missing, the break leaves id at text_title and the indicator is not
    // searched. If only the indicator is missing, id has already moved on to
    // view_selected_indicator.
    missingId: {
      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_selected_indicator;
      View viewSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedIndicator == null) {
        break missingId;
      }

      return new SortingSectionItemBinding((LinearLayout) rootView, textTitle,
          viewSelectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
