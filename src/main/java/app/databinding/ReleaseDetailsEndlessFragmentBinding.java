/*
 * Wraps the endless release details layout, whose top-level view is itself an EndlessViewPager.
 * That pager is exposed both as viewPager and through getRoot. inflate builds it and passes it to
 * bind, which checks for null and casts, with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.endless_pager.EndlessViewPager;

public final class ReleaseDetailsEndlessFragmentBinding implements ViewBinding {

  /**
   * The pager returned by getRoot; it is always the same instance as viewPager.
   */
  @NonNull
  private final EndlessViewPager root;

  @NonNull
  public final EndlessViewPager viewPager;

  private ReleaseDetailsEndlessFragmentBinding(@NonNull EndlessViewPager root,
      @NonNull EndlessViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public EndlessViewPager getRoot() {
    return root;
  }

  @NonNull
  public static ReleaseDetailsEndlessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDetailsEndlessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.release_details_endless_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDetailsEndlessFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as root. The cast throws ClassCastException if the top view is
    // another type.
    EndlessViewPager viewPager = (EndlessViewPager) rootView;

    return new ReleaseDetailsEndlessFragmentBinding((EndlessViewPager) rootView, viewPager);
  }
}
