package login;

import net.bravatec.livephish.ui.activity.login.LoginActivity;

/** The activity component's injector for LoginActivity (BaseLoginActivity casts to it). */
public interface LoginComponent {
    void inject(LoginActivity activity);
}
