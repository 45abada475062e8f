/*
 * Binds the playlist loading status panel: a FrameLayout root containing an error section with a
 * failure message and retry button, and a progress section with a progress image, track count and
 * status text. bind checks seven children by id in field order and throws a NullPointerException
 * naming the first one missing. The root doubles as the loadingStatusPanel field, so that field
 * and getRoot return the same object. The panel is never looked up by id, so it can never be
 * reported as missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontTextView;

public final class PlaylistLoadingStatusPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final FontTextView failedStatusString;

  @NonNull
  public final ImageView loadedProgress;

  @NonNull
  public final FontTextView loadedTracksNumber;

  @NonNull
  public final FrameLayout loadingStatusPanel;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final FontButton retryButton;

  @NonNull
  public final FontTextView statusString;

  private PlaylistLoadingStatusPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorPanel, @NonNull FontTextView failedStatusString,
      @NonNull ImageView loadedProgress, @NonNull FontTextView loadedTracksNumber,
      @NonNull FrameLayout loadingStatusPanel, @NonNull LinearLayout progressPanel,
      @NonNull FontButton retryButton, @NonNull FontTextView statusString) {
    this.rootView = rootView;
    this.errorPanel = errorPanel;
    this.failedStatusString = failedStatusString;
    this.loadedProgress = loadedProgress;
    this.loadedTracksNumber = loadedTracksNumber;
    this.loadingStatusPanel = loadingStatusPanel;
    this.progressPanel = progressPanel;
    this.retryButton = retryButton;
    this.statusString = statusString;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistLoadingStatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistLoadingStatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the panel root itself. Attaching happens below
    // only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_loading_status_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistLoadingStatusPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_panel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.failed_status_string;
      // findChildViewById is generic, so the declared type drives an implicit cast. A view with
      // this id that is not a FontTextView throws ClassCastException rather than breaking out.
      FontTextView failedStatusString = ViewBindings.findChildViewById(rootView, id);
      if (failedStatusString == null) {
        break missingId;
      }

      id = R.id.loaded_progress;
      ImageView loadedProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadedProgress == null) {
        break missingId;
      }

      id = R.id.loaded_tracks_number;
      FontTextView loadedTracksNumber = ViewBindings.findChildViewById(rootView, id);
      if (loadedTracksNumber == null) {
        break missingId;
      }

      // The root view itself is the loading status panel
      FrameLayout loadingStatusPanel = (FrameLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException even when later children such as progress_panel are also
      // missing.
      id = R.id.progress_panel;
      LinearLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.retry_button;
      FontButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.status_string;
      FontTextView statusString = ViewBindings.findChildViewById(rootView, id);
      if (statusString == null) {
        break missingId;
      }

      // The same FrameLayout is passed both as rootView and as loadingStatusPanel.
      return new PlaylistLoadingStatusPanelBinding(loadingStatusPanel, errorPanel,
          failedStatusString, loadedProgress, loadedTracksNumber, loadingStatusPanel, progressPanel,
          retryButton, statusString);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failed retry
    // button lookup yields a message ending in id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
