/*
 * Binds a release section row layout: a LinearLayout root with three AppCompatTextViews for an
 * action button, a duration and a title. inflate builds the row and bind resolves the three
 * children by ID. If one is missing, bind throws with the resource name of the first one not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ReleaseSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonAction;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textTitle;

  private ReleaseSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buttonAction, @NonNull AppCompatTextView textDuration,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_release_section. If that layout lacks button_action, text_duration or
    // text_title among its children, bind throws.
    View root = inflater.inflate(R.layout.item_release_section, parent, false);
    // The root is attached only after inflation, so bind always receives the row itself. parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonAction is typed as AppCompatTextView, so the view with this ID must be that class or
      // a subclass, or the assignment throws.
      id = R.id.button_action;
      AppCompatTextView buttonAction = ViewBindings.findChildViewById(rootView, R.id.button_action);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.text_duration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, R.id.text_duration);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      return new ReleaseSectionItemBinding((LinearLayout) rootView, buttonAction, textDuration,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
