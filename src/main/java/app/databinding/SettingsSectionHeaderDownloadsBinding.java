/*
 * Wraps the downloads section header layout, whose RelativeLayout root is the binding's only view.
 * There are no child fields, so bind does no ID lookups.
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

public final class SettingsSectionHeaderDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SettingsSectionHeaderDownloadsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSectionHeaderDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSectionHeaderDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RelativeLayout root, not parent, is what bind
    // receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_section_header_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionHeaderDownloadsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This explicit check reports a null root
    // as a NullPointerException named rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsSectionHeaderDownloadsBinding((RelativeLayout) rootView);
  }
}
