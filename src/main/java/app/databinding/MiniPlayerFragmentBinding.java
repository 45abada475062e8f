/*
 * Collects the eleven child views of the mini_player_fragment layout, under a ConstraintLayout
 * root, into final public fields so callers reach each one without their own lookups. Callers
 * either inflate through one of the two overloads or pass an existing tree to bind. Either way,
 * bind checks every child in declaration order and returns a binding only when all are present. A
 * missing view stops the checks at that point and throws a NullPointerException naming its
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerControlView;

import net.bravatec.livephish.R;

public final class MiniPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier is a layout helper but still a view with an id, so its absence from the layout fails
   * bind like any other view.
   */
  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final AppCompatImageView buttonCloseRadio;

  @NonNull
  public final AppCompatImageView buttonNext;

  @NonNull
  public final AppCompatImageView buttonPlay;

  /**
   * The field is typed as the player library's PlayerControlView. The view under this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerControlView durationControlView;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatImageView imageRadio;

  @NonNull
  public final AppCompatImageView labelHifi;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so every instance comes from bind with all twelve references
   * non-null.
   */
  private MiniPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierControls, @NonNull AppCompatImageView buttonCloseRadio,
      @NonNull AppCompatImageView buttonNext, @NonNull AppCompatImageView buttonPlay,
      @NonNull PlayerControlView durationControlView, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatImageView imageRadio, @NonNull AppCompatImageView labelHifi,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarContainer,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.barrierControls = barrierControls;
    this.buttonCloseRadio = buttonCloseRadio;
    this.buttonNext = buttonNext;
    this.buttonPlay = buttonPlay;
    this.durationControlView = durationControlView;
    this.imageCover = imageCover;
    this.imageRadio = imageRadio;
    this.labelHifi = labelHifi;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiniPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the root is added by
    // hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id set to that
    // view, skipping the remaining lookups.
    missingId: {
      id = R.id.barrier_controls;
      Barrier barrierControls = ViewBindings.findChildViewById(rootView, id);
      if (barrierControls == null) {
        break missingId;
      }

      id = R.id.button_close_radio;
      AppCompatImageView buttonCloseRadio = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseRadio == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.duration_control_view;
      PlayerControlView durationControlView = ViewBindings.findChildViewById(rootView, id);
      if (durationControlView == null) {
        break missingId;
      }

      id = R.id.image_cover;
      AppCompatImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_radio;
      AppCompatImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.label_hifi;
      AppCompatImageView labelHifi = ViewBindings.findChildViewById(rootView, id);
      if (labelHifi == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // The pager is looked up last, so it is reached only after the ten earlier views were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeded; any other root type
      // throws ClassCastException here.
      return new MiniPlayerFragmentBinding((ConstraintLayout) rootView, barrierControls,
          buttonCloseRadio, buttonNext, buttonPlay, durationControlView, imageCover, imageRadio,
          labelHifi, progressBar, progressBarContainer, viewPager);
    }
    // For example, a layout without label_hifi stops at that check and the message ends with
    // id/label_hifi; progressBar and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
