/*
 * Binds the login screen layout to typed fields for its email and password inputs, its login and
 * register buttons, the forgot-password and terms texts, and the spinner container. The inflate
 * overloads create the tree from the layout and hand its root to bind. bind looks up all seven
 * children in order, stops at the first one missing, and otherwise builds the instance from them.
 * Every field is final and set once, so a binding always matches the tree it came from.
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

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontEditText emailEditText;

  @NonNull
  public final FontTextView forgotPasswordTextView;

  @NonNull
  public final FontButton loginButton;

  @NonNull
  public final FontEditText passwordEditText;

  @NonNull
  public final FontButton registerButton;

  /**
   * Declared as a FrameLayout, so bind requires the view with this id to be one; any other type
   * fails at the assignment with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final FontTextView termsOfService;

  private LoginActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText emailEditText, @NonNull FontTextView forgotPasswordTextView,
      @NonNull FontButton loginButton, @NonNull FontEditText passwordEditText,
      @NonNull FontButton registerButton, @NonNull FrameLayout spinner,
      @NonNull FontTextView termsOfService) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.loginButton = loginButton;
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
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment, if asked for, is done below, so the
    // returned root stays the inflated view.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: email, forgot-password, login, password, register, spinner, terms.
   * If both login_button and terms_of_service are missing, only login_button is reported, because
   * the first miss ends the search.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.email_edit_text;
      FontEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.forgot_password_text_view;
      FontTextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      FontButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      // The root must be a FrameLayout; it is cast rather than looked up, since the child search
      // does not match the root itself.
      return new LoginActivityBinding((FrameLayout) rootView, emailEditText, forgotPasswordTextView,
          loginButton, passwordEditText, registerButton, spinner, termsOfService);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
