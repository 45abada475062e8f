/*
 * Wraps the playback options section header layout, which has a RelativeLayout root and no child
 * fields. bind only checks the root for null and casts it.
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

public final class SettingsSectionHeaderPlaybackOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SettingsSectionHeaderPlaybackOptionsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSectionHeaderPlaybackOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSectionHeaderPlaybackOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the header's own root because attachToRoot is false. Adding it to
    // parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.settings_section_header_playback_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionHeaderPlaybackOptionsBinding bind(@NonNull View rootView) {
    // Needed because the annotation does not stop a null at run time. Without this check, the cast
    // below would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the given view is not a RelativeLayout, which is the only
    // check made on its type.
    return new SettingsSectionHeaderPlaybackOptionsBinding((RelativeLayout) rootView);
  }
}
