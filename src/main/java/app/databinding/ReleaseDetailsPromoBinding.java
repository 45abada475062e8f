/*
 * Binds the layout_release_details_promo layout to a LinearLayout root and its one required child,
 * a text view with id button_view_plans; inflate builds the tree, and bind either finds that child
 * or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ReleaseDetailsPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonViewPlans;

  private ReleaseDetailsPromoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buttonViewPlans) {
    this.rootView = rootView;
    this.buttonViewPlans = buttonViewPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDetailsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDetailsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done explicitly next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_release_details_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDetailsPromoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // With a single lookup, id can only hold button_view_plans when the block is left early, so
    // that is the only name the exception can report.
    missingId: {
      id = R.id.button_view_plans;
      AppCompatTextView buttonViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewPlans == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ReleaseDetailsPromoBinding((LinearLayout) rootView, buttonViewPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
