/*
 * Adds no members to BaseViewModel; all its behaviour is inherited.
 */
package com.sg.melvono.auth.onboarding;

import app.base.BaseViewModel;

public final class OnboardingPageViewModel extends BaseViewModel {
}
