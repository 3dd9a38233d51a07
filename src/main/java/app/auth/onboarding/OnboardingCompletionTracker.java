/*
 * Sends an onboarding-completion event to both the Adjust tracker and the app-rating helper, then
 * stores a preferences flag so that later calls send nothing.
 */
package app.auth.onboarding;

import app.base.BaseViewModel;
import app.common.AdjustTracker;
import app.common.AppRatingHelper;
import app.common.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingCompletionTracker extends BaseViewModel {

    public final void trackCompletion() {

        PreferencesStore preferences = PreferencesStore.INSTANCE;

        // Report the completion only once, then remember it in the preferences.
        if (Intrinsics.areEqual(preferences.get("TRACKING_ONBOARDING_COMPLETION", boolean.class), Boolean.FALSE)) {
            AdjustTracker.instance.trackEvent("sko2fr");
            AppRatingHelper.INSTANCE.trackEvent("OnboardingCompletion");

            // The flag is written only after both events have been sent, so if either call throws,
            // it stays unset and the next call tries again.
            preferences.put("TRACKING_ONBOARDING_COMPLETION", Boolean.TRUE);
        }
    }
}
