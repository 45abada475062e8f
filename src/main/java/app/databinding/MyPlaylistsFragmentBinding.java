/*
 * Wraps the my_playlists_fragment layout, a ConstraintLayout holding a status view, a header, a
 * SwipeRefreshLayout, a RecyclerView and a loading ProgressBar. bind looks up each child by id in
 * order. For the header, it hands the found view to LayoutHeaderBinding.bind, so callers get a
 * nested binding instead of a raw view. The holder is built only after every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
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

public final class MyPlaylistsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * This is a nested binding rather than a View, so the header's own children are reached through
   * this field.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private MyPlaylistsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull LayoutHeaderBinding layoutHeader, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar viewLoading) {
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
  public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root, and the optional addView
    // below attaches it afterwards.
    View root = inflater.inflate(R.layout.my_playlists_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPlaylistsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The header is found as a plain View because LayoutHeaderBinding.bind takes the header's
      // root and resolves its children itself.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the header is bound even if a later view such
      // as layout_swipe turns out to be missing. Any exception from this call propagates directly
      // instead of going through the missingId block.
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

      // The root must be a ConstraintLayout, and the cast throws ClassCastException otherwise.
      return new MyPlaylistsFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          binding_layoutHeader, layoutSwipe, recyclerView, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
