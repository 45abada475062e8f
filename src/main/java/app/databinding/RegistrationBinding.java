/*
 * Binds the activity_registration layout, collecting a FrameLayout root and seven descendants: two
 * FontButtons, three FontEditTexts, a FrameLayout and a FontTextView. Both inflate overloads lead
 * into bind, which checks the views in declaration order. bind either returns a binding with every
 * field non-null or throws NullPointerException naming the first missing ID. Callers hold the
 * binding and reach the root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.FontButton;
import net.bravatec.livephish.views.FontEditText;
import net.bravatec.livephish.views.FontTextView;

public final class RegistrationBinding implements ViewBinding {
  /**
   * getRoot returns this same FrameLayout; it is the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontButton cancelButton;

  @NonNull
  public final FontEditText confirmPasswordEditText;

  @NonNull
  public final FontEditText emailEditText;

  @NonNull
  public final FontEditText passwordEditText;

  @NonNull
  public final FontButton registerButton;

  /**
   * A plain FrameLayout looked up by the spinner ID. The field type must match the view in the
   * layout, or the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final FontTextView termsOfService;

  private RegistrationBinding(@NonNull FrameLayout rootView, @NonNull FontButton cancelButton,
      @NonNull FontEditText confirmPasswordEditText, @NonNull FontEditText emailEditText,
      @NonNull FontEditText passwordEditText, @NonNull FontButton registerButton,
      @NonNull FrameLayout spinner, @NonNull FontTextView termsOfService) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.registerButton = registerButton;
    this.spinner = spinner;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. Attaching is
    // then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after the block knows which view was
    // missing when any check breaks out.
    missingId: {
      id = R.id.cancel_button;
      FontButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit_text;
      FontEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      FontEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      FontEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.register_button;
      FontButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      FrameLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      FontTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast requires a FrameLayout.
      return new RegistrationBinding((FrameLayout) rootView, cancelButton, confirmPasswordEditText,
          emailEditText, passwordEditText, registerButton, spinner, termsOfService);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
