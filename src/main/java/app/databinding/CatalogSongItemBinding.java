/*
 * Wraps the catalog_song_item layout, whose root is itself the only bound view: one
 * AppCompatTextView exposed both as the root and as title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;

public final class CatalogSongItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView title;

  private CatalogSongItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static CatalogSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand.
    View root = inflater.inflate(R.layout.catalog_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSongItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not an
    // AppCompatTextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and root are the same object, so changes made through either affect the one text view.
    AppCompatTextView title = (AppCompatTextView) rootView;

    return new CatalogSongItemBinding((AppCompatTextView) rootView, title);
  }
}
