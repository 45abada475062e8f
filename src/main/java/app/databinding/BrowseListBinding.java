/*
 * Binds the views of the browse list layout to typed fields, so callers reach them without
 * repeated lookups. The two inflate methods both end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind finds each required child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. The empty-state child
 * is wrapped in its own nested binding, and frameLayout is the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.GeneralScreenStatusView;

public final class BrowseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonSort;

  /**
   * Nested binding built from the empty_view child, so that child's inner views are reached
   * through this field.
   */
  @NonNull
  public final NoMatchesScreenBinding emptyView;

  /**
   * Same object as the root view; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final AppCompatTextView textTitle;

  private BrowseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView buttonSort,
      @NonNull NoMatchesScreenBinding emptyView, @NonNull ConstraintLayout frameLayout,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull ListView listView,
      @NonNull ProgressBar loadingSpinner, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSort = buttonSort;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.generalStatusView = generalStatusView;
    this.listView = listView;
    this.loadingSpinner = loadingSpinner;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent, while adding the view is left to the step below.
    View root = inflater.inflate(R.layout.browse_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; later ids are not checked.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_sort;
      AppCompatImageView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      NoMatchesScreenBinding binding_emptyView = NoMatchesScreenBinding.bind(emptyView);

      // The root must itself be a ConstraintLayout; any other type fails here with a
      // ClassCastException.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new BrowseListBinding((ConstraintLayout) rootView, buttonBack, buttonSort,
          binding_emptyView, frameLayout, generalStatusView, listView, loadingSpinner, textTitle);
    }
    // Example: if button_sort is absent, id is R.id.button_sort and the message ends with a name
    // of the form package:id/button_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
