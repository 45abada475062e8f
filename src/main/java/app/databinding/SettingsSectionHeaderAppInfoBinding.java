/*
 * Wraps the app info settings header, a RelativeLayout with no bound children, so bind only checks
 * for null and casts the root, and getRoot is the sole accessor.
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

public final class SettingsSectionHeaderAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private SettingsSectionHeaderAppInfoBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsSectionHeaderAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSectionHeaderAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the RelativeLayout itself, not parent, reach bind.
    View root = inflater.inflate(R.layout.settings_section_header_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionHeaderAppInfoBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsSectionHeaderAppInfoBinding((RelativeLayout) rootView);
  }
}
