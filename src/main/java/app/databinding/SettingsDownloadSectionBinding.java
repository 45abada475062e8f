/*
 * Binds the settings_download_section layout, a LinearLayout root with one required
 * AppCompatSeekBar. The inflate overloads inflate the layout and pass it to bind. bind finds
 * seek_bar by id and either returns the binding or throws, naming the absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class SettingsDownloadSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  private SettingsDownloadSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDownloadSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDownloadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_download_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDownloadSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // There is a single lookup, so the only way to reach the throw after this block is a missing
    // seek_bar.
    missingId: {
      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SettingsDownloadSectionBinding((LinearLayout) rootView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
