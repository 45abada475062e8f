/*
 * Binds the watch_fragment layout: a ConstraintLayout root with a GeneralScreenStatusView, a
 * SwipeRefreshLayout, a RecyclerView, a ProgressBar and two included sub-layouts. The inflate
 * overloads inflate that layout and pass it to bind, and bind may also be given an existing view.
 * bind resolves six ids in order, wrapping each included layout's view in its own binding as soon
 * as it is found. It throws, naming the first id it cannot find.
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

public final class WatchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Holds the binding built from the view found under layout_header, not the view itself.
   */
  @NonNull
  public final TabHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  /**
   * This is the same binding type as layoutBanner in MyStashBinding, but here it is looked up
   * under the layout_trial_banner id.
   */
  @NonNull
  public final FreeTrialBannerBinding layoutTrialBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private WatchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull TabHeaderBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull FreeTrialBannerBinding layoutTrialBanner,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.layoutHeader = layoutHeader;
    this.layoutSwipe = layoutSwipe;
    this.layoutTrialBanner = layoutTrialBanner;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no parent LayoutParams are built, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. addView does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.watch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor and reaching the
    // throw with id left at that entry.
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
      // The view is wrapped right after its null check, so this nested bind runs before
      // layout_swipe and the later ids are checked.
      TabHeaderBinding layoutHeaderBinding = TabHeaderBinding.bind(layoutHeader);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.layout_trial_banner;
      View layoutTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialBanner == null) {
        break missingId;
      }
      // As with layout_header, the raw view is replaced by its binding, and only the binding
      // reaches the constructor.
      FreeTrialBannerBinding layoutTrialBannerBinding = FreeTrialBannerBinding.bind(layoutTrialBanner);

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

      // This is reached only when all six lookups succeed, but the root cast can still throw
      // ClassCastException.
      return new WatchFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          layoutHeaderBinding, layoutSwipe, layoutTrialBannerBinding, recyclerView, viewLoading);
    }
    // id is whatever the last assignment left. For example, with layout_trial_banner absent, the
    // three earlier ids were found and the message names layout_trial_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
