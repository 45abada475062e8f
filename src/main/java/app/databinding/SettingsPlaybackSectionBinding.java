/*
 * Binds the settings_playback_section layout, whose RelativeLayout root holds a
 * lossless_description FontTextView and a lossless_switch SwitchMaterial. The inflate overloads
 * inflate it and delegate to bind. bind finds the two children in that order and throws with the
 * resource name of the first one missing. The root is exposed twice: privately through getRoot and
 * publicly as playbackSection.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontTextView;

public final class SettingsPlaybackSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView losslessDescription;

  @NonNull
  public final SwitchMaterial losslessSwitch;

  /**
   * This is the same object as the root. It is set by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout playbackSection;

  private SettingsPlaybackSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView losslessDescription, @NonNull SwitchMaterial losslessSwitch,
      @NonNull RelativeLayout playbackSection) {
    this.rootView = rootView;
    this.losslessDescription = losslessDescription;
    this.losslessSwitch = losslessSwitch;
    this.playbackSection = playbackSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPlaybackSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPlaybackSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_playback_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPlaybackSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // If lossless_switch is absent, id already holds its entry when the break runs. The message
    // then names lossless_switch even though lossless_description was found.
    missingId: {
      id = R.id.lossless_description;
      FontTextView losslessDescription = ViewBindings.findChildViewById(rootView, id);
      if (losslessDescription == null) {
        break missingId;
      }

      id = R.id.lossless_switch;
      SwitchMaterial losslessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (losslessSwitch == null) {
        break missingId;
      }

      // This cast runs before the constructor call, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout playbackSection = (RelativeLayout) rootView;

      return new SettingsPlaybackSectionBinding((RelativeLayout) rootView, losslessDescription,
          losslessSwitch, playbackSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
