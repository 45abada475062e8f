/*
 * Holds typed references to the views of the browse_videos_fragment layout, so callers reach them
 * without their own lookups. Both inflate overloads end in bind. bind finds each required child by
 * id in a fixed order, binds the included header through LayoutHeaderBinding, and only then builds
 * the instance. Any missing view aborts with a NullPointerException naming it. Fields are final
 * and set once by the private constructor, so a binding refers to a single view tree for its whole
 * life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.design.sorting.SortingHeaderView;
import net.bravatec.livephish.views.GeneralScreenStatusView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class BrowseVideosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * This is a nested binding for the included header layout, not a View; its root is the view
   * found under id layout_header.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewReleases;

  @NonNull
  public final RecyclerView recyclerViewSections;

  @NonNull
  public final ProgressBar viewLoading;

  @NonNull
  public final SortingHeaderView viewSortingHeader;

  private BrowseVideosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull RecyclerView recyclerViewReleases, @NonNull RecyclerView recyclerViewSections,
      @NonNull ProgressBar viewLoading, @NonNull SortingHeaderView viewSortingHeader) {
    this.root = rootView;
    this.generalStatusView = generalStatusView;
    this.layoutHeader = layoutHeader;
    this.recyclerViewReleases = recyclerViewReleases;
    this.recyclerViewSections = recyclerViewSections;
    this.viewLoading = viewLoading;
    this.viewSortingHeader = viewSortingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrowseVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated detached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, while attaching is
    // done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.browse_videos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseVideosFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception below.
    int id;
    // Each step sets id before its lookup, and the first null result breaks out of this block with
    // id still holding that view's id. The remaining lookups are then skipped.
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binding the header can itself throw if a view inside the header is missing, and it does so
      // before the lookups below run.
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.recycler_view_releases;
      RecyclerView recyclerViewReleases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReleases == null) {
        break missingId;
      }

      id = R.id.recycler_view_sections;
      RecyclerView recyclerViewSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSections == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_sorting_header;
      SortingHeaderView viewSortingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSortingHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, but only after every child was found.
      return new BrowseVideosFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          binding_layoutHeader, recyclerViewReleases, recyclerViewSections, viewLoading,
          viewSortingHeader);
    }
    // getResourceName gives the full package:id/name form; for example, a missing view_loading
    // yields a message ending in id/view_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
