/*
 * Wraps idle_widget_view, whose only bound view is its FrameLayout root. No child is looked up, so
 * bind only checks the view for null and casts it, and getRoot and frameLayout return the same
 * object.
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

public final class IdleWidgetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private IdleWidgetViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdleWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdleWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.idle_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdleWidgetViewBinding bind(@NonNull View rootView) {
    // The only failure here besides the cast; with no child lookups there is no resource id to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayout = (FrameLayout) rootView;

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new IdleWidgetViewBinding((FrameLayout) rootView, frameLayout);
  }
}
