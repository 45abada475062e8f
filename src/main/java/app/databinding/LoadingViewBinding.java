/*
 * Wraps the loading_view layout, whose root FrameLayout is the only view it exposes. No children
 * are looked up, so binding never fails on a missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

/**
 * Holds the full-screen spinner of the loading_view layout that the password-reset screen includes
 * as its spinner.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's root. With
    // attachToParent true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // No lookup happens here; the cast throws if the view is not a FrameLayout.
    return new LoadingViewBinding((FrameLayout) rootView);
  }
}
