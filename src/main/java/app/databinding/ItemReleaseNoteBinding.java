/*
 * Binds the release-note item layout, whose root view is itself the ReadMoreTextView, so no child
 * lookups are made: bind checks for null, casts the root and stores it in both root and textNote.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.ReadMoreTextView;

public final class ItemReleaseNoteBinding implements ViewBinding {
  @NonNull
  private final ReadMoreTextView root;

  @NonNull
  public final ReadMoreTextView textNote;

  private ItemReleaseNoteBinding(@NonNull ReadMoreTextView rootView,
      @NonNull ReadMoreTextView textNote) {
    this.root = rootView;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public ReadMoreTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means bind gets the text view itself and not parent.
    View root = inflater.inflate(R.layout.item_release_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseNoteBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored in both fields; the exception
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReadMoreTextView textNote = (ReadMoreTextView) rootView;

    return new ItemReleaseNoteBinding((ReadMoreTextView) rootView, textNote);
  }
}
