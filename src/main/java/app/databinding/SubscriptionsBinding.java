/*
 * Binds the fragment_subscriptions layout: a FrameLayout root holding a close ImageView, a
 * ProgressBar, the textTos TextView and two parallel groups, lossless and standard. Each group is
 * a ConstraintLayout card with a title, a description and a button TextView. Construction goes
 * only through bind, reached directly or from inflate. bind looks up all eleven views by ID in
 * order and either builds a binding whose fields are all non-null or throws NullPointerException
 * naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;

public final class SubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the close ID rather than an ID matching the field name.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * A ProgressBar here, while MainBinding keeps a FrameLayout under the same progress ID name.
   * Each lookup only searches its own root, so the types do not clash.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subscriptionLosslessButton;

  @NonNull
  public final ConstraintLayout subscriptionLosslessCard;

  @NonNull
  public final TextView subscriptionLosslessDescription;

  @NonNull
  public final TextView subscriptionLosslessTitle;

  @NonNull
  public final TextView subscriptionStandardButton;

  @NonNull
  public final ConstraintLayout subscriptionStandardCard;

  @NonNull
  public final TextView subscriptionStandardDescription;

  @NonNull
  public final TextView subscriptionStandardTitle;

  @NonNull
  public final TextView textTos;

  private SubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull ProgressBar progress, @NonNull TextView subscriptionLosslessButton,
      @NonNull ConstraintLayout subscriptionLosslessCard,
      @NonNull TextView subscriptionLosslessDescription,
      @NonNull TextView subscriptionLosslessTitle, @NonNull TextView subscriptionStandardButton,
      @NonNull ConstraintLayout subscriptionStandardCard,
      @NonNull TextView subscriptionStandardDescription,
      @NonNull TextView subscriptionStandardTitle, @NonNull TextView textTos) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progress = progress;
    this.subscriptionLosslessButton = subscriptionLosslessButton;
    this.subscriptionLosslessCard = subscriptionLosslessCard;
    this.subscriptionLosslessDescription = subscriptionLosslessDescription;
    this.subscriptionLosslessTitle = subscriptionLosslessTitle;
    this.subscriptionStandardButton = subscriptionStandardButton;
    this.subscriptionStandardCard = subscriptionStandardCard;
    this.subscriptionStandardDescription = subscriptionStandardDescription;
    this.subscriptionStandardTitle = subscriptionStandardTitle;
    this.textTos = textTos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind casts to FrameLayout. When
    // attachToParent is true the root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the view
    // that came back null. Example: if only subscription_standard_card is absent, the first six
    // lookups succeed, id is set to that card's ID, and the three lookups after it are never
    // tried.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscription_lossless_button;
      TextView subscriptionLosslessButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLosslessButton == null) {
        break missingId;
      }

      id = R.id.subscription_lossless_card;
      ConstraintLayout subscriptionLosslessCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLosslessCard == null) {
        break missingId;
      }

      id = R.id.subscription_lossless_description;
      TextView subscriptionLosslessDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLosslessDescription == null) {
        break missingId;
      }

      id = R.id.subscription_lossless_title;
      TextView subscriptionLosslessTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLosslessTitle == null) {
        break missingId;
      }

      id = R.id.subscription_standard_button;
      TextView subscriptionStandardButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStandardButton == null) {
        break missingId;
      }

      id = R.id.subscription_standard_card;
      ConstraintLayout subscriptionStandardCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStandardCard == null) {
        break missingId;
      }

      id = R.id.subscription_standard_description;
      TextView subscriptionStandardDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStandardDescription == null) {
        break missingId;
      }

      id = R.id.subscription_standard_title;
      TextView subscriptionStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStandardTitle == null) {
        break missingId;
      }

      // This is the last required view; only after it succeeds does control reach the constructor.
      id = R.id.textTos;
      TextView textTos = ViewBindings.findChildViewById(rootView, id);
      if (textTos == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though all eleven
      // children were found.
      return new SubscriptionsBinding((FrameLayout) rootView, closeButton, progress,
          subscriptionLosslessButton, subscriptionLosslessCard, subscriptionLosslessDescription,
          subscriptionLosslessTitle, subscriptionStandardButton, subscriptionStandardCard,
          subscriptionStandardDescription, subscriptionStandardTitle, textTos);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
