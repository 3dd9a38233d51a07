/*
 * Reports screen views and user events to several analytics sinks. trackScreen first turns a
 * screen class name into a reported name with mapScreenName and drops names that map to nothing. A
 * mapped name goes to the Google Analytics tracker, to AnalyticsHelper as a "screen_view" event,
 * and to AppRatingHelper as "ScreenView". trackUserEvent sends a category, action and label event
 * to the same tracker, whether or not any name is mapped. Both methods read the current user from
 * SessionStore and the region from CommonUtilsKt.getRegionCode on every call. When no application
 * or tracker is available, they skip only the tracker steps.
 */
package app.common;

import android.os.Bundle;
import android.util.ArrayMap;

import app.analytics.AnalyticsHelper;
import com.sg.melvono.base.BaseApplication;
import com.sg.melvono.model.UserInfo;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AnalyticsTracker {
    /**
     * Shared instance used by callers in place of constructing the class.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Maps a screen class name to the screen name reported to analytics, or null if it isn't tracked.
     */
    public final String mapScreenName(String screenClassName) {
        // Rebuilt on every call and used for a single lookup. Several class names share one
        // reported name: BaseWebViewFragment and StaticWebView both report "StaticWebView", and
        // ChooseYourWalletFragment and CoinBaseGuideFragment both report "WalletKindSelection".
        ArrayMap mappedScreenNames = new ArrayMap();
        mappedScreenNames.put("OnboardingFragment", "Onboarding");
        mappedScreenNames.put("Login", "Login");
        mappedScreenNames.put("Registration", "Registration");
        mappedScreenNames.put("InputEmailFragment", "EmailAddressInput");
        mappedScreenNames.put("VerifyEmailFragment", "EmailAddressVerification");
        mappedScreenNames.put("VerifyEmailCompleteFragment", "RegistrationCompletion");
        mappedScreenNames.put("InputEmailPasswordFragment", "PasswordResetInput");
        mappedScreenNames.put("VerifyEmailPasswordFragment", "PasswordResetAuthentication");
        mappedScreenNames.put("ResetPasswordFragment", "PasswordUpdate");
        mappedScreenNames.put("InputLoginPasswordFragment", "UserAuthentication");
        mappedScreenNames.put("TransferMethodListFragment", "TransferMethodList");
        mappedScreenNames.put("MarketTransferAmountInput", "MarketTransferAmountInput");
        mappedScreenNames.put("GuaranteedTransferAmountInput", "GuaranteedTransferAmountInput");
        mappedScreenNames.put("AssetFragment", "AssetStatus");
        mappedScreenNames.put("AssetDetailFragment", "AssetDetail");
        mappedScreenNames.put("MerchantListFragment", "MerchantList");
        mappedScreenNames.put("KeywordSearchFragment", "KeywordSearch");
        mappedScreenNames.put("AllMerchants", "AllMerchants");
        mappedScreenNames.put("AllCategoryFragment", "AllSearchCategories");
        mappedScreenNames.put("SearchCategoryMerchants", "SearchCategoryMerchants");
        mappedScreenNames.put("RecentViewerFragment", "RecentlyViewedMerchants");
        mappedScreenNames.put("MerchantDetailFragment", "MerchantDetail");
        mappedScreenNames.put("ShoppingWebView", "ShoppingWebView");
        mappedScreenNames.put("UserDetailFragment", "UserDetail");
        mappedScreenNames.put("ShoppingRegion", "ShoppingRegion");
        mappedScreenNames.put("UpdatePhoneNumberFragment", "PhoneNumberUpdateInput");
        mappedScreenNames.put("VerifyPhoneNumberFragment", "PhoneNumberUpdateVerification");
        mappedScreenNames.put("PhoneRegionSelection", "PhoneRegionSelection");
        mappedScreenNames.put("EmailAddressUpdateInput", "EmailAddressUpdateInput");
        mappedScreenNames.put("EmailAddressUpdateVerification", "EmailAddressUpdateVerification");
        mappedScreenNames.put("PurchaseHistoryFragment", "ShoppingHistory");
        mappedScreenNames.put("PurchaseDetailFragment", "ShoppingHistoryDetail");
        mappedScreenNames.put("TransferHistory", "TransferHistory");
        mappedScreenNames.put("TransferHistoryDetail", "TransferHistoryDetail");
        mappedScreenNames.put("ReferralFragment", "ReferralCampaign");
        mappedScreenNames.put("ReferralHistoryFragment", "ReferralHistory");
        mappedScreenNames.put("ReferralDetailFragment", "ReferralDetail");
        mappedScreenNames.put("StaticWebView", "StaticWebView");
        mappedScreenNames.put("BaseWebViewFragment", "StaticWebView");
        mappedScreenNames.put("NewsListFragment", "NewsList");
        mappedScreenNames.put("NotificationRequestModalFragment", "NotificationRequestDialog");
        mappedScreenNames.put("AboutSellingSgFragment", "TransferCautionDialog");
        mappedScreenNames.put("ShoppingConditionFragment", "ShoppingCondition");
        mappedScreenNames.put("ShoppingTrafficCautionFragment", "ShoppingCautionDialog");
        mappedScreenNames.put("InvitationCodeInputFragment", "InvitationCodeInput");
        mappedScreenNames.put("ProductDepartmentsFragment", "ProductDepartmentList");
        mappedScreenNames.put("ProductDepartmentsFragment", "ProductDepartmentList");
        mappedScreenNames.put("MarketTransferConfirmation", "MarketTransferConfirmation");
        mappedScreenNames.put("GuaranteedTransferConfirmation", "GuaranteedTransferConfirmation");
        mappedScreenNames.put("MarketTransferCompletion", "MarketTransferCompletion");
        mappedScreenNames.put("GuaranteedTransferCompletion", "GuaranteedTransferCompletion");
        mappedScreenNames.put("StakingFragment", "StakingGuide");
        mappedScreenNames.put("ChooseYourWalletFragment", "WalletKindSelection");
        mappedScreenNames.put("AssetDetailStakedFragment", "StakedSGDetail");
        mappedScreenNames.put("CoinBaseGuideFragment", "WalletKindSelection");

        // An unlisted name, for example "Unknown", returns null, and trackScreen then reports
        // nothing.
        return (String) mappedScreenNames.get(screenClassName);
    }

    public final void trackScreen(String screenClassName) {
        String mappedScreenName = mapScreenName(screenClassName);
        // Both null and empty mapped names end tracking here, so none of the sinks below receive
        // unmapped screens.
        if (!(mappedScreenName == null || mappedScreenName.length() == 0)) {
            BaseApplication application1 = BaseApplication.Companion.getApplication();
            Tracker tracker = application1 == null ? null : application1.getTracker();
            BaseApplication application2 = BaseApplication.Companion.getApplication();
            // Gives the logged-in user's region, or the device country when there is no stored
            // region or no login.
            String regionCode = application2 == null ? null : CommonUtilsKt.getRegionCode(application2);
            if (tracker != null) {
                UserInfo userInfo = SessionStore.instance.getUserInfo();
                // "&uid" sets the user id on the tracker for later hits; it is null when no user
                // info is stored.
                tracker.set("&uid", userInfo == null ? null : userInfo.getId());
            }
            if (tracker != null) {
                // The screen name set on the tracker applies to the screen-view hit sent just
                // below.
                tracker.setScreenName(mappedScreenName);
            }
            if (tracker != null) {
                HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> params = new HitBuilders.ScreenViewBuilder();
                UserInfo userInfo3 = SessionStore.instance.getUserInfo();
                // Custom dimension 2 carries the user id and dimension 10 the region code; the
                // user info is read from the store again here.
                tracker.send(params.setCustomDimension(2, userInfo3 == null ? null : userInfo3.getId()).setCustomDimension(10, regionCode).build());
            }
            Bundle reportBundle = new Bundle();
            // The bundle carries both the reported name and the raw class name, so the two can be
            // told apart in the logged event.
            reportBundle.putString("screen_name", mappedScreenName);
            reportBundle.putString("screen_class", screenClassName);
            AnalyticsHelper.INSTANCE.logEvent("screen_view", reportBundle);

            // AppRatingHelper gets only the reported name, under the key "screenName".
            Map<String, String> params2 = kotlin.collections.MapsKt.mapOf(
                    kotlin.TuplesKt.to("screenName", mappedScreenName)
            );
            AppRatingHelper.INSTANCE.trackEventWithParams("ScreenView", params2);
        }
    }

    /**
     * Unlike trackScreen, this method does no name mapping or empty check, so the category, action
     * and label are sent exactly as given.
     */
    public final void trackUserEvent(String category, String action, String label) {
        BaseApplication application1 = BaseApplication.Companion.getApplication();
        Tracker tracker = application1 == null ? null : application1.getTracker();
        BaseApplication application2 = BaseApplication.Companion.getApplication();
        String regionCode = application2 == null ? null : CommonUtilsKt.getRegionCode(application2);
        if (tracker != null) {
            UserInfo userInfo = SessionStore.instance.getUserInfo();
            tracker.set("&uid", userInfo == null ? null : userInfo.getId());
        }
        if (tracker != null) {
            // Carries the same custom dimensions 2 and 10 as screen views, plus the event's
            // category, action and label.
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> params = new HitBuilders.EventBuilder();
            UserInfo userInfo2 = SessionStore.instance.getUserInfo();
            tracker.send(params.setCustomDimension(2, userInfo2 == null ? null : userInfo2.getId()).setCustomDimension(10, regionCode).setCategory(category).setAction(action).setLabel(label).build());
        }
        // Intrinsics.areEqual compares with null safety, so a null category simply skips this
        // step.
        if (Intrinsics.areEqual(category, "referralShare")) {
            // Only the "referralShare" category is also counted by AppRatingHelper, under the name
            // "ReferralShare".
            AppRatingHelper.INSTANCE.trackEvent("ReferralShare");
        }
    }
}
