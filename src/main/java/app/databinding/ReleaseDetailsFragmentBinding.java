/*
 * Gives typed references to the release details screen, whose root is a SwipeRefreshLayout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each required child
 * in a fixed order, and throws with the first missing id's name. One child,
 * release_details_header, is bound again through its own binding class, so its inner views must
 * also be present for bind to succeed. Two fields, swipeRefreshLayout and the private rootView,
 * refer to the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.view.CollapsibleToolbar;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class ReleaseDetailsFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView downloadButton;

  @NonNull
  public final AppCompatImageView optionsButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * The same object as rootView, exposed publicly; it comes from a cast of the root, not from an
   * id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under the id motionLayout, not an id matching its name, so renaming either the field or
   * the layout id needs care.
   */
  @NonNull
  public final CollapsibleToolbar collapsibleToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view; its own fields give access to the header's children, and
   * its root is the view found under release_details_header.
   */
  @NonNull
  public final ReleaseDetailsHeaderBinding releaseDetailsHeader;

  /**
   * A child CoordinatorLayout inside the layout, distinct from the SwipeRefreshLayout root.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ProgressBar viewLoading;

  private ReleaseDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView downloadButton, @NonNull AppCompatImageView optionsButton,
      @NonNull AppCompatImageView shareButton,
      @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CollapsibleToolbar collapsibleToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ReleaseDetailsHeaderBinding releaseDetailsHeader,
      @NonNull CoordinatorLayout rootLayout, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.optionsButton = optionsButton;
    this.shareButton = shareButton;
    this.generalStatusView = generalStatusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.collapsibleToolbar = collapsibleToolbar;
    this.recyclerView = recyclerView;
    this.releaseDetailsHeader = releaseDetailsHeader;
    this.rootLayout = rootLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false; attaching happens below only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.release_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDetailsFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and goes to the throw, with id still set
    // to the failing lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_download;
      AppCompatImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.button_options;
      AppCompatImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.button_share;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before the remaining children are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The declared type is inferred for the lookup, so a view under motionLayout that is not a
      // CollapsibleToolbar throws ClassCastException here rather than reaching the null check.
      id = R.id.motionLayout;
      CollapsibleToolbar collapsibleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.release_details_header;
      // Fetched as a plain View, because its typed children are resolved by the nested bind below.
      View releaseDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (releaseDetailsHeader == null) {
        break missingId;
      }
      // If the header lacks one of its own required children, the nested bind throws there and
      // names that inner id; this method's id is not used for that error.
      ReleaseDetailsHeaderBinding binding_releaseDetailsHeader = ReleaseDetailsHeaderBinding.bind(releaseDetailsHeader);

      id = R.id.root_layout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as swipeRefreshLayout, plus the
      // nested header binding in place of a raw view.
      return new ReleaseDetailsFragmentBinding((SwipeRefreshLayout) rootView, appBarLayout,
          backButton, downloadButton, optionsButton, shareButton, generalStatusView,
          swipeRefreshLayout, collapsibleToolbar, recyclerView, binding_releaseDetailsHeader,
          rootLayout, viewLoading);
    }
    // Resolves the failing integer id to its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
