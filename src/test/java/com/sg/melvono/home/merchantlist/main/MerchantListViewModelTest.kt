package com.sg.melvono.home.merchantlist.main

import android.os.Looper
import app.base.AppComponent
import app.common.SessionStore
import com.sg.melvono.base.BaseApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J15: the merchant list's data for a region, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MerchantListViewModelTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun loadsTheRecommendedStoresProductsAndBannersOfTheRegion() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        val c = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val vm = MerchantListViewModel(c.merchantRepository(), c.userRepository(), c.productsRepository())
        vm.uiState.observeForever {}
        vm.loadRecommendMerchant(1, "JP")
        vm.loadProductsRecommended(1, "JP")
        vm.loadImageBanner("JP")
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && (vm.uiState.value!!.isLoading || vm.banners.value.isNullOrEmpty())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = vm.uiState.value!!
        // Only what is sold in Japan: the coffee beans' one store is not.
        assertEquals(setOf("Bluepeak Electronics", "Harbor Books", "Sunset Travel"), state.merchants.map { it.name }.toSet())
        assertEquals(setOf("Trail Running Shoes", "Noise-Cancelling Headphones", "Paperback Mystery Set", "Carry-on Suitcase"),
            state.products.map { it.name }.toSet())
        assertEquals(listOf("shopappnav://?screenName=referralCampaign", "https://shopapp.example/stakingGuide"),
            vm.banners.value!!.map { it.deepLinkBanner })
        assertEquals(false, state.isOffline)
    }
}
