/*
 * Holds the fully qualified class name of the onboarding-page view model as a string.
 */
package app.auth.onboarding;

public final class OnboardingPageViewModelName {
    public static final String getViewModelName() {
        return "com.sg.melvono.auth.onboarding.OnboardingPageViewModel";
    }
}
