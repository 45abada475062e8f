/*
 * Binds the my_stash_fragment layout: a ConstraintLayout root holding a SwipeRefreshLayout, a
 * RecyclerView, a ProgressBar, a GeneralScreenStatusView, a constraint Group, several empty_view
 * texts and an icon, and three included sub-layouts. The inflate overloads inflate the layout and
 * pass it to bind, or bind is called directly on an existing view. bind checks thirteen ids in
 * order. For the three included layouts, it wraps the found view in that layout's own binding, so
 * callers reach them through buttonQueue, layoutBanner and layoutHeader. The first missing id ends
 * the walk with an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class MyStashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding of an included sub-layout, not a plain view. It is created from the
   * view found under button_queue.
   */
  @NonNull
  public final ItemActionButtonBinding buttonQueue;

  @NonNull
  public final AppCompatImageView buttonScanBarcode;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than being
   * drawn itself.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewSubscribeText;

  @NonNull
  public final TextView emptyViewTitle;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final FreeTrialBannerBinding layoutBanner;

  @NonNull
  public final TabHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private MyStashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemActionButtonBinding buttonQueue,
      @NonNull AppCompatImageView buttonScanBarcode, @NonNull Group emptyView,
      @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewIcon,
      @NonNull TextView emptyViewSubscribeText, @NonNull TextView emptyViewTitle,
      @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull FreeTrialBannerBinding layoutBanner, @NonNull TabHeaderBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonQueue = buttonQueue;
    this.buttonScanBarcode = buttonScanBarcode;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewSubscribeText = emptyViewSubscribeText;
    this.emptyViewTitle = emptyViewTitle;
    this.generalStatusView = generalStatusView;
    this.layoutBanner = layoutBanner;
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
  public static MyStashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent LayoutParams are built, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. addView does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_stash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // As with every lookup below, a null result breaks to the throw after this block, with id
    // naming the missing view.
    missingId: {
      View buttonQueueView;
      id = R.id.button_queue;
      buttonQueueView = ViewBindings.findChildViewById(rootView, id);
      if (buttonQueueView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, so this call runs
      // before any later id below is checked.
      ItemActionButtonBinding buttonQueue = ItemActionButtonBinding.bind(buttonQueueView);

      id = R.id.button_scan_barcode;
      AppCompatImageView buttonScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanBarcode == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Group emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_description;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.empty_view_icon;
      ImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.empty_view_subscribe_text;
      TextView emptyViewSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSubscribeText == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      // This is held as a plain View only until it is wrapped. The field of the same name stores
      // the FreeTrialBannerBinding, not this view.
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      FreeTrialBannerBinding layoutBannerBinding = FreeTrialBannerBinding.bind(layoutBanner);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      TabHeaderBinding layoutHeaderBinding = TabHeaderBinding.bind(layoutHeader);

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

      // The root cast comes last, after all thirteen lookups succeed. A root of another type
      // therefore fails with ClassCastException only when every id is present.
      return new MyStashBinding((ConstraintLayout) rootView, buttonQueue, buttonScanBarcode,
          emptyView, emptyViewDescription, emptyViewIcon, emptyViewSubscribeText, emptyViewTitle,
          generalStatusView, layoutBannerBinding, layoutHeaderBinding, layoutSwipe, recyclerView,
          viewLoading);
    }
    // id still holds the entry whose lookup failed. For example, a missing recycler_view yields a
    // message ending in that entry's resource name, because every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
