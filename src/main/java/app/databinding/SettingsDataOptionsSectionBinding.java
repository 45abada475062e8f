/*
 * Wraps the settings_data_options_section layout, a LinearLayout with two FontTextViews for
 * available space and a date, a delete button, an images switch and an offline-playback container.
 * Either inflate overload loads the layout and passes its root to bind, which finds the five
 * children by id in a fixed order. All five must exist: only a complete set yields a binding, and
 * the first missing one stops the search and is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontTextView;

public final class SettingsDataOptionsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView availableSpace;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontButton deleteDownloadedFiles;

  @NonNull
  public final SwitchMaterial imagesSwitch;

  @NonNull
  public final LinearLayout offlinePlaybackContainer;

  private SettingsDataOptionsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView availableSpace, @NonNull FontTextView date,
      @NonNull FontButton deleteDownloadedFiles, @NonNull SwitchMaterial imagesSwitch,
      @NonNull LinearLayout offlinePlaybackContainer) {
    this.rootView = rootView;
    this.availableSpace = availableSpace;
    this.date = date;
    this.deleteDownloadedFiles = deleteDownloadedFiles;
    this.imagesSwitch = imagesSwitch;
    this.offlinePlaybackContainer = offlinePlaybackContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDataOptionsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDataOptionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the section root itself, and attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.settings_data_options_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDataOptionsSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The checks run in the order available_space, date, delete_downloaded_files, images_switch,
    // offline_playback_container. For example, with images_switch missing, id holds images_switch
    // when the block breaks, and offline_playback_container is never searched.
    missingId: {
      id = R.id.available_space;
      FontTextView availableSpace = ViewBindings.findChildViewById(rootView, id);
      if (availableSpace == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_downloaded_files;
      FontButton deleteDownloadedFiles = ViewBindings.findChildViewById(rootView, id);
      if (deleteDownloadedFiles == null) {
        break missingId;
      }

      id = R.id.images_switch;
      SwitchMaterial imagesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imagesSwitch == null) {
        break missingId;
      }

      id = R.id.offline_playback_container;
      LinearLayout offlinePlaybackContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlaybackContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and a different root type throws
      // ClassCastException.
      return new SettingsDataOptionsSectionBinding((LinearLayout) rootView, availableSpace, date,
          deleteDownloadedFiles, imagesSwitch, offlinePlaybackContainer);
    }
    // The message carries the resource name, for example package:id/images_switch, not the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
