/*
 * Binds the fragment_subscriptions_purchase_dialog layout: a LinearLayout root with a ProgressBar,
 * a LinearLayout of purchase buttons, three Buttons and five TextViews. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, then hands it to bind. bind
 * resolves the ten views in declaration order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException with the name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class SubscriptionsPurchaseDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Looked up separately from the three Buttons. Those are also searched from the root, so they
   * are found anywhere in the tree, not only inside this container.
   */
  @NonNull
  public final LinearLayout purchaseButtonsContainer;

  @NonNull
  public final Button purchaseCancelButton;

  @NonNull
  public final TextView purchaseDialogMessage1;

  @NonNull
  public final TextView purchaseDialogMessage2;

  @NonNull
  public final TextView purchaseDialogReviewTerms;

  @NonNull
  public final TextView purchaseDialogSubtitle;

  @NonNull
  public final TextView purchaseDialogTitle;

  @NonNull
  public final Button purchaseMonthlyButton;

  @NonNull
  public final Button purchaseYearlyButton;

  private SubscriptionsPurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull LinearLayout purchaseButtonsContainer,
      @NonNull Button purchaseCancelButton, @NonNull TextView purchaseDialogMessage1,
      @NonNull TextView purchaseDialogMessage2, @NonNull TextView purchaseDialogReviewTerms,
      @NonNull TextView purchaseDialogSubtitle, @NonNull TextView purchaseDialogTitle,
      @NonNull Button purchaseMonthlyButton, @NonNull Button purchaseYearlyButton) {
    this.rootView = rootView;
    this.progress = progress;
    this.purchaseButtonsContainer = purchaseButtonsContainer;
    this.purchaseCancelButton = purchaseCancelButton;
    this.purchaseDialogMessage1 = purchaseDialogMessage1;
    this.purchaseDialogMessage2 = purchaseDialogMessage2;
    this.purchaseDialogReviewTerms = purchaseDialogReviewTerms;
    this.purchaseDialogSubtitle = purchaseDialogSubtitle;
    this.purchaseDialogTitle = purchaseDialogTitle;
    this.purchaseMonthlyButton = purchaseMonthlyButton;
    this.purchaseYearlyButton = purchaseYearlyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, so bind sees the
    // LinearLayout. parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_subscriptions_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsPurchaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this labeled block on a null lookup, and since id was set just
    // before, the code after the block reports that view. Example: a layout lacking
    // purchase_dialog_message2 passes the first four checks and fails on the fifth, so the message
    // names purchase_dialog_message2.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_buttons_container;
      LinearLayout purchaseButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButtonsContainer == null) {
        break missingId;
      }

      id = R.id.purchase_cancel_button;
      Button purchaseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCancelButton == null) {
        break missingId;
      }

      id = R.id.purchase_dialog_message1;
      TextView purchaseDialogMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogMessage1 == null) {
        break missingId;
      }

      id = R.id.purchase_dialog_message2;
      TextView purchaseDialogMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogMessage2 == null) {
        break missingId;
      }

      id = R.id.purchase_dialog_review_terms;
      TextView purchaseDialogReviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogReviewTerms == null) {
        break missingId;
      }

      id = R.id.purchase_dialog_subtitle;
      TextView purchaseDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.purchase_dialog_title;
      TextView purchaseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogTitle == null) {
        break missingId;
      }

      id = R.id.purchase_monthly_button;
      Button purchaseMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMonthlyButton == null) {
        break missingId;
      }

      id = R.id.purchase_yearly_button;
      Button purchaseYearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseYearlyButton == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind was given some other root
      // type.
      return new SubscriptionsPurchaseDialogBinding((LinearLayout) rootView, progress,
          purchaseButtonsContainer, purchaseCancelButton, purchaseDialogMessage1,
          purchaseDialogMessage2, purchaseDialogReviewTerms, purchaseDialogSubtitle,
          purchaseDialogTitle, purchaseMonthlyButton, purchaseYearlyButton);
    }
    // Converts the int ID recorded before the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
