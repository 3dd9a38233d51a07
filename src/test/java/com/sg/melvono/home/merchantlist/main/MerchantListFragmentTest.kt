/*
 * Drives MainActivity under Robolectric against one StubServer per class, checking the merchant
 * list fragment that HomeFragment holds. Each test first resets the API base URL property and the
 * session token in pointAtServer. It then builds the activity, either through home() or directly,
 * and polls with idleUntil, which drains the main looper every 20 ms until a condition holds or
 * ten seconds pass. Assertions read the view model's uiState and banners, the Epoxy carousel
 * nested at list position 2, and the home view pager or the current fragment. StubUser.settle runs
 * after every test.
 */
package com.sg.melvono.home.merchantlist.main

import android.os.Looper
import android.view.View
import app.TestSession
import app.common.getCurrentFragment
import app.common.PreferencesStore
import app.common.SessionStore
import app.home.merchantlist.items.ImageBannerModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyViewHolder
import com.sg.melvono.MainActivity
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.main.HomeFragment
import com.sg.melvono.home.merchantlist.merchantdetail.MerchantDetailFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The merchant list, its banners and its campaign strip, as MainActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class MerchantListFragmentTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * The server is shared by every test in the class, and tests reach it through baseUrl()
         * rather than a fixed address.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun pointAtServer() {
        // This is set before any activity is built in a test, so whatever reads this property
        // during setup sees this server's address.
        System.setProperty("api.base.url", server.baseUrl())
        // Each test starts signed out, so a session from an earlier test cannot carry over.
        SessionStore.instance.clearToken()
    }

    /**
     * Polls done() for up to 10 000 ms. Each round runs the tasks queued on the main looper and
     * then sleeps 20 ms so background work can post more. On timeout it returns silently, so the
     * assertion that follows is what reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds and fully starts a MainActivity, waits until a HomeFragment is attached, and returns
     * it. single() throws if there is none or more than one.
     */
    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** Lets the app's requests in flight answer here, not in the next test. */
    @After
    fun settle() = StubUser.settle()

    @Test
    fun homeListsTheStoresAndProductsOfTheUsersRegion() {
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true)
        TestSession.signIn(server, "japan@example.com", region = "JP")
        val list = home().merchantListFragment
        // Only what is sold in Japan: the coffee beans' one store is not.
        val stores = setOf("Bluepeak Electronics", "Harbor Books", "Sunset Travel")
        // Waits for the exact set of names rather than any non-empty list, so a load with
        // different stores cannot end the wait. The set comparison also ignores order and
        // duplicates.
        idleUntil { list.viewModel.uiState.value?.merchants?.map { it.name }?.toSet() == stores }
        val state = list.viewModel.uiState.value!!
        assertEquals(stores, state.merchants.map { it.name }.toSet())
        assertEquals(setOf("Trail Running Shoes", "Noise-Cancelling Headphones", "Paperback Mystery Set", "Carry-on Suitcase"),
            state.products.map { it.name }.toSet())
        assertEquals(false, state.isOffline)
    }

    @Test
    fun stakingGuideBannerOpensTheStakingTab() {
        val home = home()
        val list = home.merchantListFragment
        // The device's region (US) is looked up and its banners loaded first.
        idleUntil { list.viewModel.banners.value.orEmpty().any { it.id == 2 } }
        // Before any banner is tapped, the pager sits on page 1. The tap at the end is expected to
        // move it to page 0.
        assertEquals(1, home.binding.homeViewPager.currentItem)
        // The banners of a region where the staking guide banner runs.
        PreferencesStore.put("CURRENT_REGION_CODE", "DE")
        // Re-reads the region code just stored, and the wait below expects banner id 3 to arrive
        // afterwards.
        list.loadRegionCodeFromPrefs()
        idleUntil { list.viewModel.banners.value!!.any { it.id == 3 } }
        // The carousel shows them once rebuilt: its second banner is then the guide.
        fun guide() = ((list.binding.rvMerchantList.findViewHolderForAdapterPosition(2)?.itemView as? Carousel)
            ?.findViewHolderForAdapterPosition(1) as? EpoxyViewHolder)?.takeIf { (it.model as? ImageBannerModel)?.banner?.id == 3 }
        idleUntil { guide() != null }
        guide()!!.itemView.performClick()
        // One more idle lets the work posted by the click run before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, home.binding.homeViewPager.currentItem)
    }

    @Test
    fun storeBannerOpensThatStoresDetail() {
        // Unlike home(), this keeps the ActivityController, which is needed later to deliver a new
        // intent to the same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The HomeFragment is looked up straight after setup with no wait, so it must already be
        // attached by then.
        val list = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().merchantListFragment
        // The banners of the device's region (US), with the store link.
        idleUntil { list.viewModel.banners.value.orEmpty().any { it.id == 2 } }
        // Banner data arriving does not mean the carousel is bound, so this second wait is needed
        // before position 2 is cast.
        idleUntil { list.binding.rvMerchantList.findViewHolderForAdapterPosition(2)?.itemView is Carousel }
        (list.binding.rvMerchantList.findViewHolderForAdapterPosition(2)!!.itemView as Carousel).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Android hands the app's own link (shopappnav://?screenName=merchantDetail&id=1) to the running activity.
        controller.newIntent(shadowOf(controller.get().application).nextStartedActivity)
        idleUntil { controller.get().getCurrentFragment() is MerchantDetailFragment }
        // Id 1 is the merchant id carried by the link of the banner clicked above.
        assertEquals(1, (controller.get().getCurrentFragment() as MerchantDetailFragment).merchant?.id)
    }

    @Test
    fun newMemberSeesTheCampaignStrip() {
        // Signing in before home() means the first screen load already has the member session.
        TestSession.signIn(server, "member@example.com")
        val home = home()
        val strip = home.merchantListFragment.binding.layoutCampaign
        // Waits for both visibility and text, since the strip can become visible before its text
        // is filled.
        idleUntil { strip.root.visibility == View.VISIBLE && strip.tvEarnBonus.text.isNotEmpty() }
        assertEquals(View.VISIBLE, strip.root.visibility)
        assertTrue(strip.tvEarnBonus.text.toString(), strip.tvEarnBonus.text.startsWith("New member boost: +50%"))
        // trim() drops trailing whitespace before the text is compared with the learn-more string
        // resource.
        assertTrue(strip.tvEarnBonus.text.toString().trim().endsWith(home.getString(com.socialgood_foundation.sg_app_android.R.string.screenshot_campaign_learn_more)))
    }
}
