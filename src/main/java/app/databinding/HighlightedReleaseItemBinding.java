/*
 * Binds the highlighted_release_item layout to typed fields for its ConstraintLayout root and ten
 * children: a play button, a cover card and image, two icons, a progress bar and four text views.
 * inflate builds the tree and passes it to bind. bind looks up each child in the order of its
 * fields and throws for the first one missing. Otherwise it constructs an instance in which every
 * field is set, and each bind call makes a new object over the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class HighlightedReleaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final AppCompatImageView icon4k;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final AppCompatImageView imageReleaseCover;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textVenueLocation;

  @NonNull
  public final AppCompatTextView textVenueName;

  private HighlightedReleaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonPlay, @NonNull CardView cardCover,
      @NonNull AppCompatImageView icon4k, @NonNull AppCompatImageView iconVideo,
      @NonNull AppCompatImageView imageReleaseCover, @NonNull ProgressBar progressLoading,
      @NonNull AppCompatTextView textArtist, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textVenueLocation, @NonNull AppCompatTextView textVenueName) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.cardCover = cardCover;
    this.icon4k = icon4k;
    this.iconVideo = iconVideo;
    this.imageReleaseCover = imageReleaseCover;
    this.progressLoading = progressLoading;
    this.textArtist = textArtist;
    this.textDate = textDate;
    this.textVenueLocation = textVenueLocation;
    this.textVenueName = textVenueName;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightedReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightedReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here; false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.highlighted_release_item, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent fails here, so callers that attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightedReleaseItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Setting id before each search means a break leaves it on the view that failed. For example,
    // if button_play, card_cover and icon_4k are found but icon_video is not, the message names
    // icon_video and the six remaining lookups are skipped.
    missingId: {
      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.icon_4k;
      AppCompatImageView icon4k = ViewBindings.findChildViewById(rootView, id);
      if (icon4k == null) {
        break missingId;
      }

      id = R.id.icon_video;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.image_release_cover;
      AppCompatImageView imageReleaseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageReleaseCover == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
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

      id = R.id.text_venue_location;
      AppCompatTextView textVenueLocation = ViewBindings.findChildViewById(rootView, id);
      if (textVenueLocation == null) {
        break missingId;
      }

      id = R.id.text_venue_name;
      AppCompatTextView textVenueName = ViewBindings.findChildViewById(rootView, id);
      if (textVenueName == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null views; the cast assumes the
      // root is a ConstraintLayout.
      return new HighlightedReleaseItemBinding((ConstraintLayout) rootView, buttonPlay, cardCover,
          icon4k, iconVideo, imageReleaseCover, progressLoading, textArtist, textDate,
          textVenueLocation, textVenueName);
    }
    // getResourceName converts the failing id into its full resource name, which becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
