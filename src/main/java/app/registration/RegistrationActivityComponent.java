package app.registration;

import net.bravatec.livephish.ui.activity.registration.RegistrationActivity;

/** The activity component's injector for RegistrationActivity (InjectableRegistrationActivity casts to it). */
public interface RegistrationActivityComponent {
    void inject(RegistrationActivity activity);
}
