/*
 * Gives typed access to the views of the default_button layout. Both inflate overloads inflate
 * that layout and hand the result to bind, and bind can also be given a view that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. When every child is found, the views are
 * kept in final fields for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class DefaultButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEndImageView;

  @NonNull
  public final ImageView btnStartImageView;

  @NonNull
  public final TextView btnTextView;

  @NonNull
  public final LinearLayout btnTextWithStrokeView;

  /**
   * This is the same object as rootView. It comes from casting the root rather than from an id
   * lookup, so it is public while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View underline;

  private DefaultButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEndImageView,
      @NonNull ImageView btnStartImageView, @NonNull TextView btnTextView,
      @NonNull LinearLayout btnTextWithStrokeView, @NonNull LinearLayout root,
      @NonNull View underline) {
    this.rootView = rootView;
    this.btnEndImageView = btnEndImageView;
    this.btnStartImageView = btnStartImageView;
    this.btnTextView = btnTextView;
    this.btnTextWithStrokeView = btnTextWithStrokeView;
    this.root = root;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.default_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.btnEndImageView;
      ImageView btnEndImageView = ViewBindings.findChildViewById(rootView, id);
      if (btnEndImageView == null) {
        break missingId;
      }

      id = R.id.btnStartImageView;
      ImageView btnStartImageView = ViewBindings.findChildViewById(rootView, id);
      if (btnStartImageView == null) {
        break missingId;
      }

      id = R.id.btnTextView;
      TextView btnTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.btnTextWithStrokeView;
      LinearLayout btnTextWithStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (btnTextWithStrokeView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though the earlier
      // lookups have already succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new DefaultButtonBinding((LinearLayout) rootView, btnEndImageView, btnStartImageView,
          btnTextView, btnTextWithStrokeView, root, underline);
    }
    // This is reached only through a break, with id still holding the lookup that failed. For
    // example, if btnTextView is absent, the message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
