/*
 * Binds a release track row layout: a LinearLayout root with an options icon, a loading icon,
 * duration and title text views, and an indicator icon. inflate builds the row under an optional
 * parent, and bind fills the five fields from ID lookups on the root in the order the constructor
 * takes them. A missing child aborts bind with a NullPointerException naming that child's
 * resource, so no partly filled binding is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ReleaseTrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOptions;

  @NonNull
  public final AppCompatImageView loadingIndicator;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatImageView viewIndicator;

  private ReleaseTrackItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonOptions, @NonNull AppCompatImageView loadingIndicator,
      @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatImageView viewIndicator) {
    this.rootView = rootView;
    this.buttonOptions = buttonOptions;
    this.loadingIndicator = loadingIndicator;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row's own root as the result. parent is used only for layout
    // params unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.item_release_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseTrackItemBinding bind(@NonNull View rootView) {
    int id;
    // A row missing only view_indicator still runs the first four lookups before failing, and the
    // message then names view_indicator.
    missingId: {
      id = R.id.button_options;
      AppCompatImageView buttonOptions = ViewBindings.findChildViewById(rootView, R.id.button_options);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AppCompatImageView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading_indicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.text_duration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, R.id.text_duration);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      AppCompatImageView viewIndicator = ViewBindings.findChildViewById(rootView, R.id.view_indicator);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new ReleaseTrackItemBinding((LinearLayout) rootView, buttonOptions, loadingIndicator, textDuration, textTitle, viewIndicator);
    }
    // The resource name is appended to a fixed prefix, so the message ends in id/ followed by the
    // missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
