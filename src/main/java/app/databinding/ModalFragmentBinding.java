/*
 * Wraps the modal_fragment layout, whose root FrameLayout is also modalContainer, so both fields
 * refer to one view. bind only checks for null and casts, so no child lookup can fail.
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

public final class ModalFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout modalContainer;

  private ModalFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout modalContainer) {
    this.rootView = rootView;
    this.modalContainer = modalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFragmentBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would pass it through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // modalContainer is the root itself, and a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout modalContainer = (FrameLayout) rootView;

    return new ModalFragmentBinding((FrameLayout) rootView, modalContainer);
  }
}
