/*
 * Gives ViewPager2 a fixed list of six onboarding pages and builds one OnboardingPageFragment per
 * position from the matching OnboardingPage. The titles are read from string resources once, while
 * the adapter is being constructed, so the texts stay fixed for the adapter's lifetime.
 */
package app.auth.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sg.melvono.auth.onboarding.OnboardingPageFragment;
import com.socialgood_foundation.sg_app_android.R;

import app.common.AppExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OnboardingPageAdapter extends FragmentStateAdapter {
    /**
     * Mask 12 = 4+8 defaults both flags to false on the first four pages; the fifth page shows the
     * notification-enable button and the last page shows the plain button.
     */
    public final ArrayList<OnboardingPage> pages = CollectionsKt.arrayListOf(new OnboardingPage[]{new OnboardingPage(AppExtensionsKt.getAppString(R.string.onboarding_step_sg_crypto_introduction), Integer.valueOf(R.drawable.onboarding_listing), false, false, 12, null), new OnboardingPage(AppExtensionsKt.getAppString(R.string.onboarding_step_staking), Integer.valueOf(R.drawable.onboarding_membership_ranks), false, false, 12, null), new OnboardingPage(AppExtensionsKt.getAppString(R.string.onboarding_step_crypto_back), Integer.valueOf(R.drawable.onboarding_merchants_100), false, false, 12, null), new OnboardingPage(AppExtensionsKt.getAppString(R.string.onboarding_step_campaigns), Integer.valueOf(R.drawable.onboarding_assets), false, false, 12, null), new OnboardingPage(AppExtensionsKt.getAppString(R.string.common_notification_request_description), Integer.valueOf(R.drawable.onboarding_push_notification_android), false, true), new OnboardingPage(AppExtensionsKt.getAppString(R.string.onboarding_step_security), Integer.valueOf(R.drawable.onboarding_shop_staking), true, false)});

    public OnboardingPageAdapter(Fragment fragment) {
        super(fragment);
        // The field initializer and super(fragment) have already run by the time this null check
        // executes.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public Fragment createFragment(int i2) {
        // Positions are expected in 0 to 5; any other index makes pages.get throw
        // IndexOutOfBoundsException.
        return OnboardingPageFragment.Companion.newInstance(this.pages.get(i2).getImage(), this.pages.get(i2).getTitle(), this.pages.get(i2).isShowButton(), this.pages.get(i2).isShowButtonEnableNotification());
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }
}
