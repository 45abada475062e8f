/*
 * Wraps the tracks header layout, whose root is itself a FontTextView with no child views to look
 * up. inflate builds it from the layout, and bind only checks the root for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontTextView;

public final class TracksHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private TracksHeaderBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TracksHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TracksHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracks_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracksHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only error reported by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TracksHeaderBinding((FontTextView) rootView);
  }
}
