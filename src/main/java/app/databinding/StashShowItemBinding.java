/*
 * Binds a stash show list item: a LinearLayout root holding the artist name, date and venue
 * address texts, a play button image, and a CustomImageView for the show image. The inflate
 * overloads produce the view tree and bind resolves the five children, so a binding from either
 * path has all of them set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.CustomImageView;
import net.bravatec.livephish.views.FontTextView;

public final class StashShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView artistName;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final ImageView playButton;

  /**
   * The view with id show_image must be a CustomImageView; otherwise the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final CustomImageView showImage;

  @NonNull
  public final FontTextView venueAddress;

  private StashShowItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView artistName,
      @NonNull FontTextView date, @NonNull ImageView playButton,
      @NonNull CustomImageView showImage, @NonNull FontTextView venueAddress) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.date = date;
    this.playButton = playButton;
    this.showImage = showImage;
    this.venueAddress = venueAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StashShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StashShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the item root is returned. A caller asking for attachment
    // must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.stash_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StashShowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: artist_name, date, play_button, show_image, venue_address. The
    // first null breaks out with id set to that view, and the remaining ids go unchecked.
    missingId: {
      id = R.id.artist_name;
      FontTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.show_image;
      CustomImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.venue_address;
      FontTextView venueAddress = ViewBindings.findChildViewById(rootView, id);
      if (venueAddress == null) {
        break missingId;
      }

      // Reached only when all five children are non-null. A root that is not a LinearLayout throws
      // ClassCastException.
      return new StashShowItemBinding((LinearLayout) rootView, artistName, date, playButton,
          showImage, venueAddress);
    }
    // Resolves the numeric id back to its resource name for the message, for example one ending in
    // id/venue_address when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
