package app.base;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.LoginViewBinder;
import app.auth.LoginViewModelNameProvider;
import app.auth.invitecode.InvitationCodeInputInjector;
import app.auth.loginpassword.InputLoginPasswordInjector;
import app.auth.loginpassword.InputLoginPasswordViewModelKeyProvider;
import app.auth.nonsignin.NonSignInInjector;
import app.auth.onboarding.OnboardingInjector;
import app.auth.onboarding.OnboardingPageInjector;
import app.auth.register.inputemail.InputEmailInjector;
import app.auth.register.verifyemail.VerifyEmailInjector;
import app.auth.register.verifyemailcomplete.VerifyEmailCompleteInjector;
import app.auth.resetpassword.ForgotPasswordViewModelKeyProvider;
import app.auth.resetpassword.InputEmailPasswordInjector;
import app.auth.resetpassword.ResetPasswordInjector;
import app.auth.resetpassword.VerifyEmailPasswordInjector;
import app.di.network.UserServiceFactory;
import app.home.assets.AssetFragmentInjector;
import app.home.assets.AssetViewModelKeyProvider;
import app.home.merchantlist.items.MerchantListFragmentBinder;
import app.home.merchantlist.items.MerchantListViewModelNames;
import app.home.textwallet.StakingViewModelName;
import app.home.backwarning.BackWarningInjector;
import app.home.backwarning.BackWarningViewModelName;
import app.home.newslist.NewsListInjector;
import app.home.notificationrequest.NotificationRequestInjector;
import app.home.notificationrequest.NotificationRequestViewModelName;
import app.home.referral.ReferralInjector;
import app.home.referral.ReferralViewModelName;
import app.home.referralhistory.ReferralHistoryListener;
import app.home.referralhistory.ReferralHistoryViewModelName;
import app.home.referralhistory.detail.ReferralDetailListener;
import app.home.referralhistory.detail.ReferralDetailViewModelName;
import app.home.sharescreen.ScreenshotShareGuideInjector;
import app.home.sharescreen.ScreenshotShareGuideViewModelName;
import app.home.sharescreen.ShareAndEarnInjector;
import app.home.shoppingwebview.ShoppingWebViewInjector;
import app.home.shoppingwebview.ShoppingWebViewModelName;
import app.home.allcategory.AllCategoryBinder;
import app.home.allcategory.AllCategoryViewModelKey;
import app.home.keywordsearch.KeywordSearchFragmentInjector;
import app.home.keywordsearch.KeywordSearchViewModelClassResolver;
import app.home.keywordsearch.morestore.MoreStoreSearchFragmentInjector;
import app.home.keywordsearch.morestore.MoreStoreSearchViewModelClassResolver;
import app.merchant.recentviewer.RecentViewerCallback;
import merchantlist.moremerchants.MoreMerchantsInjector;
import merchantlist.moremerchants.MoreMerchantsViewModelKey;
import merchantlist.moreproducts.MoreProductsInjector;
import merchantlist.moreproducts.MoreProductsViewModelKey;
import ui.merchant.item.AllStoreFragmentInjector;
import ui.merchant.item.AllStoreViewModelKeyProvider;
import app.di.network.CouponServiceFactory;
import app.di.network.ProductServiceFactory;
import app.di.network.OrderServiceFactory;
import app.di.network.BalanceServiceFactory;
import app.di.network.TransactionServiceFactory;
import app.di.network.AssetServiceFactory;
import app.di.network.NotificationServiceFactory;
import app.di.network.OkHttpClientFactory;
import app.di.network.RetrofitFactory;
import app.repository.MasterDataRepository;
import app.repository.MerchantRepository;
import app.repository.NewsListRepository;
import app.repository.ProductsRepository;
import app.repository.PurchaseRepository;
import app.repository.ReferralCampaignRepository;
import app.repository.TransfersRepository;
import app.repository.UserRepository;
import app.home.captcha.WebViewCaptchaBinder;
import app.home.captcha.WebViewCaptchaViewModelKey;
import app.home.main.HomeBinder;
import app.home.main.HomeViewModelKey;
import app.home.newslist.NewsListViewModelKey;
import app.transfer.TransferAmountInputViewModelKeyProvider;
import com.sg.melvono.repository.IxrerexRepository;
import app.network.api.IxrerexApi;
import app.ui.ActivityInjector;
import app.coupon.list.ShoppingConditionInjector;
import app.coupon.list.ShoppingConditionViewModelName;
import app.merchant.detail.epoxy.MerchantDetailFragmentInjector;
import app.merchant.detail.epoxy.MerchantDetailViewModelName;
import app.merchant.product.models.TrafficCautionInjector;
import app.merchant.productcomparison.DescriptionProductInjector;
import app.merchant.productcomparison.ProductComparisonTableCallback;
import app.merchant.productcomparison.ProductComparisonViewModelNames;
import app.guaranteed.detail.GuaranteedDetailInjector;
import app.guaranteed.list.GuaranteedListInjector;
import app.home.region.AllPhoneRegionListener;
import app.home.region.AllRegionViewModelKey;
import app.marketvalue.detail.MarketValueDetailInjector;
import app.marketvalue.list.MarketValueListInjector;
import app.ui.purchase.list.PurchaseHistoryComponent;
import app.ui.purchase.list.PurchaseViewModelKey;
import app.userdetail.UserDetailCallback;
import app.userdetail.phonenumber.UpdatePhoneNumberInjector;
import app.userdetail.phonenumber.VerifyPhoneNumberInjector;
import app.userdetail.phonenumber.VerifyPhoneNumberViewModelNameProvider;
import app.userdetail.purchase.models.PurchaseDetailInjector;
import app.userdetail.purchase.models.PurchaseDetailViewModelNameProvider;

import com.sg.melvono.MainActivity;
import com.sg.melvono.home.main.HomeFragment;
import com.sg.melvono.home.main.HomeViewModel;
import com.sg.melvono.home.newslist.NewsListViewModel;
import com.sg.melvono.auth.LoginFragment;
import com.sg.melvono.auth.LoginViewModel;
import com.sg.melvono.auth.invitecodeinput.InvitationCodeInputFragment;
import com.sg.melvono.auth.loginpassword.InputLoginPasswordFragment;
import com.sg.melvono.auth.loginpassword.InputLoginPasswordViewModel;
import com.sg.melvono.auth.nonsignin.NonSignInFragment;
import com.sg.melvono.auth.onboarding.OnboardingFragment;
import com.sg.melvono.auth.onboarding.OnboardingPageFragment;
import com.sg.melvono.auth.register.inputemail.InputEmailFragment;
import com.sg.melvono.auth.register.verifyemail.VerifyEmailFragment;
import com.sg.melvono.auth.register.verifyemailcomplete.VerifyEmailCompleteFragment;
import com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel;
import com.sg.melvono.auth.resetpassword.InputEmailPasswordFragment;
import com.sg.melvono.auth.resetpassword.ResetPasswordFragment;
import com.sg.melvono.auth.resetpassword.VerifyEmailPasswordFragment;
import com.sg.melvono.home.captcha.WebViewCaptchaFragment;
import com.sg.melvono.home.captcha.WebViewCaptchaViewModel;
import com.sg.melvono.base.BaseApplication;
import com.sg.melvono.home.assets.AssetFragment;
import com.sg.melvono.home.assets.AssetViewModel;
import com.sg.melvono.home.merchantlist.main.MerchantListFragment;
import com.sg.melvono.home.merchantlist.main.MerchantListViewModel;
import com.sg.melvono.home.staking.StakingViewModel;
import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailFragment;
import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailViewModel;
import com.sg.melvono.home.merchantlist.productcomparisontable.DescriptionProductFragment;
import com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableFragment;
import com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableViewModel;
import com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionFragment;
import com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionViewModel;
import com.sg.melvono.home.merchantlist.trafficcaution.ShoppingTrafficCautionFragment;
import com.sg.melvono.home.newslist.NewsListFragment;
import com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalFragment;
import com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalViewModel;
import com.sg.melvono.home.referral.ReferralFragment;
import com.sg.melvono.home.referral.ReferralViewModel;
import com.sg.melvono.home.shoppingwebview.WebViewFragment;
import com.sg.melvono.home.shoppingwebview.WebViewViewModel;
import com.sg.melvono.home.shoppingwebview.backwarning.BackWarningFragment;
import com.sg.melvono.home.shoppingwebview.backwarning.BackWarningViewModel;
import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebFragment;
import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebViewModel;
import com.sg.melvono.home.shoppingwebview.sharescreen.ShareAndEarnFragment;
import com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryFragment;
import com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryViewModel;
import com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailFragment;
import com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailViewModel;
import com.sg.melvono.home.merchantlist.allcategory.AllCategoryFragment;
import com.sg.melvono.home.merchantlist.allcategory.AllCategoryViewModel;
import com.sg.melvono.home.merchantlist.allstore.AllStoreFragment;
import com.sg.melvono.home.merchantlist.allstore.AllStoreViewModel;
import com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchFragment;
import com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchViewModel;
import com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchFragment;
import com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchViewModel;
import com.sg.melvono.home.merchantlist.moremerchants.MoreRecommendedMerchantsFragment;
import com.sg.melvono.home.merchantlist.moremerchants.MoreRecommendedMerchantsViewModel;
import com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsFragment;
import com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsViewModel;
import com.sg.melvono.home.merchantlist.recentviewer.RecentViewerFragment;
import com.sg.melvono.home.userdetail.UserDetailFragment;
import com.sg.melvono.home.userdetail.UserDetailViewModel;
import com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailFragment;
import com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailViewModel;
import com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedFragment;
import com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedViewModel;
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailFragment;
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailViewModel;
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryFragment;
import com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryModel;
import com.sg.melvono.home.userdetail.phonenumberupdate.UpdatePhoneNumberFragment;
import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberFragment;
import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberViewModel;
import com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailFragment;
import com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailViewModel;
import com.sg.melvono.home.userdetail.purchase.list.PurchaseHistoryFragment;
import com.sg.melvono.home.userdetail.purchase.list.PurchaseViewModel;
import com.sg.melvono.home.userdetail.region.AllPhoneRegionFragment;
import com.sg.melvono.home.userdetail.region.AllRegionViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The application's component, in the shape Hilt generates for BaseApplication: the singleton
 * component (ServiceBase) with its activity-retained (BaseDialog), activity (BaseFragment2),
 * fragment and view-model (HelperBase) components. Repositories and API services are singletons;
 * view models are created by their class names.
 */
public final class AppComponent extends ServiceBase {
    private final ApplicationContextModule applicationContextModule;
    private Retrofit retrofit;
    private UserRepository userRepository;
    private MerchantRepository merchantRepository;
    private ProductsRepository productsRepository;
    private PurchaseRepository purchaseRepository;
    private ReferralCampaignRepository referralCampaignRepository;
    private TransfersRepository transfersRepository;
    private MasterDataRepository masterDataRepository;
    private NewsListRepository newsListRepository;
    private IxrerexRepository ixrerexRepository;

    private AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public AppComponent build() {
            return new AppComponent(applicationContextModule);
        }
    }

    @Override
    public void inject(BaseApplication application) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return ActivityRetainedCImpl::new;
    }

    Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient());
        }
        return retrofit;
    }

    public synchronized UserRepository userRepository() {
        if (userRepository == null) {
            userRepository = new UserRepository(NotificationServiceFactory.provideNotificationService(retrofit()));
        }
        return userRepository;
    }

    public synchronized MerchantRepository merchantRepository() {
        if (merchantRepository == null) {
            merchantRepository = new MerchantRepository(BalanceServiceFactory.provideBalanceService(retrofit()));
        }
        return merchantRepository;
    }

    public synchronized ProductsRepository productsRepository() {
        if (productsRepository == null) {
            productsRepository = new ProductsRepository(OrderServiceFactory.provideOrderService(retrofit()));
        }
        return productsRepository;
    }

    public synchronized PurchaseRepository purchaseRepository() {
        if (purchaseRepository == null) {
            purchaseRepository = new PurchaseRepository(ProductServiceFactory.provideProductService(retrofit()));
        }
        return purchaseRepository;
    }

    public synchronized ReferralCampaignRepository referralCampaignRepository() {
        if (referralCampaignRepository == null) {
            referralCampaignRepository = new ReferralCampaignRepository(UserServiceFactory.provideUserService(retrofit()));
        }
        return referralCampaignRepository;
    }

    public synchronized TransfersRepository transfersRepository() {
        if (transfersRepository == null) {
            transfersRepository = new TransfersRepository(CouponServiceFactory.provideCouponService(retrofit()));
        }
        return transfersRepository;
    }

    public synchronized MasterDataRepository masterDataRepository() {
        if (masterDataRepository == null) {
            masterDataRepository = new MasterDataRepository(AssetServiceFactory.provideAssetService(retrofit()));
        }
        return masterDataRepository;
    }

    public synchronized NewsListRepository newsListRepository() {
        if (newsListRepository == null) {
            newsListRepository = new NewsListRepository(TransactionServiceFactory.provideTransactionService(retrofit()));
        }
        return newsListRepository;
    }

    public synchronized IxrerexRepository ixrerexRepository() {
        if (ixrerexRepository == null) {
            ixrerexRepository = new IxrerexRepository(retrofit().create(IxrerexApi.class));
        }
        return ixrerexRepository;
    }

    /** The view models that are created with their dependencies (Hilt's view-model keys). */
    Set<String> viewModelKeys() {
        Set<String> keys = new HashSet<>();
        keys.add(AssetViewModelKeyProvider.provideViewModelKey());
        keys.add(LoginViewModelNameProvider.provide());
        keys.add(ForgotPasswordViewModelKeyProvider.getKey());
        keys.add(InputLoginPasswordViewModelKeyProvider.getKey());
        keys.add(WebViewCaptchaViewModelKey.viewModelKey());
        keys.add(StakingViewModelName.getName());
        keys.add(MerchantListViewModelNames.viewModelClassName());
        keys.add(HomeViewModelKey.viewModelKey());
        keys.add(NewsListViewModelKey.getKey());
        keys.add(ProductComparisonViewModelNames.getClassName());
        keys.add(MerchantDetailViewModelName.getClassName());
        keys.add(ShoppingConditionViewModelName.className());
        keys.add(ShoppingWebViewModelName.getName());
        keys.add(BackWarningViewModelName.getName());
        keys.add(ScreenshotShareGuideViewModelName.getName());
        keys.add(NotificationRequestViewModelName.getName());
        keys.add(ReferralViewModelName.getName());
        keys.add(ReferralHistoryViewModelName.getClassName());
        keys.add(ReferralDetailViewModelName.getClassName());
        keys.add(KeywordSearchViewModelClassResolver.resolveKey());
        keys.add(MoreStoreSearchViewModelClassResolver.resolveKey());
        keys.add(AllStoreViewModelKeyProvider.viewModelKey());
        keys.add(AllCategoryViewModelKey.viewModelKey());
        keys.add(MoreMerchantsViewModelKey.viewModelName());
        keys.add(MoreProductsViewModelKey.viewModelName());
        keys.add(UserDetailViewModel.class.getName());
        keys.add(AllRegionViewModelKey.getKey());
        keys.add(VerifyPhoneNumberViewModelNameProvider.getViewModelName());
        keys.add(PurchaseViewModelKey.getKey());
        keys.add(PurchaseDetailViewModelNameProvider.getViewModelName());
        keys.add(MarketValueSalesHistoryModel.class.getName());
        keys.add(MarketValueDetailViewModel.class.getName());
        keys.add(GuaranteedViewModel.class.getName());
        keys.add(GuaranteedDetailViewModel.class.getName());
        keys.add(TransferAmountInputViewModelKeyProvider.getKey());
        keys.add("com.sg.melvono.home.transfermethodlist.TransferMethodListViewModel");
        keys.add("com.sg.melvono.home.transfer.NetverifyViewModel");
        keys.add(wallet.keyvalue.ViewModelNameProvider.getName());
        return keys;
    }

    /** Creates the view model of one key with the singletons it needs. */
    ViewModel createViewModel(String key) {
        switch (key) {
            case "com.sg.melvono.home.assets.AssetViewModel":
                return new AssetViewModel(userRepository());
            case "com.sg.melvono.auth.LoginViewModel":
                return new LoginViewModel(userRepository(), referralCampaignRepository());
            case "com.sg.melvono.auth.resetpassword.ForgotPasswordViewModel":
                return new ForgotPasswordViewModel(userRepository());
            case "com.sg.melvono.auth.loginpassword.InputLoginPasswordViewModel":
                return new InputLoginPasswordViewModel(userRepository());
            case "com.sg.melvono.home.captcha.WebViewCaptchaViewModel":
                return new WebViewCaptchaViewModel(merchantRepository(), productsRepository());
            case "com.sg.melvono.home.staking.StakingViewModel":
                return new StakingViewModel(userRepository());
            case "com.sg.melvono.home.merchantlist.main.MerchantListViewModel":
                return new MerchantListViewModel(merchantRepository(), userRepository(), productsRepository());
            case "com.sg.melvono.home.main.HomeViewModel":
                return new HomeViewModel(userRepository(), referralCampaignRepository());
            case "com.sg.melvono.home.newslist.NewsListViewModel":
                return new NewsListViewModel(newsListRepository());
            case "com.sg.melvono.home.merchantlist.productcomparisontable.ProductComparisonTableViewModel":
                return new ProductComparisonTableViewModel(productsRepository());
            case "com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailViewModel":
                return new MerchantDetailViewModel(merchantRepository());
            case "com.sg.melvono.home.merchantlist.shoppingcondition.ShoppingConditionViewModel":
                return new ShoppingConditionViewModel(merchantRepository());
            case "com.sg.melvono.home.shoppingwebview.WebViewViewModel":
                return new WebViewViewModel(merchantRepository(), productsRepository());
            case "com.sg.melvono.home.shoppingwebview.backwarning.BackWarningViewModel":
                return new BackWarningViewModel();
            case "com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebViewModel":
                return new ScreenshotShareGuideWebViewModel(userRepository());
            case "com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalViewModel":
                return new NotificationRequestModalViewModel();
            case "com.sg.melvono.home.referral.ReferralViewModel":
                return new ReferralViewModel(referralCampaignRepository());
            case "com.sg.melvono.home.userdetail.referralhistory.ReferralHistoryViewModel":
                return new ReferralHistoryViewModel(referralCampaignRepository());
            case "com.sg.melvono.home.userdetail.referralhistory.detail.ReferralDetailViewModel":
                return new ReferralDetailViewModel();
            case "com.sg.melvono.home.merchantlist.keywordsearch.KeywordSearchViewModel":
                return new KeywordSearchViewModel(merchantRepository(), productsRepository());
            case "com.sg.melvono.home.merchantlist.keywordsearch.morestoresearchs.MoreStoreSearchViewModel":
                return new MoreStoreSearchViewModel(merchantRepository());
            case "com.sg.melvono.home.merchantlist.allstore.AllStoreViewModel":
                return new AllStoreViewModel(merchantRepository());
            case "com.sg.melvono.home.merchantlist.allcategory.AllCategoryViewModel":
                return new AllCategoryViewModel(masterDataRepository());
            case "com.sg.melvono.home.merchantlist.moremerchants.MoreRecommendedMerchantsViewModel":
                return new MoreRecommendedMerchantsViewModel(merchantRepository());
            case "com.sg.melvono.home.merchantlist.moreproducts.MoreRecommendedProductsViewModel":
                return new MoreRecommendedProductsViewModel(productsRepository());
            case "com.sg.melvono.home.userdetail.UserDetailViewModel":
                return new UserDetailViewModel(userRepository(), referralCampaignRepository());
            case "com.sg.melvono.home.userdetail.region.AllRegionViewModel":
                return new AllRegionViewModel(masterDataRepository());
            case "com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberViewModel":
                return new VerifyPhoneNumberViewModel(userRepository());
            case "com.sg.melvono.home.userdetail.purchase.list.PurchaseViewModel":
                return new PurchaseViewModel(purchaseRepository());
            case "com.sg.melvono.home.userdetail.purchase.detail.PurchaseDetailViewModel":
                return new PurchaseDetailViewModel(referralCampaignRepository(), purchaseRepository());
            case "com.sg.melvono.home.userdetail.marketvaluesaleshistory.list.MarketValueSalesHistoryModel":
                return new MarketValueSalesHistoryModel(userRepository());
            case "com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail.MarketValueDetailViewModel":
                return new MarketValueDetailViewModel();
            case "com.sg.melvono.home.userdetail.guaranteed.list.GuaranteedViewModel":
                return new GuaranteedViewModel(userRepository());
            case "com.sg.melvono.home.userdetail.guaranteed.detail.GuaranteedDetailViewModel":
                return new GuaranteedDetailViewModel();
            case "com.sg.melvono.home.transfer.TransferAmountInputViewModel":
                return new com.sg.melvono.home.transfer.TransferAmountInputViewModel(transfersRepository(), userRepository());
            case "com.sg.melvono.home.transfermethodlist.TransferMethodListViewModel":
                return new com.sg.melvono.home.transfermethodlist.TransferMethodListViewModel(userRepository(), transfersRepository());
            case "com.sg.melvono.home.transfer.NetverifyViewModel":
                return new com.sg.melvono.home.transfer.NetverifyViewModel(ixrerexRepository(), transfersRepository(), userRepository());
            case "com.sg.melvono.home.assets.assetdetail.AssetDetailViewModel":
                return new com.sg.melvono.home.assets.assetdetail.AssetDetailViewModel(userRepository());
            default:
                throw new IllegalStateException("No view model binding for " + key);
        }
    }

    /** The view-model factory of a fragment that has no Hilt_ base (its view models in its own store). */
    public ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new HiltViewModelFactory(fragment, fragment.getArguments(), viewModelKeys(), delegate, new ViewModelCBuilder());
    }

    private final class ActivityRetainedCImpl extends BaseDialog {
        private final Object lifecycle = ((Provider<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityCImpl(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycle;
        }
    }

    private final class ActivityCImpl extends BaseFragment2 {
        private final Activity activity;

        ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), viewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentCImpl(fragment);
                }
            };
        }
    }

    /** The fragments' component: their injectors have no fields to fill. */
    private final class FragmentCImpl extends CompositeBase implements wallet.keyvalue.AssetDetailComponent, wallet.keyvalue.AssetDetailStakedComponent {
        private final Fragment fragment;

        FragmentCImpl(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void bindFragment(HomeFragment fragment) {
        }

        @Override public void bind(LoginFragment fragment) {}
        @Override public void inject(InvitationCodeInputFragment fragment) {}
        @Override public void inject(com.sg.melvono.home.transfermethodlist.TransferMethodListFragment fragment) {}
        @Override public void attachFragment(com.sg.melvono.home.assets.choosewallet.ChooseYourWalletFragment fragment) {}
        @Override public void inject(InputLoginPasswordFragment fragment) {}
        @Override public void inject(NonSignInFragment fragment) {}
        @Override public void inject(OnboardingFragment fragment) {}
        @Override public void inject(OnboardingPageFragment fragment) {}
        @Override public void inject(InputEmailFragment fragment) {}
        @Override public void inject(VerifyEmailFragment fragment) {}
        @Override public void inject(VerifyEmailCompleteFragment fragment) {}
        @Override public void inject(InputEmailPasswordFragment fragment) {}
        @Override public void inject(ResetPasswordFragment fragment) {}
        @Override public void inject(VerifyEmailPasswordFragment fragment) {}
        @Override public void bindFragment(WebViewCaptchaFragment fragment) {}
        @Override public void bindFragment(MerchantListFragment fragment) {}
        @Override public void inject(KeywordSearchFragment fragment) {}
        @Override public void inject(MoreStoreSearchFragment fragment) {}
        @Override public void injectFragment(AllStoreFragment fragment) {}
        @Override public void bindFragment(AllCategoryFragment fragment) {}
        @Override public void injectFragment(RecentViewerFragment fragment) {}
        @Override public void inject(MoreRecommendedMerchantsFragment fragment) {}
        @Override public void inject(MoreRecommendedProductsFragment fragment) {}

        @Override
        public void inject(AssetFragment fragment) {
        }

        @Override
        public void inject(WebViewFragment webViewFragment) {
        }

        @Override
        public void inject(BackWarningFragment backWarningFragment) {
        }

        @Override
        public void inject(ShareAndEarnFragment shareAndEarnFragment) {
        }

        @Override
        public void inject(ScreenshotShareGuideWebFragment screenshotShareGuideWebFragment) {
        }

        @Override
        public void inject(NewsListFragment newsListFragment) {
        }

        @Override
        public void inject(NotificationRequestModalFragment notificationRequestModalFragment) {
        }

        @Override
        public void inject(ReferralFragment referralFragment) {
        }

        @Override
        public void onReferralHistoryAttached(ReferralHistoryFragment referralHistoryFragment) {
        }

        @Override
        public void onReferralDetailAttached(ReferralDetailFragment referralDetailFragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.transfer.TransferAmountInputFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.transfer.RequestConfirmationFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.transfer.ExchangeAccountListFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.transfer.InputAddressManualFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.transfer.deposit.DepositAddressConfirmationFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.aboutsellingsg.AboutSellingSgFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.assets.assetdetail.AssetDetailFragment fragment) {
        }

        @Override
        public void inject(com.sg.melvono.home.assets.assetdetail.AssetDetailStakedFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application(), viewModelKeys(), new ViewModelCBuilder());
        }

        @Override
        public void inject(MerchantDetailFragment fragment) {
        }

        @Override
        public void inject(DescriptionProductFragment fragment) {
        }

        @Override
        public void inject(ProductComparisonTableFragment fragment) {
        }

        @Override
        public void inject(ShoppingConditionFragment fragment) {
        }

        @Override
        public void inject(ShoppingTrafficCautionFragment fragment) {
        }

        @Override
        public void inject(UserDetailFragment userDetailFragment) {
        }

        @Override
        public void onAllPhoneRegionAttached(AllPhoneRegionFragment allPhoneRegionFragment) {
        }

        @Override
        public void inject(UpdatePhoneNumberFragment updatePhoneNumberFragment) {
        }

        @Override
        public void inject(VerifyPhoneNumberFragment verifyPhoneNumberFragment) {
        }

        @Override
        public void inject(PurchaseHistoryFragment purchaseHistoryFragment) {
        }

        @Override
        public void inject(PurchaseDetailFragment purchaseDetailFragment) {
        }

        @Override
        public void inject(MarketValueSalesHistoryFragment marketValueSalesHistoryFragment) {
        }

        @Override
        public void inject(MarketValueDetailFragment marketValueDetailFragment) {
        }

        @Override
        public void inject(GuaranteedFragment guaranteedFragment) {
        }

        @Override
        public void inject(GuaranteedDetailFragment guaranteedDetailFragment) {
        }
    }

    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelCImpl();
        }
    }

    private final class ViewModelCImpl extends HelperBase {
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            for (String key : viewModelKeys()) {
                map.put(key, () -> createViewModel(key));
            }
            return map;
        }
    }
}
