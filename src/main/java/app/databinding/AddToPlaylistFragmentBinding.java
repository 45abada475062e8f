/*
 * Gives typed, final references to the views of the add-to-playlist layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each of the eleven required children by id in a fixed order, and builds the
 * instance only when all of them are found. If any child is absent, bind stops at the first gap
 * and throws with that id's resource name. Each reference is set once in the private constructor,
 * so one instance always reflects a single inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class AddToPlaylistFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so this
   * and the next group switch whole sections at once.
   */
  @NonNull
  public final Group groupAddToPlaylist;

  @NonNull
  public final Group groupCreatePlaylist;

  @NonNull
  public final EditText inputPlaylistName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null there.
   */
  private AddToPlaylistFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull Button btnDone, @NonNull TextView btnNew,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull Group groupAddToPlaylist,
      @NonNull Group groupCreatePlaylist, @NonNull EditText inputPlaylistName,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTitle,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnNew = btnNew;
    this.generalStatusView = generalStatusView;
    this.groupAddToPlaylist = groupAddToPlaylist;
    this.groupCreatePlaylist = groupCreatePlaylist;
    this.inputPlaylistName = inputPlaylistName;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can still build matching
    // layout params from it, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.add_to_playlist_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws; with false, a
      // null parent is allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToPlaylistFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // The order of these lookups decides which id is reported: if both btn_close and
      // recycler_view are absent, the break happens at btn_close, so that is the name in the
      // message.
      id = R.id.btn_back;
      // The result type is inferred from the variable, so a view under btn_back that is not an
      // ImageView fails here with a ClassCastException instead of reaching the break.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_new;
      TextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.group_add_to_playlist;
      Group groupAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (groupAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.group_create_playlist;
      Group groupCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.input_playlist_name;
      EditText inputPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlaylistName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every child has been found.
      return new AddToPlaylistFragmentBinding((ConstraintLayout) rootView, btnBack, btnClose,
          btnDone, btnNew, generalStatusView, groupAddToPlaylist, groupCreatePlaylist,
          inputPlaylistName, recyclerView, textTitle, viewLoading);
    }
    // getResourceName gives the full package:type/entry form, which is more readable in the
    // message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
