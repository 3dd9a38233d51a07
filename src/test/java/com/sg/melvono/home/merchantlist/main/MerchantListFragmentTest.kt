package com.sg.melvono.home.merchantlist.main

import android.os.Looper
import android.view.View
import app.base.AppComponent
import app.common.Crypto
import app.common.PreferencesStore
import app.common.SessionStore
import app.network.Resource
import com.airbnb.epoxy.Carousel
import com.google.gson.JsonObject
import com.sg.melvono.MainActivity
import com.sg.melvono.base.BaseApplication
import com.sg.melvono.home.main.HomeFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J16 and J17: the banners and the campaign strip of the merchant list, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class MerchantListFragmentTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun <T> result(flow: Flow<Resource<T>>): T = runBlocking { (flow.toList().last() as Resource.ResourceSuccess).data }

    private fun body(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { addProperty(it.first, it.second) } }

    @Test
    fun stakingGuideBannerOpensTheStakingTab() {
        val home = home()
        val list = home.merchantListFragment
        idleUntil { list.viewModel.banners.value!!.isNotEmpty() }
        assertEquals(1, home.binding.homeViewPager.currentItem)
        // The banners of a region where the staking guide banner runs.
        PreferencesStore.put("CURRENT_REGION_CODE", "DE")
        list.loadRegionCodeFromPrefs()
        idleUntil { list.viewModel.banners.value!!.any { it.id == 3 } }
        idleUntil { list.binding.rvMerchantList.findViewHolderForAdapterPosition(2)?.itemView is Carousel }
        val carousel = list.binding.rvMerchantList.findViewHolderForAdapterPosition(2)!!.itemView as Carousel
        carousel.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, home.binding.homeViewPager.currentItem)
    }

    @Test
    fun newMemberSeesTheCampaignStrip() {
        val app = RuntimeEnvironment.getApplication()
        val repo = ((app as BaseApplication).generatedComponent() as AppComponent).userRepository()
        val password = Crypto.encrypt(app, "Member123")
        val token = result(repo.registerUser(body("email" to "member@example.com", "password" to password))).result!!.emailAddressVerificationToken
        val code = server.lastCode("member@example.com")
        val activation = result(repo.verifyEmail(body("token" to token, "verificationCode" to code))).result!!.emailAddressActivationToken
        result(repo.activeUser(body("emailAddressActivationToken" to activation)))
        SessionStore.instance.saveToken(result(repo.login(body("email" to "member@example.com", "password" to password))).result!!.accessToken, false)

        val strip = home().merchantListFragment.binding.layoutCampaign
        idleUntil { strip.root.visibility == View.VISIBLE && strip.tvEarnBonus.text.isNotEmpty() }
        assertEquals(View.VISIBLE, strip.root.visibility)
        assertTrue(strip.tvEarnBonus.text.toString(), strip.tvEarnBonus.text.startsWith("New member boost: +50%"))
        assertTrue(strip.tvEarnBonus.text.toString().trim().endsWith(app.getString(com.socialgood_foundation.sg_app_android.R.string.screenshot_campaign_learn_more)))
    }
}
