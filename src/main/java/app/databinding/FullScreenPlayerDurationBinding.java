/*
 * Gives typed access to the player's time bar and its two time labels inside a LinearLayout root.
 * inflate builds the duration layout, optionally adds it to a parent, then hands the tree to bind.
 * bind finds the three views by ID in order and throws, naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import net.bravatec.livephish.R;

/**
 * ViewBinding class to bind the full screen player duration layout.
 */
public final class FullScreenPlayerDurationBinding implements ViewBinding {

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  private final LinearLayout root;

  private FullScreenPlayerDurationBinding(@NonNull LinearLayout root,
      @NonNull DefaultTimeBar exoProgress, @NonNull TextView positionTextView,
      @NonNull TextView timeLeft) {
    this.root = root;
    this.exoProgress = exoProgress;
    this.positionTextView = positionTextView;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FullScreenPlayerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayerDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent supplies only layout parameters, and attaching happens below. A null parent
    // with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.full_screen_player_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlayerDurationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it wanted. The
    // exception below then names that exact resource, for example the time_left ID when only that
    // view is absent.
    missingId: {
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a LinearLayout.
      return new FullScreenPlayerDurationBinding((LinearLayout) rootView, exoProgress,
          positionTextView, timeLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
