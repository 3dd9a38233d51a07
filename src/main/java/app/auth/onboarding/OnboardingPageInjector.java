/*
 * Interface with one method, inject, taking an OnboardingPageFragment instance.
 */
package app.auth.onboarding;

import com.sg.melvono.auth.onboarding.OnboardingPageFragment;

public interface OnboardingPageInjector {
    void inject(OnboardingPageFragment instance);
}
