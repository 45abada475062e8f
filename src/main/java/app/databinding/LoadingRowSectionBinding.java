/*
 * Binds loading_row_section, a FrameLayout root holding one progress bar. inflate parses the
 * layout and calls bind. bind requires the progressBar child and otherwise throws an exception
 * naming its id. progressBarLayout is the root itself, so changes made through it apply to the
 * whole row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class LoadingRowSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as rootView, obtained by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout progressBarLayout;

  private LoadingRowSectionBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRowSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only one id is looked up, so an exception from this method always names R.id.progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than with the
      // missing-id exception.
      FrameLayout progressBarLayout = (FrameLayout) rootView;

      return new LoadingRowSectionBinding((FrameLayout) rootView, progressBar, progressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
