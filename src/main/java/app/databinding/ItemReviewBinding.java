/*
 * Binds the item_review layout's root LinearLayout and its four required child views into final
 * fields, so callers reach them without repeated lookups. A caller gets an instance from inflate,
 * which builds the view tree and passes its root to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up each child by ID in a fixed order and throws on the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * The views of item_review: author row, date and review text.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAuthor;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textReview;

  /**
   * Only bind calls this, and only after it has found every child, so none of the fields is ever
   * null.
   */
  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAuthor,
      @NonNull TextView textAuthor, @NonNull TextView textDate, @NonNull TextView textReview) {
    this.rootView = rootView;
    this.layoutAuthor = layoutAuthor;
    this.textAuthor = textAuthor;
    this.textDate = textDate;
    this.textReview = textReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and it
    // returns the layout's own root rather than the parent, which is what bind needs. Attaching is
    // done afterwards by hand, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each missing child breaks out of it while id still holds the ID
    // that was searched last, and the error below names that ID.
    missingId: {
      id = R.id.layout_author;
      LinearLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthor == null) {
        break missingId;
      }
      id = R.id.text_author;
      TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }
      id = R.id.text_review;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }
      // The cast assumes the passed root is the layout's LinearLayout; any other view type throws
      // ClassCastException.
      return new ItemReviewBinding((LinearLayout) rootView, layoutAuthor, textAuthor, textDate,
          textReview);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
