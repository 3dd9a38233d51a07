/*
 * Runs the home screen: a toolbar with user, refer-and-earn and rank controls sits above a
 * three-page pager (staking, merchant list, assets) tied to tabs, all driven by an activity-scoped
 * HomeViewModel and a shared NewsListViewModel. setupViews asks for user info, builds the pager,
 * registers observers and a preference listener, then seeds shoppingRegionCode and currentUser so
 * those observers fire. A tap made while signed out is parked in actionEvent and runs later
 * through runPendingAction when retryAction emits. Remote config is fetched at setup and on each
 * resume; a remote "lastVersion" above the installed code shows a non-cancelable update dialog.
 */
package com.sg.melvono.home.main

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.socialgood_foundation.sg_app_android.R
import app.auth.AuthType
import com.sg.melvono.base.BaseFragment
import app.ui.binding.HomeBinding as FragmentHomeBinding
import app.home.main.HomePagerAdapter
import app.home.region.RegionType
import com.sg.melvono.home.assets.AssetFragment
import com.sg.melvono.home.merchantlist.main.MerchantListFragment
import com.sg.melvono.home.newslist.NewsListViewModel
import com.sg.melvono.home.staking.StakingFragment
import com.sg.melvono.model.Referral
import app.common.FlagStore
import app.common.DebouncedClickListener as OnDebouncedClickListener
import app.common.SessionStore
import app.common.PreferencesStore as SharedStore
import app.common.getAppString
import app.common.versionCode
import app.common.loadImageToggleVisibility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * startOnStaking makes the next setupViews open page 0 instead of the page saved in
 * viewModel.currentPage, and it is cleared after one use so later view recreations restore the
 * saved page.
 */
@AndroidEntryPoint
class HomeFragment(
        var startOnStaking: Boolean = false
) : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    /**
     * Scoped to the activity, so the unread-news count that drives the user-icon badge is shared
     * with other fragments of the same activity.
     */
    val newsViewModel: NewsListViewModel by activityViewModels()
    /**
     * Lazy, so every pager adapter built by setupViews for this fragment reuses the same merchant
     * list instance.
     */
    val merchantListFragment by lazy { MerchantListFragment.newInstance() }
    /**
     * Written only by the referral observer while logged in; it can still be null when
     * showReferral is called.
     */
    private var referral: Referral? = null
    /**
     * Written by both the membershipRankWebviewUrl and currentUser observers, so the last emission
     * wins; a rank tap does nothing while it is null.
     */
    private var membershipRankUrl: String? = null
    private var pagerAdapter: HomePagerAdapter? = null

    override val viewModelClass: Class<HomeViewModel> get() = HomeViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding get() = FragmentHomeBinding::inflate

    /**
     * Kept as a field so onDestroyView unregisters the same instance that setupViews registers;
     * only the "NEW_NOTIFICATON" key leads to work, and every other key is ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        lifecycleScope.launch {
            when (key) {
                "USER_INFO" -> {
                }

                "NEW_NOTIFICATON" -> refreshNotificationBadge()
            }
        }
    }

    override fun initViewModel() {
        // Taken from the activity's provider, so currentPage, actionEvent and the other view model
        // state outlive this fragment's view and are shared with other fragments in the activity.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.loadUserInfo(loading = true, appLanguage = getString(R.string.language_code))
        binding.layoutToolbar.apply {
            toolbar.navigationIcon = null
            toolbar.background = null
            imgUser.setOnClickListener(object : OnDebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // When signed out, the same empty-state step is queued in actionEvent so
                    // runPendingAction can run it after sign-up, and then the sign-up screen
                    // opens.
                    if (SessionStore.instance.isLoggedIn) {
                        navigationListener.showEmptyState()
                        viewModel.loadUserInfo(appLanguage = getString(R.string.language_code))
                    } else {
                        viewModel.actionEvent.value = { navigationListener.showEmptyState() }
                        navigationListener.homeView.openAuth(AuthType.SIGN_UP)
                    }
                }
            })

            layoutReferEarn.setOnClickListener(object : OnDebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Same pattern as the user icon: open the referral screen now, or queue that
                    // call and send the user to sign-up first.
                    if (SessionStore.instance.isLoggedIn) {
                        navigationListener.merchantView.showReferral(referral)
                    } else {
                        viewModel.actionEvent.value = { navigationListener.merchantView.showReferral(referral) }
                        navigationListener.homeView.openAuth(AuthType.SIGN_UP)
                    }
                }
            })

            // imgRank is forced visible after loadImageToggleVisibility, whatever visibility that
            // call left it with.
            viewModel.memberRankIcon.observe(viewLifecycleOwner) {
                imgRank.loadImageToggleVisibility(it)
                imgRank.visibility = View.VISIBLE
            }
            viewModel.membershipRankWebviewUrl.observe(viewLifecycleOwner) { this@HomeFragment.membershipRankUrl = it }
            imgRank.setOnClickListener(object : OnDebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    membershipRankUrl?.let {
                        navigationListener.webview.showWebView(
                                getString(R.string.user_detail_membership_rank_webview_title),
                                it,
                                false
                        )
                    }
                }
            })
        }
        pagerAdapter = HomePagerAdapter(this).apply {
            fragments = arrayListOf(
                    StakingFragment.newInstance(),
                    merchantListFragment,
                    AssetFragment.createInstance()
            )
        }
        binding.homeViewPager.apply {
            // A limit of 3 keeps all three pages alive, and with swiping disabled pages change
            // only through the tabs or setCurrentItem calls.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = pagerAdapter
        }
        // Only a position that differs from viewModel.currentPage is handled, so reselecting the
        // saved page after a view rebuild does not notify children again; for example, selecting 2
        // sends false to staking, false to the merchant list and true to assets.
        binding.homeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != viewModel.currentPage) {
                    viewModel.currentPage = position
                    binding.homeViewPager.currentItem = position
                    pagerAdapter?.fragments?.forEachIndexed { index, fragment ->
                        run {
                            (fragment as BaseFragment<*, *>).onVisibilityChanged(position == index)
                        }
                    }
                }
            }
        })
        if (startOnStaking) {
            binding.homeViewPager.setCurrentItem(0, false)
            startOnStaking = false
        } else {
            binding.homeViewPager.setCurrentItem(viewModel.currentPage, false)
        }

        // Titles follow the fragment order in the adapter list; any position outside 0 to 2 gets
        // an empty title.
        TabLayoutMediator(binding.homeTabLayout, binding.homeViewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getAppString(R.string.staking_guide_title)
                1 -> getAppString(R.string.merchant_list_title)
                2 -> getAppString(R.string.asset_status_title)
                else -> ""
            }
        }.attach()

        SharedStore.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // After the emitted retry action runs, whatever was queued in actionEvent before sign-up
        // runs too.
        viewModel.retryAction.observe(viewLifecycleOwner) {
            it?.invoke()
            runPendingAction()
        }

        // While logged in, each region emission reattaches the news observer and reloads referral
        // campaigns; otherwise the rank icon is hidden.
        viewModel.shoppingRegionCode.observe(viewLifecycleOwner) { regionCode ->
            if (SessionStore.instance.isLoggedIn) {
                // Logged in flows
                observeNewsList()
                loadRankIfLoggedIn()
            } else {
                binding.layoutToolbar.imgRank.isVisible = false
            }
        }
        // Signed-out sessions register this fragment as the view model's current fragment.
        if (!SessionStore.instance.isLoggedIn) {
            viewModel.currentFragment.value = this
        }
        // A non-empty migrationRegionCode on the loaded user starts the region migration flow in
        // the view model.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            if (!info?.migrationRegionCode.isNullOrEmpty()) {
                viewModel.updateRegionMigration(true, userInfo = info, languageCode = getString(R.string.language_code))
            }
        }
        // The emitted value is shown as the region name inside the migration dialog.
        viewModel.errorMessage3.observe(viewLifecycleOwner) {
            showMigrationRegionDialog(it)
        }
        // Each non-null value is used as a pager index and scrolled to with animation.
        viewModel.remainingSeconds.observe(viewLifecycleOwner) {
            it?.let {
                binding.homeViewPager.setCurrentItem(it, true)
            }
        }
        viewModel.referral.observe(viewLifecycleOwner) {
            if (SessionStore.instance.isLoggedIn) {
                // A null referral, or one with isCampaignAvailable false, hides the refer-and-earn
                // entry.
                binding.layoutToolbar.layoutReferEarn.isVisible = it?.isCampaignAvailable ?: false
                this.referral = it
            }
        }
        // These assignments trigger the shoppingRegionCode and currentUser observers registered
        // above, so they must come after the observe calls.
        viewModel.shoppingRegionCode.value = SessionStore.instance.token
        viewModel.currentUser.value = SessionStore.instance.userInfo

        observeNotifications()
        loadRankIfLoggedIn()
        fetchRemoteConfig()

        // A refresh resets the user icon to the plain, unbadged drawable before reloading the
        // region code.
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.layoutToolbar.imgUser.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user))
            viewModel.loadCurrentRegionCode()
        }

        viewModel.currentUser.observe(viewLifecycleOwner) {
            membershipRankUrl = it?.membershipRankWebviewUrl
            if (SessionStore.instance.isLoggedIn) {
                binding.layoutToolbar.imgRank.loadImageToggleVisibility(it?.memberRankIcon)
                binding.layoutToolbar.imgRank.visibility = View.VISIBLE
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                if (SessionStore.instance.isLoggedIn) {
                    // The wallet flag is flipped to true only when the stored value is exactly
                    // false; a null result from SharedStore.get leaves it untouched.
                    if (SessionStore.instance.userInfo?.isWalletConnected == true) {
                        navigationListener.setWalletConnectedState(true)
                        if (SharedStore.get("WAS_SHOWED_DIALOG_CONNECTED_WALLET", Boolean::class.java) == false) {
                            SharedStore.put("WAS_SHOWED_DIALOG_CONNECTED_WALLET", true)
                        }
                    }
                }
            }
        }
        // Only signed-out sessions load the region code directly at setup; otherwise it is loaded
        // when isRefreshing emits.
        if (!SessionStore.instance.isLoggedIn) {
            viewModel.loadCurrentRegionCode()
        }
    }

    /**
     * The button handlers are attached in the show listener, replacing the dialog's own button
     * handling: the button labelled common_no only dismisses, while the one labelled common_yes
     * dismisses and opens the shopping-region selector, whose chosen code goes to
     * updateRegionMigration.
     */
    fun showMigrationRegionDialog(migrationRegionName: String?) {
        try {
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.migration_shopping_region_title)
                    .setMessage(
                            getString(R.string.migration_shopping_region_message, migrationRegionName)
                    )
                    .setCancelable(false)
                    .setOnKeyListener { dialog, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss()
                        }
                        // Returning true consumes every key event, so back only dismisses and no
                        // other key reaches the dialog.
                        true
                    }
                    .setPositiveButton(R.string.common_no, null)
                    .setNegativeButton(R.string.common_yes, null)
                    .create()
                    .apply {
                        setOnShowListener {
                            val positiveButton = getButton(AlertDialog.BUTTON_POSITIVE)
                            val negativeButton = getButton(AlertDialog.BUTTON_NEGATIVE)
                            positiveButton.setOnClickListener { dismiss() }
                            negativeButton.setOnClickListener {
                                dismiss()
                                navigationListener.referralView.showRegionSelector(RegionType.SHOPPING_REGION) {
                                    viewModel.updateRegionMigration(regionCode = it.code, languageCode = getString(R.string.language_code))
                                }
                            }
                        }
                    }.show()
        } catch (e: Exception) {
        }
    }

    // Runs the action queued before sign-up, then replaces it with an empty one.
    fun runPendingAction() {
        // A null value means nothing was queued; once a queued action has run it is replaced with
        // a no-op, so later calls invoke nothing meaningful.
        val action = viewModel.actionEvent.value
        if (action != null) {
            action.invoke()
            viewModel.actionEvent.value = {}
        }
    }

    fun observeNotifications() {
        // Each emission of the flag reattaches the news observer and reloads the unread count and
        // the first news page.
        FlagStore.instance.flag.observe(viewLifecycleOwner) { newsState ->
            observeNewsList()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Becoming visible while signed out drops any queued action and registers this fragment as
        // the current one.
        if (visible && !SessionStore.instance.isLoggedIn) {
            viewModel.actionEvent.value = {}
            viewModel.currentFragment.value = this
        }
        try {
            // Visibility is passed only to the page now shown; get throws for an index outside the
            // list, and that exception is swallowed.
            val activeChildFragment = pagerAdapter?.fragments?.get(binding.homeViewPager.currentItem) as? BaseFragment<*, *>
            activeChildFragment?.onVisibilityChanged(visible)
        } catch (e: Exception) {
        }
    }

    fun refreshNotificationBadge() {
        viewModel.loadShoppingCampaign(getString(R.string.language_code))
        // A missing flag counts as false, so the badge shows only for a logged-in user with the
        // flag set to true; the same flag value is written to isLoggedIn.
        val hasNewNotification = SharedStore.get("NEW_NOTIFICATON", Boolean::class.java) ?: false
        val visible = SessionStore.instance.isLoggedIn && hasNewNotification
        val drawable = ContextCompat.getDrawable(requireContext(), if (visible) R.drawable.ic_user_badge else R.drawable.ic_user)
        binding.layoutToolbar.imgUser.setImageDrawable(drawable)
        viewModel.isLoggedIn.value = hasNewNotification
    }

    override fun onResumeAction() {
        super.onResumeAction()
        // Remote config is checked on every resume, so a newer published version blocks the app
        // even without a restart.
        fetchRemoteConfig()
        if (SessionStore.instance.isLoggedIn) {
            viewModel.loadUserInfo(appLanguage = getString(R.string.language_code))
            viewModel.loadShoppingCampaign(getString(R.string.language_code))
            observeNewsList()
        }
    }

    override fun onBackPressed(): Boolean {
        // Leaving home closes the whole activity instead of popping back to an earlier screen.
        requireActivity().finish()
        return false
    }

    fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        // The default equals the installed versionCode, so a failed fetch or a missing key
        // compares equal and shows no dialog; with 120 installed, a remote 121 shows it and 120
        // does not.
        remoteConfig.setDefaultsAsync(hashMapOf<String, Any>("lastVersion" to versionCode))
        remoteConfig.setConfigSettingsAsync(configSettings)

        // checkForceUpdate runs on every completion, successful or not, and then falls back to the
        // default or last activated value.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            checkForceUpdate()
        }
    }

    /**
     * The update button opens the store without dismissing, so the dialog stays up; back dismisses
     * it and finishes the activity.
     */
    fun checkForceUpdate() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            if (remoteConfig.getLong("lastVersion") > versionCode) {
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.remote_config_title)
                        .setMessage(R.string.remote_config_message)
                        .setCancelable(false)
                        .setOnKeyListener { dialog, keyCode, event ->
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss()
                                activity?.finish()
                            }
                            true
                        }
                        .setPositiveButton(getString(R.string.common_update).uppercase(), null)
                        .create().apply {
                            setOnShowListener {
                                val positiveButton = getButton(AlertDialog.BUTTON_POSITIVE)
                                positiveButton.setOnClickListener {
                                    openStore()
                                }
                            }
                        }.show()
            }
        } catch (e: Exception) {
        }
    }

    fun openStore() {
        try {
            // The market URI needs a store app to handle it; when starting it throws, the web
            // store page opens instead, and that second call is not guarded.
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${activity?.packageName}".toUri()))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=${activity?.packageName}".toUri()))
        }
    }

    fun observeNewsList() {
        // removeObservers drops every observer tied to this lifecycle owner, so repeated calls
        // leave exactly one count observer attached.
        newsViewModel.notPreviewedCountLiveData.removeObservers(viewLifecycleOwner)
        newsViewModel.notPreviewedCountLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only a positive count with a logged-in session shows the badge; the raw count is
                // stored and isLoggedIn receives whether it is above zero.
                val visible = SessionStore.instance.isLoggedIn && (it > 0)
                val drawable = ContextCompat.getDrawable(requireContext(), if (visible) R.drawable.ic_user_badge else R.drawable.ic_user)
                binding.layoutToolbar.imgUser.setImageDrawable(drawable)
                SharedStore.put("COUNT_NOTIFICATION", it)
                viewModel.isLoggedIn.value = (it > 0)
            }
        }
        newsViewModel.getCountNotPreviewed()
        newsViewModel.loadNewsPage(1)
    }

    fun loadRankIfLoggedIn() {
        // isAdded keeps campaign loading from running for a detached fragment, since observers and
        // setup both call this.
        if (SessionStore.instance.isLoggedIn && isAdded) {
            viewModel.loadReferralCampaigns()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled and the preference listener removed together with the view,
        // because the listener's callback touches binding and requireContext.
        viewModel.timer?.cancel()
        SharedStore.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
