/*
 * Holds the three option views of the queue menu popup (clear, edit and save as playlist) under a
 * ConstraintLayout root. inflate builds the popup layout and passes it to bind. bind looks the
 * options up in that order and throws a NullPointerException naming the first absent one, so a
 * returned binding always has all three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * ViewBinding class to bind the queue options menu popup.
 */
public final class QueueMenuPopupBinding implements ViewBinding {

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView saveAsPlaylist;

  @NonNull
  private final ConstraintLayout root;

  private QueueMenuPopupBinding(@NonNull ConstraintLayout root, @NonNull TextView clear,
      @NonNull TextView edit, @NonNull TextView saveAsPlaylist) {
    this.root = root;
    this.clear = clear;
    this.edit = edit;
    this.saveAsPlaylist = saveAsPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QueueMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the code below decide whether to add the view. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.queue_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here with id holding the failed ID. For example, if edit is
    // absent, clear was found but the message names the edit resource.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.save_as_playlist;
      TextView saveAsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (saveAsPlaylist == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout.
      return new QueueMenuPopupBinding((ConstraintLayout) rootView, clear, edit, saveAsPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
