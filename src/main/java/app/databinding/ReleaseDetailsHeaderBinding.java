/*
 * Binds the release_details_header_section layout to typed fields: an actions panel, a cover image
 * and three text views on a ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind requires all five children, checks them in field order and throws for the first one it
 * cannot find. Otherwise the private constructor stores each of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.ReleaseActionsPanel;

public final class ReleaseDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReleaseActionsPanel actionsPanel;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textArtistName;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private ReleaseDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReleaseActionsPanel actionsPanel, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatTextView textArtistName, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textSubtitle) {
    this.rootView = rootView;
    this.actionsPanel = actionsPanel;
    this.imageCover = imageCover;
    this.textArtistName = textArtistName;
    this.textDate = textDate;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means any parent only shapes the root's layout params; attaching, done next, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.release_details_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDetailsHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Because id is set ahead of each search, a break leaves it on the missing view. For example,
    // with actions_panel and image_cover found but text_artist_name missing, the error names
    // text_artist_name and the last two lookups do not run.
    missingId: {
      id = R.id.actions_panel;
      ReleaseActionsPanel actionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }

      id = R.id.image_cover;
      AppCompatImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_artist_name;
      AppCompatTextView textArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textArtistName == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ReleaseDetailsHeaderBinding((ConstraintLayout) rootView, actionsPanel, imageCover,
          textArtistName, textDate, textSubtitle);
    }
    // The numeric id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
