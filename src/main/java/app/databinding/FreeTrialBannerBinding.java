/*
 * Wraps the free trial banner layout, whose top-level view is itself the banner text view, so
 * binding needs no child lookups. inflate builds the layout and hands it to bind, which only
 * checks for null and casts the root.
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

/**
 * ViewBinding class to bind layout of the free trial banner.
 */
public final class FreeTrialBannerBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView freeTrialBanner;

  @NonNull
  private final AppCompatTextView root;

  private FreeTrialBannerBinding(@NonNull AppCompatTextView root,
      @NonNull AppCompatTextView freeTrialBanner) {
    this.root = root;
    this.freeTrialBanner = freeTrialBanner;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static FreeTrialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTrialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_trial_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTrialBannerBinding bind(@NonNull View rootView) {
    // This check is needed because the casts below would accept null and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // freeTrialBanner and root are the same object. The cast throws ClassCastException if the top
    // view isn't an AppCompatTextView.
    AppCompatTextView freeTrialBanner = (AppCompatTextView) rootView;

    return new FreeTrialBannerBinding((AppCompatTextView) rootView, freeTrialBanner);
  }
}
