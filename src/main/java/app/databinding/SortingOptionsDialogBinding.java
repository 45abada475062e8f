/*
 * Binds the sorting options dialog layout: a LinearLayout root with a cancel text view and a list.
 * inflate builds the layout, and bind resolves btnCancel and then recyclerView. If either is
 * missing, bind throws with the resource name of the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class SortingOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  private SortingOptionsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's root, which bind needs. attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_sorting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase, btnCancel and recyclerView, unlike the recycler_view used by
      // other layouts, so each resolves to a different R.id constant.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have passed.
      return new SortingOptionsDialogBinding((LinearLayout) rootView, btnCancel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
