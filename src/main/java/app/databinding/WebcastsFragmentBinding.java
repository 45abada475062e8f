/*
 * Binds the webcasts screen: a ConstraintLayout root holding a status view, a header sub-layout, a
 * swipe refresh container, a RecyclerView and a progress bar. bind finds each by id in that order.
 * The header is found as a plain View and wrapped in its own LayoutHeaderBinding, so the screen
 * exposes the header's children through a nested binding instead of as direct fields. Any missing
 * id ends the search with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class WebcastsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Nested binding for the header; the header's views are reached through this object.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private WebcastsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar viewLoading) {
    this.root = rootView;
    this.generalStatusView = generalStatusView;
    this.layoutHeader = layoutHeader;
    this.layoutSwipe = layoutSwipe;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebcastsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcastsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes bind receive the ConstraintLayout; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.webcasts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcastsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View because only its presence is checked here; typing is left to
      // LayoutHeaderBinding.bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before layout_swipe and the later ids are checked, so anything this call throws
      // surfaces ahead of a missing-view error for those ids.
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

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

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new WebcastsFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          binding_layoutHeader, layoutSwipe, recyclerView, viewLoading);
    }
    // id still holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
