/*
 * Binds the sort option item, whose layout is a single TextView that serves as both the root and
 * the sortOption field. bind performs no id lookups, so any TextView root binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

public final class SortOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sortOption;

  /**
   * bind passes the same TextView for both arguments, and this parameter fills the sortOption
   * field.
   */
  private SortOptionBinding(@NonNull TextView rootView, @NonNull TextView btnSortOption) {
    this.rootView = rootView;
    this.sortOption = btnSortOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOptionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. Without
    // this check, the cast below would accept null and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the sort option button
    TextView btnSortOption = (TextView) rootView;

    return new SortOptionBinding(btnSortOption, btnSortOption);
  }
}
