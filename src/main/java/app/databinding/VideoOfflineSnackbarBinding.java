/*
 * Binds the video_offline_snackbar layout, a FrameLayout root around one AppCompatTextView with id
 * snackbarText, which callers reach through the snackbarText field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * Instances are created only by bind, through the private constructor.
 */
public final class VideoOfflineSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView snackbarText;

  private VideoOfflineSnackbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView snackbarText) {
    this.root = rootView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoOfflineSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOfflineSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent here, so parent must not be null.
    View root = inflater.inflate(R.layout.video_offline_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOfflineSnackbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception below.
    int id;
    // The single lookup still goes through the labeled block, so the shared error path can name
    // the missing id.
    missingId: {
      id = R.id.snackbarText;
      AppCompatTextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after the text view was found.
      return new VideoOfflineSnackbarBinding((FrameLayout) rootView, snackbarText);
    }
    // The message ends with id/snackbarText when the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
