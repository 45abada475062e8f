/*
 * Binds the rate_app layout to typed fields: bind looks up the message, rating bar and later
 * button under a root view by id, and getRoot hands back that root as a LinearLayout. The first
 * view that cannot be found ends the lookup with a NullPointerException naming its resource.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * Holds the views of the rate_app layout: the message, the stars and the "Later" button.
 */
public final class RateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button laterButton;

  private RateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull RatingBar ratingBar, @NonNull Button laterButton) {
    this.rootView = rootView;
    this.message = message;
    this.ratingBar = ratingBar;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so if
    // rating_bar is absent the error names rating_bar and later_button is never looked up.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new RateAppBinding((LinearLayout) rootView, message, ratingBar, laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
