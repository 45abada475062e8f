/*
 * Binds the chromecast_devices_fragment layout to typed fields for its six child views: a dismiss
 * image, a progress bar, a RecyclerView and three text views. Both inflate overloads load the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only if every lookup succeeds; otherwise it throws, naming the first missing id. getRoot
 * returns the FrameLayout root so the caller can place it in a view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ChromecastDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonDismiss;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textFinding;

  @NonNull
  public final TextView title;

  private ChromecastDevicesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonDismiss, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle,
      @NonNull TextView textFinding, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.textFinding = textFinding;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromecastDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromecastDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, even when a parent is given, means the parent only supplies layout params,
    // and the call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.chromecast_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromecastDevicesFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. For
    // example, if button_dismiss is found but progress_bar is not, the remaining views are never
    // searched and the error names progress_bar.
    missingId: {
      id = R.id.button_dismiss;
      ImageView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_finding;
      TextView textFinding = ViewBindings.findChildViewById(rootView, id);
      if (textFinding == null) {
        break missingId;
      }

      id = net.bravatec.livephish.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed, and the cast throws
      // ClassCastException unless the layout root is a FrameLayout.
      return new ChromecastDevicesFragmentBinding((FrameLayout) rootView, buttonDismiss,
          progressBar, recyclerView, subtitle, textFinding, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
