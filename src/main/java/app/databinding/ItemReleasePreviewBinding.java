/*
 * Binds the release preview item layout: it inflates or accepts a LinearLayout root, then finds
 * its cover image and two text views by id. bind returns only after all three lookups succeed.
 * Otherwise it throws with the resource name of the first absent view, checked in the order cover,
 * artist, subtitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class ItemReleasePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView imageReleaseCover;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textSubtitle;

  private ItemReleasePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageReleaseCover, @NonNull AppCompatTextView textArtist,
      @NonNull AppCompatTextView textSubtitle) {
    this.root = rootView;
    this.imageReleaseCover = imageReleaseCover;
    this.textArtist = textArtist;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReleasePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleasePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_release_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleasePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it identifies the missing view.
      id = R.id.image_release_cover;
      AppCompatImageView imageReleaseCover = ViewBindings.findChildViewById(rootView, id);
      if (imageReleaseCover == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a LinearLayout but
      // has all its children throws ClassCastException instead of the missing-view error.
      return new ItemReleasePreviewBinding((LinearLayout) rootView, imageReleaseCover, textArtist,
          textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
