/*
 * Binds the edit-playlist layout to typed fields: a close icon, a save text view, a status view, a
 * name input, a list, a title and a loading spinner, all under a ConstraintLayout root. inflate
 * creates the layout under an optional parent and hands its root to bind. bind looks up the seven
 * children in declaration order and constructs the binding only when all of them are found. The
 * fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class EditPlaylistFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final EditText inputPlaylistName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ProgressBar viewLoading;

  private EditPlaylistFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSave, @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull EditText inputPlaylistName, @NonNull RecyclerView recyclerView,
      @NonNull TextView textTitle, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.generalStatusView = generalStatusView;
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
  public static EditPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root rather than
    // parent. Attaching is done separately so that bind always receives that root.
    View root = inflater.inflate(R.layout.edit_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlaylistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Any break jumps past the return to the
    // exception below, carrying whichever ID was assigned last.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, R.id.generalStatusView);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.input_playlist_name;
      EditText inputPlaylistName = ViewBindings.findChildViewById(rootView, R.id.input_playlist_name);
      if (inputPlaylistName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new EditPlaylistFragmentBinding((ConstraintLayout) rootView, btnClose, btnSave, generalStatusView, inputPlaylistName, recyclerView, textTitle, viewLoading);
    }
    // getResourceName turns the numeric ID into its full package:type/name form. A missing
    // text_title, for example, yields a message ending in id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
