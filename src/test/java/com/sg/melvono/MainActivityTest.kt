package com.sg.melvono

import android.os.Looper
import app.common.PreferencesStore
import com.google.android.material.tabs.TabLayout
import com.sg.melvono.home.main.HomeFragment
import com.socialgood_foundation.sg_app_android.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun startsOnHomeWithItsThreeTabs() {
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true) // the onboarding shows over Home on the first start only
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.merchant_list_title), tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }
}
