/*
 * Binds one webcast list row: a LinearLayout root with nine required descendants, made up of seven
 * FontTextViews, an ImageView and a CustomImageView. bind looks them up in declaration order and
 * either returns a fully populated instance or throws a NullPointerException carrying the resource
 * name of the first id not found. Both inflate overloads funnel into bind, so rows created by
 * inflating and rows bound from an existing view pass the same checks.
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

public final class WebcastListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView artistName;

  @NonNull
  public final FontTextView date;

  @NonNull
  public final FontTextView live;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FontTextView qualityHd;

  @NonNull
  public final FontTextView qualitySd;

  @NonNull
  public final FontTextView showDate;

  @NonNull
  public final CustomImageView showImage;

  @NonNull
  public final FontTextView venueAddress;

  /**
   * Private; reached only from bind, with every argument non-null.
   */
  private WebcastListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView artistName, @NonNull FontTextView date, @NonNull FontTextView live,
      @NonNull ImageView playButton, @NonNull FontTextView qualityHd,
      @NonNull FontTextView qualitySd, @NonNull FontTextView showDate,
      @NonNull CustomImageView showImage, @NonNull FontTextView venueAddress) {
    this.root = rootView;
    this.artistName = artistName;
    this.date = date;
    this.live = live;
    this.playButton = playButton;
    this.qualityHd = qualityHd;
    this.qualitySd = qualitySd;
    this.showDate = showDate;
    this.showImage = showImage;
    this.venueAddress = venueAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebcastListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcastListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the row root as the returned view while parent still
    // supplies layout params; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.webcast_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcastListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so the break can report it; for example, a row missing both
      // quality_hd and show_image reports quality_hd, the earlier of the two.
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

      id = R.id.live;
      FontTextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.play_button;
      // Requested as ImageView, so any ImageView subclass with this id is accepted.
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.quality_hd;
      FontTextView qualityHd = ViewBindings.findChildViewById(rootView, id);
      if (qualityHd == null) {
        break missingId;
      }

      id = R.id.quality_sd;
      FontTextView qualitySd = ViewBindings.findChildViewById(rootView, id);
      if (qualitySd == null) {
        break missingId;
      }

      id = R.id.show_date;
      FontTextView showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.show_image;
      // Cast to CustomImageView, so a plain ImageView with this id throws ClassCastException.
      CustomImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.venue_address;
      FontTextView venueAddress = ViewBindings.findChildViewById(rootView, id);
      if (venueAddress == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all nine lookups succeed.
      return new WebcastListItemBinding((LinearLayout) rootView, artistName, date, live, playButton,
          qualityHd, qualitySd, showDate, showImage, venueAddress);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
