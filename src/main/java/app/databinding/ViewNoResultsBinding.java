/*
 * Wraps the view_no_results layout, a ConstraintLayout root holding a state image, a title and a
 * description. bind looks up the image, description and title by id and exposes the root a second
 * time as noResultsLayout. A missing child stops the build and raises a NullPointerException
 * naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ViewNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateView;

  /**
   * This is the same object as the root, kept under a separate name.
   */
  @NonNull
  public final ConstraintLayout noResultsLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStateView, @NonNull ConstraintLayout noResultsLayout,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStateView = ivStateView;
    this.noResultsLayout = noResultsLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoResultsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If ivStateView is found but tvDescription is not, id holds tvDescription when the block
      // breaks, and tvTitle is never searched.
      id = R.id.ivStateView;
      AppCompatImageView ivStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivStateView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the no-results layout. A root that is
      // not a ConstraintLayout still throws ClassCastException at this point, before the remaining
      // lookups run.
      ConstraintLayout noResultsLayout = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object goes into both the rootView and noResultsLayout fields.
      return new ViewNoResultsBinding((ConstraintLayout) rootView, ivStateView, noResultsLayout,
          tvDescription, tvTitle);
    }
    // The last assigned id is resolved to its name, and because the noResultsLayout step sets no
    // id, the message can only name one of the three looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
