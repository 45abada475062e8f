/*
 * Binds the track_list_fragment layout to typed fields: close, repeat-mode and shuffle image
 * buttons, a RecyclerView and a ProgressBar on a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind finds the five children in a fixed order and throws for the first missing
 * one. Otherwise it creates an instance with each field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class TrackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonRepeatMode;

  @NonNull
  public final AppCompatImageView buttonShuffle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private TrackListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatImageView buttonRepeatMode,
      @NonNull AppCompatImageView buttonShuffle, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonRepeatMode = buttonRepeatMode;
    this.buttonShuffle = buttonShuffle;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root out of the parent while letting a non-null parent supply its layout
    // params; the following addView needs that parent.
    View root = inflater.inflate(R.layout.track_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was missing. For
    // example, if the three buttons are found but recycler_view is not, the message names
    // recycler_view and view_loading is never looked up.
    missingId: {
      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_repeat_mode;
      AppCompatImageView buttonRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepeatMode == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      AppCompatImageView buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return views; the cast requires a
      // LinearLayout root.
      return new TrackListBinding((LinearLayout) rootView, buttonClose, buttonRepeatMode,
          buttonShuffle, recyclerView, viewLoading);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
