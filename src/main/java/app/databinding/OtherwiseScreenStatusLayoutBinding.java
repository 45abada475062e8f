/*
 * Binds a status layout that groups three LinearLayout panels (emptyDataLayout, noInternetLayout,
 * unexpectedErrorLayout) under one FrameLayout root. bind looks up eight required descendants by
 * id in a fixed order and passes them to the private constructor. The first one not found stops
 * the search, and its resource name goes into a NullPointerException. Both inflate overloads
 * delegate to bind, so a caller holding an instance can rely on every public field being set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class OtherwiseScreenStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView emptyDataIcon;

  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final AppCompatTextView emptyDataSubtitle;

  @NonNull
  public final AppCompatTextView emptyDataTitle;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final LinearLayout unexpectedErrorLayout;

  @NonNull
  public final AppCompatTextView unexpectedErrorSubTitle;

  @NonNull
  public final AppCompatTextView unexpectedErrorTitle;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private OtherwiseScreenStatusLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView emptyDataIcon, @NonNull LinearLayout emptyDataLayout,
      @NonNull AppCompatTextView emptyDataSubtitle, @NonNull AppCompatTextView emptyDataTitle,
      @NonNull LinearLayout noInternetLayout, @NonNull LinearLayout unexpectedErrorLayout,
      @NonNull AppCompatTextView unexpectedErrorSubTitle,
      @NonNull AppCompatTextView unexpectedErrorTitle) {
    this.root = rootView;
    this.emptyDataIcon = emptyDataIcon;
    this.emptyDataLayout = emptyDataLayout;
    this.emptyDataSubtitle = emptyDataSubtitle;
    this.emptyDataTitle = emptyDataTitle;
    this.noInternetLayout = noInternetLayout;
    this.unexpectedErrorLayout = unexpectedErrorLayout;
    this.unexpectedErrorSubTitle = unexpectedErrorSubTitle;
    this.unexpectedErrorTitle = unexpectedErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself; if attachToParent is true, it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.otherwise_screen_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the missing view; for
      // example, when only unexpectedErrorTitle is absent, the seven earlier lookups pass and the
      // message carries its name.
      id = R.id.emptyDataIcon;
      // The declared type is enforced by the generic cast, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException.
      AppCompatImageView emptyDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataIcon == null) {
        break missingId;
      }

      id = R.id.emptyDataLayout;
      LinearLayout emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }

      id = R.id.emptyDataSubtitle;
      AppCompatTextView emptyDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyDataTitle;
      AppCompatTextView emptyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataTitle == null) {
        break missingId;
      }

      // noInternetLayout is bound only as a LinearLayout and has no child fields here, unlike the
      // other two panels.
      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorLayout;
      LinearLayout unexpectedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedErrorLayout == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorSubTitle;
      AppCompatTextView unexpectedErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorTitle;
      AppCompatTextView unexpectedErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedErrorTitle == null) {
        break missingId;
      }

      // The root cast is deferred until all eight children are found.
      return new OtherwiseScreenStatusLayoutBinding((FrameLayout) rootView, emptyDataIcon,
          emptyDataLayout, emptyDataSubtitle, emptyDataTitle, noInternetLayout, unexpectedErrorLayout,
          unexpectedErrorSubTitle, unexpectedErrorTitle);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
