/*
 * Holds typed references to the views of the add-review screen layout, so callers don't repeat
 * view lookups. A caller gets an instance from one of the two inflate methods, which build the
 * layout and hand it to bind. A caller can also call bind directly on a view tree it already has.
 * bind looks up eight views by ID in a fixed order and stops at the first one it can't find,
 * throwing with that ID's resource name. Otherwise it wraps all eight together with the
 * ConstraintLayout root, so every field of a returned binding points into one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.ReleasePreviewView;

public final class AddReviewFragmentBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final Group content;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editReview;

  @NonNull
  public final ReleasePreviewView releasePreview;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * The top-level view of the inflated tree, returned by getRoot. bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  private AddReviewFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatButton buttonSubmit,
      @NonNull Group content, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editReview, @NonNull ReleasePreviewView releasePreview,
      @NonNull AppCompatTextView textHeader, @NonNull FrameLayout viewLoading) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.buttonSubmit = buttonSubmit;
    this.content = content;
    this.editName = editName;
    this.editReview = editReview;
    this.releasePreview = releasePreview;
    this.textHeader = textHeader;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout parameters from it, but attaching is left
    // to the step below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReviewFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view that was not found.
    int id;
    // Any failed lookup jumps straight to the error code after this block; only a full set of
    // eight views reaches the return inside it.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_submit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = net.bravatec.livephish.R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_review;
      AppCompatEditText editReview = ViewBindings.findChildViewById(rootView, id);
      if (editReview == null) {
        break missingId;
      }

      id = R.id.release_preview;
      ReleasePreviewView releasePreview = ViewBindings.findChildViewById(rootView, id);
      if (releasePreview == null) {
        break missingId;
      }

      id = R.id.text_header;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's top view isn't a ConstraintLayout.
      return new AddReviewFragmentBinding((ConstraintLayout) rootView, buttonBack, buttonSubmit,
          content, editName, editReview, releasePreview, textHeader, viewLoading);
    }
    // For example, if edit_review is absent, id still holds R.id.edit_review, so the message
    // reports that resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
