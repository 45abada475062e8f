/*
 * Entry point on the activity component through which OnboardingBaseActivity injects an
 * OnboardingActivity's fields.
 */
package net.bravatec.livephish.ui.activity.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The activity component's injector of OnboardingActivity. */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
