/*
 * Binds the proposal dialog layout: a RelativeLayout root with a close button, logo, title,
 * message text, subscribe button and a VideoView. Callers either inflate here or hand an existing
 * root to bind. bind resolves all six children in a fixed order and builds the holder only when
 * none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontTextView;

public final class ProposalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FontTextView message;

  @NonNull
  public final FontButton subscribeButton;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final VideoView videoView;

  private ProposalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView logo, @NonNull FontTextView message,
      @NonNull FontButton subscribeButton, @NonNull FontTextView title,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logo = logo;
    this.message = message;
    this.subscribeButton = subscribeButton;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params from the container
    // while keeping the dialog root as the returned view.
    View root = inflater.inflate(R.layout.fragment_proposal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_button, logo, message, subscribe_button, title, video_view. With both logo
    // and video_view missing, the break happens at logo, so only logo is reported.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This is the same R class as the import, written out in full.
      id = net.bravatec.livephish.R.id.message;
      FontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      FontButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = net.bravatec.livephish.R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The VideoView is only bound here; nothing in this class starts or stops playback.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      return new ProposalDialogBinding((RelativeLayout) rootView, closeButton, logo, message,
          subscribeButton, title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
