/*
 * Interface with one method, inject, taking an OnboardingFragment instance.
 */
package app.auth.onboarding;

import com.sg.melvono.auth.onboarding.OnboardingFragment;

public interface OnboardingInjector {
    void inject(OnboardingFragment instance);
}
