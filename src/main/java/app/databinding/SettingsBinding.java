/*
 * Binds the settings screen layout. Its FrameLayout root holds five ExpandableLayout sections (app
 * info, data options, download settings, playback options and subscription), plus a close image,
 * delete-account text, logout button, a divider view, a FrameLayout with id progressBar and a
 * download section container. bind resolves eleven children in alphabetical id order and passes
 * them to the constructor in that same order. Adding a view therefore means updating the field
 * list, the constructor and the lookup sequence together. A missing child stops the lookups and
 * raises a NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.expandablelayout.library.ExpandableLayout;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontTextView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableLayout appInfoContainer;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final ExpandableLayout dataOptionsContainer;

  @NonNull
  public final FontTextView deleteAccountButton;

  @NonNull
  public final ExpandableLayout downloadSettingsContainer;

  @NonNull
  public final FontButton logoutButton;

  @NonNull
  public final ExpandableLayout playbackOptionsContainer;

  /**
   * Typed as plain View, so any view class under playback_options_container_divider is accepted.
   */
  @NonNull
  public final View playbackOptionsContainerDivider;

  /**
   * Declared as FrameLayout, so the view under id progressBar must be a FrameLayout; otherwise
   * bind throws ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final LinearLayout settingsDownloadSection;

  @NonNull
  public final ExpandableLayout subscriptionContainer;

  /**
   * Parameter order matches the lookup order in bind. The constructor is private and bind is its
   * only caller here, so every argument has already been null-checked.
   */
  private SettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout appInfoContainer, @NonNull AppCompatImageView buttonClose,
      @NonNull ExpandableLayout dataOptionsContainer, @NonNull FontTextView deleteAccountButton,
      @NonNull ExpandableLayout downloadSettingsContainer, @NonNull FontButton logoutButton,
      @NonNull ExpandableLayout playbackOptionsContainer,
      @NonNull View playbackOptionsContainerDivider, @NonNull FrameLayout progressBar,
      @NonNull LinearLayout settingsDownloadSection,
      @NonNull ExpandableLayout subscriptionContainer) {
    this.rootView = rootView;
    this.appInfoContainer = appInfoContainer;
    this.buttonClose = buttonClose;
    this.dataOptionsContainer = dataOptionsContainer;
    this.deleteAccountButton = deleteAccountButton;
    this.downloadSettingsContainer = downloadSettingsContainer;
    this.logoutButton = logoutButton;
    this.playbackOptionsContainer = playbackOptionsContainer;
    this.playbackOptionsContainerDivider = playbackOptionsContainerDivider;
    this.progressBar = progressBar;
    this.settingsDownloadSection = settingsDownloadSection;
    this.subscriptionContainer = subscriptionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the settings root as the inflated result. Attaching through addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below reassigns id before searching, so at a break, id names exactly the view
    // that was not found. Later ids are not assigned or checked.
    missingId: {
      id = R.id.app_info_container;
      ExpandableLayout appInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (appInfoContainer == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.data_options_container;
      ExpandableLayout dataOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataOptionsContainer == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      FontTextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.download_settings_container;
      ExpandableLayout downloadSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadSettingsContainer == null) {
        break missingId;
      }

      // If logout_button and subscription_container are both absent, the break here means the
      // message names only logout_button.
      id = R.id.logout_button;
      FontButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.playback_options_container;
      ExpandableLayout playbackOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackOptionsContainer == null) {
        break missingId;
      }

      id = R.id.playback_options_container_divider;
      View playbackOptionsContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (playbackOptionsContainerDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settings_download_section;
      LinearLayout settingsDownloadSection = ViewBindings.findChildViewById(rootView, id);
      if (settingsDownloadSection == null) {
        break missingId;
      }

      id = R.id.subscription_container;
      ExpandableLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      // The root cast comes last, after all eleven children were found. A root that is not a
      // FrameLayout therefore surfaces as ClassCastException rather than a missing-view error.
      return new SettingsBinding((FrameLayout) rootView, appInfoContainer, buttonClose,
          dataOptionsContainer, deleteAccountButton, downloadSettingsContainer, logoutButton,
          playbackOptionsContainer, playbackOptionsContainerDivider, progressBar,
          settingsDownloadSection, subscriptionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
