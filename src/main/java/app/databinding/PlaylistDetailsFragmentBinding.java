/*
 * Binds the playlist details screen layout to typed fields: back and menu icons, a
 * DownloadStatusIcon, a status view, a swipe-refresh container, a list and a loading spinner, all
 * under a ConstraintLayout root. inflate creates the hierarchy, and bind resolves the seven
 * children by ID, checking each in turn and stopping at the first absent one. downloadStatus and
 * generalStatusView are custom view types. A view of another class under those IDs fails the typed
 * assignment with a ClassCastException instead of producing a null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.stash.playlistDetails.view.DownloadStatusIcon;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class PlaylistDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final DownloadStatusIcon downloadStatus;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * layoutSwipe and recyclerView are separate fields, and both are resolved from the root rather
   * than one from the other.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar viewLoading;

  private PlaylistDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMenu,
      @NonNull DownloadStatusIcon downloadStatus,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.downloadStatus = downloadStatus;
    this.generalStatusView = generalStatusView;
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
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root rather than parent. The explicit
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the exception below always reports the lookup
    // that broke out. For example, if layout_swipe is missing after four successful lookups, the
    // message reports layout_swipe.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, R.id.btn_menu);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.download_status;
      // findChildViewById returns its result as whatever type the variable declares. A view with
      // this ID that is not a DownloadStatusIcon therefore fails here with ClassCastException
      // rather than returning null.
      DownloadStatusIcon downloadStatus = ViewBindings.findChildViewById(rootView, R.id.download_status);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, R.id.generalStatusView);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = ViewBindings.findChildViewById(rootView, R.id.layout_swipe);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      return new PlaylistDetailsFragmentBinding((ConstraintLayout) rootView, btnBack, btnMenu, downloadStatus, generalStatusView, layoutSwipe, recyclerView, viewLoading);
    }
    // Reached only through a break, because the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
