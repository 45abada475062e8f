/*
 * Binds the playlist_header layout into final fields: its root ConstraintLayout plus six required
 * children, which are a cover image view, three image buttons and two text views. inflate builds
 * the tree unattached and passes the root to bind. The one-argument inflate does the same with no
 * parent, so its root gets no parent layout parameters. bind looks up the children one at a time
 * in field order and throws on the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.view.PlaylistCoverImage;

/**
 * The header row of the playlist details list (R.layout.playlist_header): covers, name, subtitle,
 * and the download, share and more buttons.
 */
public final class PlaylistHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is the custom PlaylistCoverImage view, so cover_view must be declared with that
   * class in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlaylistCoverImage coverView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PlaylistHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaylistCoverImage coverView, @NonNull ImageView downloadButton,
      @NonNull ImageView moreButton, @NonNull ImageView shareButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.downloadButton = downloadButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means this form never reaches addView on a
    // null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout root that bind expects; when
    // attaching is asked for, it is done afterwards.
    View root = inflater.inflate(R.layout.playlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its search, so on a break id holds the first ID that was not
    // found. For example, if download_button is absent, the message names that resource and the
    // remaining four lookups never run.
    missingId: {
      id = R.id.cover_view;
      PlaylistCoverImage coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }
      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This line is reached only when all six children were found. The root must be a
      // ConstraintLayout, or the cast throws.
      return new PlaylistHeaderBinding((ConstraintLayout) rootView, coverView, downloadButton,
          moreButton, shareButton, subtitle, title);
    }
    // The numeric ID is turned into its package-qualified resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
