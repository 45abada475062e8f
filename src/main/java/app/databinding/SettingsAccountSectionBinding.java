/*
 * Exposes the seven views of the settings_account_section layout as final public fields: two
 * FontButtons and five FontTextViews under a LinearLayout root. Both inflate overloads create the
 * tree and pass it to bind. bind resolves the children in declaration order and constructs the
 * binding only when all seven exist. The first missing child ends the lookups and throws a
 * NullPointerException naming that child's resource, so a caller never gets a partly filled
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontTextView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class SettingsAccountSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontButton cancelSubscriptionButton;

  @NonNull
  public final FontButton changePlanButton;

  @NonNull
  public final FontTextView currentSubscriptionPlanDescriptionText;

  @NonNull
  public final FontTextView currentSubscriptionPlanText;

  @NonNull
  public final FontTextView emailText;

  @NonNull
  public final FontTextView expirationText;

  @NonNull
  public final FontTextView subscriptionRestore;

  private SettingsAccountSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton cancelSubscriptionButton, @NonNull FontButton changePlanButton,
      @NonNull FontTextView currentSubscriptionPlanDescriptionText,
      @NonNull FontTextView currentSubscriptionPlanText, @NonNull FontTextView emailText,
      @NonNull FontTextView expirationText, @NonNull FontTextView subscriptionRestore) {
    this.root = rootView;
    this.cancelSubscriptionButton = cancelSubscriptionButton;
    this.changePlanButton = changePlanButton;
    this.currentSubscriptionPlanDescriptionText = currentSubscriptionPlanDescriptionText;
    this.currentSubscriptionPlanText = currentSubscriptionPlanText;
    this.emailText = emailText;
    this.expirationText = expirationText;
    this.subscriptionRestore = subscriptionRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsAccountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_account_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAccountSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.cancel_subscription_button;
      FontButton cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.change_plan_button;
      FontButton changePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanButton == null) {
        break missingId;
      }

      id = R.id.current_subscription_plan_description_text;
      // findChildViewById returns the declared type through an unchecked generic cast. A view of
      // another class under this id therefore throws ClassCastException on assignment rather than
      // returning null.
      FontTextView currentSubscriptionPlanDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscriptionPlanDescriptionText == null) {
        break missingId;
      }

      id = R.id.current_subscription_plan_text;
      FontTextView currentSubscriptionPlanText = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscriptionPlanText == null) {
        break missingId;
      }

      id = R.id.email_text;
      FontTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.expiration_text;
      FontTextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.subscription_restore;
      FontTextView subscriptionRestore = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRestore == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed; the root must be a LinearLayout
      // or the cast throws.
      return new SettingsAccountSectionBinding((LinearLayout) rootView, cancelSubscriptionButton,
          changePlanButton, currentSubscriptionPlanDescriptionText, currentSubscriptionPlanText,
          emailText, expirationText, subscriptionRestore);
    }
    // For example, a layout lacking email_text stops there and the message ends in id/email_text;
    // expiration_text and subscription_restore are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
