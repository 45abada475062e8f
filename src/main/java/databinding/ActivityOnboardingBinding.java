/*
 * Holds direct references to the views of the activity_onboarding layout, so callers skip repeated
 * lookups. inflate builds the view tree and hands it to bind, which finds each required child by
 * id in a fixed order and fails on the first one that is absent. The result keeps the FrameLayout
 * root for getRoot and each child in a public final field. Field names do not all match their ids:
 * btnLoginNugs is btn_login_email and btnRegisterNugs is btn_register_email.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

/**
 * Holds the views of the activity_onboarding layout: the welcome content, the first-login buttons
 * (email or identity provider), the alternative buttons of later logins, and the spinner.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytLoginButtons;

  @NonNull
  public final LinearLayout lytOnboardingButtonsAlt;

  @NonNull
  public final Button btnLoginNugs;

  @NonNull
  public final Button btnRegisterNugs;

  @NonNull
  public final Button btnLoginSso;

  @NonNull
  public final Button btnRegisterSso;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lytContent, @NonNull LinearLayout lytLoginButtons, @NonNull LinearLayout lytOnboardingButtonsAlt, @NonNull Button btnLoginNugs, @NonNull Button btnRegisterNugs, @NonNull Button btnLoginSso, @NonNull Button btnRegisterSso, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.lytContent = lytContent;
    this.lytLoginButtons = lytLoginButtons;
    this.lytOnboardingButtonsAlt = lytOnboardingButtonsAlt;
    this.btnLoginNugs = btnLoginNugs;
    this.btnRegisterNugs = btnRegisterNugs;
    this.btnLoginSso = btnLoginSso;
    this.btnRegisterSso = btnRegisterSso;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and then added by hand when asked, so root is the
    // layout's own top view rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. findChildViewById searches the descendants of rootView.
    missingId: {
      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.lyt_login_buttons;
      LinearLayout lytLoginButtons = ViewBindings.findChildViewById(rootView, id);
      if (lytLoginButtons == null) {
        break missingId;
      }

      id = R.id.lyt_onboarding_buttons_alt;
      LinearLayout lytOnboardingButtonsAlt = ViewBindings.findChildViewById(rootView, id);
      if (lytOnboardingButtonsAlt == null) {
        break missingId;
      }

      id = R.id.btn_login_email;
      Button btnLoginNugs = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNugs == null) {
        break missingId;
      }

      id = R.id.btn_register_email;
      Button btnRegisterNugs = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNugs == null) {
        break missingId;
      }

      id = R.id.btn_login_sso;
      Button btnLoginSso = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSso == null) {
        break missingId;
      }

      id = R.id.btn_register_sso;
      Button btnRegisterSso = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterSso == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to FrameLayout, so a layout
      // whose top view is another type fails here with ClassCastException.
      return new ActivityOnboardingBinding((FrameLayout) rootView, lytContent, lytLoginButtons, lytOnboardingButtonsAlt, btnLoginNugs, btnRegisterNugs, btnLoginSso, btnRegisterSso, pbLoading);
    }
    // For a missing lyt_content, for example, getResourceName gives the package-qualified name
    // ending in id/lyt_content, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
