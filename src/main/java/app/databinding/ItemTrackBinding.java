/*
 * Binds the views of the item_list_track layout, whose root is a ConstraintLayout. Both inflate
 * overloads inflate that layout and pass it to bind, and bind may also be called on a view
 * inflated elsewhere. bind resolves eight children by id in a fixed order and throws with the
 * resource name of the first one missing. When all eight are present, they are stored in public
 * final fields alongside the private root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout helper, but it is still a required view, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierIndicators;

  @NonNull
  public final AppCompatImageView buttonOptions;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatImageView loadingIndicator;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatImageView viewIndicator;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierIndicators,
      @NonNull AppCompatImageView buttonOptions, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatImageView loadingIndicator, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatImageView viewIndicator) {
    this.rootView = rootView;
    this.barrierIndicators = barrierIndicators;
    this.buttonOptions = buttonOptions;
    this.imageCover = imageCover;
    this.loadingIndicator = loadingIndicator;
    this.textDuration = textDuration;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams apply to the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for LayoutParams. The explicit
    // addView then attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id left at the failed entry. Lookups run in field order, so if
    // both image_cover and text_title were absent, the message would name image_cover.
    missingId: {
      id = R.id.barrier_indicators;
      Barrier barrierIndicators = ViewBindings.findChildViewById(rootView, id);
      if (barrierIndicators == null) {
        break missingId;
      }

      id = R.id.button_options;
      AppCompatImageView buttonOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.image_cover;
      AppCompatImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AppCompatImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.text_duration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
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

      id = R.id.view_indicator;
      AppCompatImageView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTrackBinding((ConstraintLayout) rootView, barrierIndicators, buttonOptions,
          imageCover, loadingIndicator, textDuration, textSubtitle, textTitle, viewIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
