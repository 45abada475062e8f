/*
 * Gives typed, final references to the twenty required child views of the full-screen player
 * layout, plus its ConstraintLayout root. Both inflate overloads inflate the layout and delegate
 * to bind, which does all the checking. bind looks up every id in declaration order and builds the
 * instance only when each lookup succeeds. The first missing id ends the search with an exception
 * that names that id, so any later gaps stay unreported until it is resolved. Field names do not
 * always match their ids; for example, addToPlaylistButton is read from button_add_to_playlist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton;
import net.bravatec.livephish.ui.view.TimeLeftAwarePlayerControlView;

public final class FullScreenPlayerFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which narrows the interface's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addToPlaylistButton;

  @NonNull
  public final DefaultMediaRouteButton castButton;

  /**
   * Although named a button, this is an image view, so any click handling is set on the view
   * itself rather than through a Button type.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton goToShowButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageView queueButton;

  @NonNull
  public final AppCompatImageButton repeatModeButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageButton shuffleModeButton;

  /**
   * A custom player control type; the layout must declare exactly this class (or a subclass) under
   * duration_control_view, or the typed lookup in bind fails.
   */
  @NonNull
  public final TimeLeftAwarePlayerControlView durationControlView;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatImageView labelHifi;

  /**
   * Typed only as View, so any kind of view placed under metadata_spacer satisfies bind.
   */
  @NonNull
  public final View metadataSpacer;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private; reached only from bind, after each of the twenty children has been found non-null.
   */
  private FullScreenPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToPlaylistButton, @NonNull DefaultMediaRouteButton castButton,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatButton goToShowButton,
      @NonNull AppCompatImageButton nextButton, @NonNull AppCompatImageButton playButton,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageView queueButton,
      @NonNull AppCompatImageButton repeatModeButton, @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageButton shuffleModeButton,
      @NonNull TimeLeftAwarePlayerControlView durationControlView,
      @NonNull AppCompatImageView imageCover, @NonNull AppCompatImageView labelHifi,
      @NonNull View metadataSpacer, @NonNull AppCompatTextView textArtist,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTitle, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.addToPlaylistButton = addToPlaylistButton;
    this.castButton = castButton;
    this.closeButton = closeButton;
    this.goToShowButton = goToShowButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.queueButton = queueButton;
    this.repeatModeButton = repeatModeButton;
    this.shareButton = shareButton;
    this.shuffleModeButton = shuffleModeButton;
    this.durationControlView = durationControlView;
    this.imageCover = imageCover;
    this.labelHifi = labelHifi;
    this.metadataSpacer = metadataSpacer;
    this.textArtist = textArtist;
    this.textDate = textDate;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that layout params still come from it, while
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.full_screen_player_fragment, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since the view is added here directly; a null parent
      // with true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlayerFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Leaving this labeled block through break skips the return and falls to the throw, with id
    // set to the last id looked up.
    missingId: {
      // Lookup order matters: if both button_next and text_title are absent, id is button_next
      // when the break happens, so that is what the error names.
      id = R.id.button_add_to_playlist;
      AppCompatButton addToPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistButton == null) {
        break missingId;
      }

      // The lookup's return type is taken from this variable, so a view under button_cast of
      // another class throws ClassCastException here rather than reaching the null check.
      id = R.id.button_cast;
      DefaultMediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_go_to_show;
      AppCompatButton goToShowButton = ViewBindings.findChildViewById(rootView, id);
      if (goToShowButton == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.button_previous;
      AppCompatImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // Held as an image view, not an image button like its neighbours, so the layout must declare
      // an AppCompatImageView-compatible view under button_queue.
      id = R.id.button_queue;
      AppCompatImageView queueButton = ViewBindings.findChildViewById(rootView, id);
      if (queueButton == null) {
        break missingId;
      }

      id = R.id.button_repeat_mode;
      AppCompatImageButton repeatModeButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatModeButton == null) {
        break missingId;
      }

      id = R.id.button_share;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.button_shuffle_mode;
      AppCompatImageButton shuffleModeButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleModeButton == null) {
        break missingId;
      }

      id = R.id.duration_control_view;
      TimeLeftAwarePlayerControlView durationControlView = ViewBindings.findChildViewById(rootView, id);
      if (durationControlView == null) {
        break missingId;
      }

      id = R.id.image_cover;
      AppCompatImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.label_hifi;
      AppCompatImageView labelHifi = ViewBindings.findChildViewById(rootView, id);
      if (labelHifi == null) {
        break missingId;
      }

      // Typed as plain View, so only absence can fail this step, never a type mismatch.
      id = R.id.metadata_spacer;
      View metadataSpacer = ViewBindings.findChildViewById(rootView, id);
      if (metadataSpacer == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all twenty children are found; a root of
      // another type throws ClassCastException even though every child was present.
      return new FullScreenPlayerFragmentBinding((ConstraintLayout) rootView, addToPlaylistButton,
          castButton, closeButton, goToShowButton, nextButton, playButton, previousButton,
          queueButton, repeatModeButton, shareButton, shuffleModeButton, durationControlView,
          imageCover, labelHifi, metadataSpacer, textArtist, textDate, textSubtitle, textTitle,
          viewLoading);
    }
    // Converts the failing integer id to its full package:type/entry name so the message points at
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
