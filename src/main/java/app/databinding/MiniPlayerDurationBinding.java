/*
 * Binds a layout made of a single ExoPlayer DefaultTimeBar, which serves both as the root and as
 * the exoProgress field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import net.bravatec.livephish.R;

public final class MiniPlayerDurationBinding implements ViewBinding {
  @NonNull
  private final DefaultTimeBar rootView;

  /**
   * Same instance as the root; bind assigns it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private MiniPlayerDurationBinding(@NonNull DefaultTimeBar rootView,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public DefaultTimeBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_player_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerDurationBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting a null root would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DefaultTimeBar fails this cast with a ClassCastException before any
    // binding is built.
    DefaultTimeBar exoProgress = (DefaultTimeBar) rootView;

    return new MiniPlayerDurationBinding((DefaultTimeBar) rootView, exoProgress);
  }
}
