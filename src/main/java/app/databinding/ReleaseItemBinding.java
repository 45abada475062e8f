/*
 * Binds release_item, the row layout for a release: cover image, play button, 4K and video badges,
 * a loading bar and four text fields for artist, date, description and venue/location, all under a
 * LinearLayout root. inflate parses the layout and then calls bind. bind looks up all nine
 * children by id in a fixed order and throws an exception naming the first one missing. A
 * constructed binding therefore holds every view non-null; making a field optional would mean
 * changing bind and the constructor together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.bravatec.livephish.R;

public final class ReleaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final AppCompatImageView icon4k;

  @NonNull
  public final AppCompatImageView iconVideo;

  /**
   * A ShapeableImageView, so the view with this id in the layout must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageReleaseCover;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textVenueLocation;

  private ReleaseItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView buttonPlay,
      @NonNull AppCompatImageView icon4k, @NonNull AppCompatImageView iconVideo,
      @NonNull ShapeableImageView imageReleaseCover, @NonNull ProgressBar progressLoading,
      @NonNull AppCompatTextView textArtist, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textVenueLocation) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.icon4k = icon4k;
    this.iconVideo = iconVideo;
    this.imageReleaseCover = imageReleaseCover;
    this.progressLoading = progressLoading;
    this.textArtist = textArtist;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textVenueLocation = textVenueLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the row gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout attributes against it, while
    // false leaves attaching to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.release_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the same order as the constructor's arguments; for example, if both
    // icon_4k and text_date are missing, the message names only icon_4k because it is checked
    // first.
    missingId: {
      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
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
      ShapeableImageView imageReleaseCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_venue_location;
      AppCompatTextView textVenueLocation = ViewBindings.findChildViewById(rootView, id);
      if (textVenueLocation == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout, which throws if the layout's
      // root is another type.
      return new ReleaseItemBinding((LinearLayout) rootView, buttonPlay, icon4k, iconVideo,
          imageReleaseCover, progressLoading, textArtist, textDate, textDescription,
          textVenueLocation);
    }
    // id still holds the id whose lookup returned null, and that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
