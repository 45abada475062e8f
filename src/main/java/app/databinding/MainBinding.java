/*
 * Wraps the activity_main view tree in an object that holds typed references to its root and six
 * named descendants. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind finds each
 * required child by ID and either builds the binding or throws, so every instance has all seven
 * fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.bravatec.livephish.R;

public final class MainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationPanel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  private MainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationPanel, @NonNull FrameLayout container,
      @NonNull FrameLayout miniPlayerContainer, @NonNull FrameLayout playerContainer,
      @NonNull FrameLayout progress, @NonNull CoordinatorLayout snackbarAnchor) {
    this.rootView = rootView;
    this.bottomNavigationPanel = bottomNavigationPanel;
    this.container = container;
    this.miniPlayerContainer = miniPlayerContainer;
    this.playerContainer = playerContainer;
    this.progress = progress;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent; the
    // parent is still used to build the root's layout params. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out, id
    // names that view. The checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.bottom_navigation_panel;
      BottomNavigationView bottomNavigationPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationPanel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mini_player_container;
      FrameLayout miniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when all
      // six children were found.
      return new MainBinding((FrameLayout) rootView, bottomNavigationPanel, container,
          miniPlayerContainer, playerContainer, progress, snackbarAnchor);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
