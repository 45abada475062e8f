/*
 * Binds the terms of service screen's toolbar and web view under a LinearLayout root. inflate
 * builds the layout and passes it to bind. bind finds the toolbar, then the web view, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * ViewBinding class to bind the layout for Terms of Service screen.
 */
public final class TosActivityBinding implements ViewBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView tosWebView;

  @NonNull
  private final LinearLayout root;

  private TosActivityBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull WebView tosWebView) {
    this.root = root;
    this.toolbar = toolbar;
    this.tosWebView = tosWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, then added explicitly only when
    // asked. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TosActivityBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed to reach the return. If only tos_web_view is absent, id still
    // holds its ID when the block is left, and the message names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tos_web_view;
      WebView tosWebView = ViewBindings.findChildViewById(rootView, id);
      if (tosWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a LinearLayout.
      return new TosActivityBinding((LinearLayout) rootView, toolbar, tosWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
