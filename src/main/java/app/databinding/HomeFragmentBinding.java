/*
 * Binds home_fragment, which holds a radio button, status view, swipe-refresh container, list,
 * loading bar and two included sections under a ConstraintLayout root. The included header and
 * trial banner are each found as plain views and then wrapped by TabHeaderBinding and
 * FreeTrialBannerBinding, so callers reach their children through those nested objects. inflate
 * builds the view tree and delegates to bind. bind requires all seven ids and throws on the first
 * missing one, naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonRadio;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Nested binding over the included header; its inner views are fields of TabHeaderBinding.
   */
  @NonNull
  public final TabHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  /**
   * Nested binding over the included trial banner layout.
   */
  @NonNull
  public final FreeTrialBannerBinding layoutTrialBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonRadio,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull TabHeaderBinding layoutHeader,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull FreeTrialBannerBinding layoutTrialBanner,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonRadio = buttonRadio;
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
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is attached just below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, and on failure getResourceName reports the last value;
    // for example, a layout with no layout_swipe gives a message naming R.id.layout_swipe.
    missingId: {
      id = R.id.button_radio;
      AppCompatImageView buttonRadio = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadio == null) {
        break missingId;
      }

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
      // The header is wrapped before the remaining lookups, so a failure inside the header
      // surfaces before a later missing id such as layout_swipe is checked.
      TabHeaderBinding binding_layoutHeader = TabHeaderBinding.bind(layoutHeader);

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
      // Same pattern as the header: find the included root by id, then bind it into its own typed
      // wrapper.
      FreeTrialBannerBinding binding_layoutTrialBanner = FreeTrialBannerBinding.bind(layoutTrialBanner);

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

      return new HomeFragmentBinding((ConstraintLayout) rootView, buttonRadio, generalStatusView,
          binding_layoutHeader, layoutSwipe, binding_layoutTrialBanner, recyclerView, viewLoading);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
