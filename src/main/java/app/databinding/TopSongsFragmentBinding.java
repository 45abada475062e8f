/*
 * Holds typed references to the six views of the top songs screen under a ConstraintLayout root:
 * the back button, status view, swipe-to-refresh container, list, title and loading indicator.
 * inflate builds the screen layout and hands it to bind, and bind can also be called on a tree the
 * caller already inflated. bind looks up each view by ID in declaration order and stops at the
 * first one it cannot find, throwing a NullPointerException with that resource's name. As a
 * result, every field of a returned binding refers to a view of the same tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

/**
 * ViewBinding class to bind layout with list of top songs.
 */
public final class TopSongsFragmentBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Returned by getRoot. bind requires the tree's top view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  private TopSongsFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView buttonBack, @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textTitle, @NonNull ProgressBar viewLoading) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.generalStatusView = generalStatusView;
    this.layoutSwipe = layoutSwipe;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopSongsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSongsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. When attachToParent is true,
    // addView below needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.top_songs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSongsFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that was not found. For
    // example, if recycler_view is absent, the first three lookups pass and the message names
    // recycler_view.
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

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

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // isn't a ConstraintLayout.
      return new TopSongsFragmentBinding((ConstraintLayout) rootView, buttonBack,
          generalStatusView, layoutSwipe, recyclerView, textTitle, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
