/*
 * Binds the reviews screen layout to typed fields: back and add image buttons, a header text, a
 * release preview, a general status view, a loading bar, a swipe-refresh layout and a recycler
 * view. The inflate overloads build the tree from the layout and hand its root to bind. bind looks
 * up the eight required children in a fixed order and returns an instance only when all of them
 * are present. A missing child ends the lookups and raises an error naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.ReleasePreviewView;

public final class ReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonAdd;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Looked up independently of recyclerView; the child search covers descendants at any depth, so
   * nesting between the two does not affect bind.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReleasePreviewView releasePreview;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final ProgressBar viewLoading;

  private ReviewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonAdd, @NonNull AppCompatImageView buttonBack,
      @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView recyclerView,
      @NonNull ReleasePreviewView releasePreview, @NonNull AppCompatTextView textHeader,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonBack = buttonBack;
    this.generalStatusView = generalStatusView;
    this.layoutSwipe = layoutSwipe;
    this.recyclerView = recyclerView;
    this.releasePreview = releasePreview;
    this.textHeader = textHeader;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent but
    // keeps it detached, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.reviews_fragment, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each view found must match its field's type;
   * otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static ReviewsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_add;
      AppCompatImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel-cased, so the error raised for it names
      // generalStatusView.
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ReviewsFragmentBinding((ConstraintLayout) rootView, buttonAdd, buttonBack,
          generalStatusView, layoutSwipe, recyclerView, releasePreview, textHeader, viewLoading);
    }
    // Example: with button_add present and button_back absent, id holds R.id.button_back here, and
    // that name ends the message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
