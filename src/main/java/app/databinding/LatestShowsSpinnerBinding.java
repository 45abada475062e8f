/*
 * Wraps the latest shows spinner layout, which exposes only its RelativeLayout root, so bind does
 * no child lookups. inflate builds it, optionally adds it to a parent, and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

/**
 * ViewBinding class to bind the latest shows spinner layout.
 */
public final class LatestShowsSpinnerBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  private LatestShowsSpinnerBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LatestShowsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestShowsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_shows_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestShowsSpinnerBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null would succeed and leave getRoot returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the tree's top view is not a RelativeLayout.
    return new LatestShowsSpinnerBinding((RelativeLayout) rootView);
  }
}
