/*
 * Binds the item_space layout, whose root view is the only view it exposes. bind does no ID
 * lookups, so any non-null view is accepted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

public final class SpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final View viewSpace;

  private SpaceBinding(@NonNull View rootView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no child lookup here that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the view named viewSpace, so no child lookup is needed.
    View viewSpace = rootView;
    return new SpaceBinding(rootView, viewSpace);
  }
}
