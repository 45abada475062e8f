/*
 * Binds the grid_view_all_fragment layout to typed fields: a status view, a nested header binding,
 * a swipe-to-refresh container, a RecyclerView and a ProgressBar. inflate builds the tree and
 * hands it to bind. bind checks the five required children in order. It either throws for the
 * first missing one or returns an instance whose fields are all set.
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

public final class GridViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Holds the binding of the included layout_header section rather than its root view, so header
   * children are reached through it.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private GridViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.layoutHeader = layoutHeader;
    this.layoutSwipe = layoutSwipe;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params; attaching happens in
    // the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.grid_view_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewAllBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it at the failing id. For example, with
    // generalStatusView and layout_header present but layout_swipe absent, the error names
    // layout_swipe.
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layout_header = ViewBindings.findChildViewById(rootView, id);
      if (layout_header == null) {
        break missingId;
      }
      // The header binding is created as soon as its root is found, before the remaining checks;
      // if a later lookup fails, it is dropped along with everything else.
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layout_header);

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

      // All five lookups returned views by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new GridViewAllBinding((ConstraintLayout) rootView, generalStatusView,
          binding_layoutHeader, layoutSwipe, recyclerView, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
