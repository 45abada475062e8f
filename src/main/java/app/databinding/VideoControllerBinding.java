/*
 * Binds the video player control overlay under a ConstraintLayout root: playback and seek buttons,
 * chapter navigation, a media route button, live indicators, text labels, and a scrubbing time bar
 * with a chapter preview. Callers inflate it through the two inflate methods or pass an existing
 * root to bind. bind resolves twenty-two children by id in a fixed order and builds the holder
 * only when every one is found; otherwise it throws with the resource name of the first missing
 * id. Every field is final, so the bound views stay the same for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vkay94.timebar.YouTubeTimeBar;
import com.github.vkay94.timebar.YouTubeTimeBarPreview;

import net.bravatec.livephish.R;
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton;

public final class VideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonChapters;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonEnterPip;

  @NonNull
  public final AppCompatImageView buttonFastForward;

  /**
   * Bound as a text view, unlike the other button fields, which are image views.
   */
  @NonNull
  public final AppCompatTextView buttonGoLive;

  /**
   * A view at button_mediarouter that is not a DefaultMediaRouteButton makes bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DefaultMediaRouteButton buttonMediarouter;

  @NonNull
  public final AppCompatImageView buttonNextChapter;

  @NonNull
  public final AppCompatImageView buttonPause;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final AppCompatImageView buttonPreviousChapter;

  @NonNull
  public final AppCompatImageView buttonRewind;

  @NonNull
  public final AppCompatImageView buttonToggleOrientation;

  /**
   * A time bar from the timebar library, bound under exo_progress, the id that ExoPlayer's player
   * controls use for their progress bar.
   */
  @NonNull
  public final YouTubeTimeBar exoProgress;

  /**
   * A guideline is an invisible constraint anchor, yet bind still requires it to be present like
   * any visible child.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView imageSony;

  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final AppCompatTextView positionTextView;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textChapter;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView timeLeft;

  @NonNull
  public final YouTubeTimeBarPreview viewChapterPreview;

  /**
   * Arguments must follow the field order exactly; many share the type AppCompatImageView, so
   * swapping two would still compile but bind the wrong views.
   */
  private VideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonChapters, @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatImageView buttonEnterPip, @NonNull AppCompatImageView buttonFastForward,
      @NonNull AppCompatTextView buttonGoLive, @NonNull DefaultMediaRouteButton buttonMediarouter,
      @NonNull AppCompatImageView buttonNextChapter, @NonNull AppCompatImageView buttonPause,
      @NonNull AppCompatImageView buttonPlay,
      @NonNull AppCompatImageView buttonPreviousChapter, @NonNull AppCompatImageView buttonRewind,
      @NonNull AppCompatImageView buttonToggleOrientation, @NonNull YouTubeTimeBar exoProgress,
      @NonNull Guideline guidelineCenter, @NonNull AppCompatImageView imageSony,
      @NonNull AppCompatTextView liveLabel, @NonNull AppCompatTextView positionTextView,
      @NonNull AppCompatTextView textArtist, @NonNull AppCompatTextView textChapter,
      @NonNull AppCompatTextView textLocation, @NonNull AppCompatTextView timeLeft,
      @NonNull YouTubeTimeBarPreview viewChapterPreview) {
    this.rootView = rootView;
    this.buttonChapters = buttonChapters;
    this.buttonClose = buttonClose;
    this.buttonEnterPip = buttonEnterPip;
    this.buttonFastForward = buttonFastForward;
    this.buttonGoLive = buttonGoLive;
    this.buttonMediarouter = buttonMediarouter;
    this.buttonNextChapter = buttonNextChapter;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.buttonPreviousChapter = buttonPreviousChapter;
    this.buttonRewind = buttonRewind;
    this.buttonToggleOrientation = buttonToggleOrientation;
    this.exoProgress = exoProgress;
    this.guidelineCenter = guidelineCenter;
    this.imageSony = imageSony;
    this.liveLabel = liveLabel;
    this.positionTextView = positionTextView;
    this.textArtist = textArtist;
    this.textChapter = textChapter;
    this.textLocation = textLocation;
    this.timeLeft = timeLeft;
    this.viewChapterPreview = viewChapterPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind and cast once when the binding was
    // built.
    return rootView;
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-specific layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.video_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null; id then names that view for the
    // message after the block.
    missingId: {
      id = R.id.button_chapters;
      AppCompatImageView buttonChapters = ViewBindings.findChildViewById(rootView, id);
      if (buttonChapters == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_enter_pip;
      AppCompatImageView buttonEnterPip = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterPip == null) {
        break missingId;
      }

      id = R.id.button_fast_forward;
      AppCompatImageView buttonFastForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonFastForward == null) {
        break missingId;
      }

      id = R.id.button_go_live;
      AppCompatTextView buttonGoLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLive == null) {
        break missingId;
      }

      id = R.id.button_mediarouter;
      DefaultMediaRouteButton buttonMediarouter = ViewBindings.findChildViewById(rootView, id);
      if (buttonMediarouter == null) {
        break missingId;
      }

      id = R.id.button_next_chapter;
      AppCompatImageView buttonNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextChapter == null) {
        break missingId;
      }

      id = R.id.button_pause;
      AppCompatImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_previous_chapter;
      AppCompatImageView buttonPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousChapter == null) {
        break missingId;
      }

      id = R.id.button_rewind;
      AppCompatImageView buttonRewind = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewind == null) {
        break missingId;
      }

      id = R.id.button_toggle_orientation;
      AppCompatImageView buttonToggleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleOrientation == null) {
        break missingId;
      }

      // The typed assignment means any view at exo_progress that is not the library time bar class
      // fails with a ClassCastException here.
      id = R.id.exo_progress;
      YouTubeTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.image_sony;
      AppCompatImageView imageSony = ViewBindings.findChildViewById(rootView, id);
      if (imageSony == null) {
        break missingId;
      }

      id = R.id.live_label;
      AppCompatTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      AppCompatTextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_chapter;
      AppCompatTextView textChapter = ViewBindings.findChildViewById(rootView, id);
      if (textChapter == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.time_left;
      AppCompatTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.view_chapter_preview;
      YouTubeTimeBarPreview viewChapterPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewChapterPreview == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded, so every field of the new binding is
      // non-null.
      return new VideoControllerBinding((ConstraintLayout) rootView, buttonChapters, buttonClose,
          buttonEnterPip, buttonFastForward, buttonGoLive, buttonMediarouter, buttonNextChapter,
          buttonPause, buttonPlay, buttonPreviousChapter, buttonRewind, buttonToggleOrientation,
          exoProgress, guidelineCenter, imageSony, liveLabel, positionTextView, textArtist,
          textChapter, textLocation, timeLeft, viewChapterPreview);
    }
    // Example: if button_go_live is missing, the earlier lookups succeed, id holds
    // R.id.button_go_live, and the message ends with package:id/button_go_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
