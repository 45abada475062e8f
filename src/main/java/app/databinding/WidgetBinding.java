/*
 * Binds the widget layout: a RelativeLayout root and one text view. bind takes rootLayout from the
 * root itself rather than by lookup, so text_view is the only child that can be reported missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly under this name, while rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  private WidgetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the widget's root, not parent, is what bind casts. An explicit
    // addView follows only when asked.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before text_view is checked. Both constructor arguments below are this one view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      return new WidgetBinding((RelativeLayout) rootView, rootLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
