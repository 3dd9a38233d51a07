/*
 * Exercises the news list, the notification permission prompt and push handling. What the screens
 * show is checked against what the server reports through the app's own NewsListRepository. Before
 * each test the token is cleared and a new user is signed up with a counter-based email, so each
 * test runs as a user of its own. Server-side checks build a repository from NetworkModule, block
 * on its flows with runBlocking and take the last emitted Resource as the answer. FirebaseServices
 * is driven directly with hand-built RemoteMessage bundles.
 */
package com.sg.melvono.home.newslist

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import app.common.SessionStore
import app.common.getCurrentFragment
import app.di.network.NetworkModule
import app.network.Resource
import app.repository.NewsListRepository
import com.google.firebase.messaging.RemoteMessage
import com.sg.melvono.MainActivity
import com.sg.melvono.firebase.FirebaseServices
import com.sg.melvono.home.StubUser
import com.sg.melvono.home.StubUser.top
import com.sg.melvono.home.StubUser.waitFor
import com.sg.melvono.home.newslist.notificationrequest.NotificationRequestModalFragment
import com.sg.melvono.home.shoppingwebview.sharescreen.ScreenshotShareGuideWebFragment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The news centre, the notification prompt and a push's notification against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewsListFragmentTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Incremented once per test, so every sign-up in the class uses a new address.
         */
        private var users = 0

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun pointAtServer() {
        System.setProperty("api.base.url", server.baseUrl())
        SessionStore.instance.clearToken()
        // This runs after the token is cleared, so the session in force is this new user's.
        StubUser.signUp(server, "news${++users}@example.com")
    }

    @After
    fun settle() = StubUser.settle()

    /**
     * Each call builds a fresh network chain from the same NetworkModule factories the app uses.
     */
    private fun repository() = NetworkModule.INSTANCE.run { NewsListRepository(createTransactionService(createRetrofit(createOkHttpClient()))) }

    /**
     * Collects the whole flow and keeps its last emission, cast to ResourceSuccess. If a loading
     * or error emission comes last, the cast throws and the test fails.
     */
    private fun unpreviewed() = runBlocking { (repository().getCountNotPreviewed().toList().last() as Resource.ResourceSuccess).data.result }

    /**
     * Asks for page 1 with 10 items. The !! calls fail the test if the result or its item list is
     * null.
     */
    private fun serverNews() = runBlocking { (repository().getNewsList(1, 10).toList().last() as Resource.ResourceSuccess).data.result!!.items!! }

    @Test
    fun centreListsTheServersNewsMarksThemPreviewedAndATappedOneRead() {
        val expected = serverNews()
        // Before the centre is opened, every item the server lists counts as not previewed.
        assertEquals(expected.size, unpreviewed())
        val activity = StubUser.launch()
        activity.showFragment(NewsListFragment())
        val centre = activity.top<NewsListFragment>()
        // Waits until the list has laid out one row per server item, which the tap on child 0
        // below needs.
        waitFor("the news rows") { centre.binding.rvNewsListtList.childCount == expected.size }
        assertEquals(expected.map { it.message }, centre.viewModel.uiState.value!!.newsLists!!.map { it.message })
        // Opening the centre is expected to mark every item previewed on the server, so this polls
        // the count back to 0.
        waitFor("everything previewed") { unpreviewed() == 0 }

        centre.binding.rvNewsListtList.getChildAt(0).performClick()
        // The read status is checked twice: first in the server's record, then in the row's UI
        // state.
        waitFor("the tapped item read") { serverNews().first().status == "read" }
        waitFor("the row shown read") { centre.viewModel.uiState.value!!.newsLists!!.first().status == "read" }
    }

    @Test
    fun notificationsOffPromptsToTurnThemOnAndMaybeLaterCloses() {
        // With notifications disabled on the shadow manager, opening the centre is expected to put
        // the prompt on top.
        shadowOf(notifications).setNotificationsEnabled(false)
        val activity = StubUser.launch()
        activity.showFragment(NewsListFragment())
        val prompt = activity.top<NotificationRequestModalFragment>()
        prompt.binding.tvMaybeLaterNoti.performClick()
        waitFor("the prompt closed") { activity.getCurrentFragment() !is NotificationRequestModalFragment }
    }

    @Test
    fun pushShowsANotificationWhoseTapOpensTheNewsAndItsLink() {
        // create() runs the service's onCreate before any message is delivered.
        val service = Robolectric.buildService(FirebaseServices::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            // Title and body go in the notification keys, while news_id and deep_link travel as
            // plain data entries.
            putString("gcm.notification.title", "Share and earn")
            putString("gcm.notification.body", "A new screenshot campaign started.")
            putString("news_id", "1")
            putString("deep_link", "socialgoodappnav://?screenName=screenshotCampaign&id=c9")
        }))
        // single() requires exactly one notification to have been posted.
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("Share and earn", posted.extras.getString(Notification.EXTRA_TITLE))

        // Launching with the intent saved in the notification's PendingIntent reproduces a tap on
        // it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        val guide = activity.top<ScreenshotShareGuideWebFragment>()
        val web = (guide.binding.contentLayout.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // The campaign id from the deep link must reach the guide URL. The language value after it
        // is not checked.
        assertTrue(shadowOf(web).lastLoadedUrl!!.contains("/screenshot/guide/main?campaign_id=c9&language="))
        // Backing out of the guide is expected to leave the news list on top.
        activity.onBackPressed()
        activity.top<NewsListFragment>()
        // The push's news item is marked read, as a tap on its row does.
        waitFor("news 1 read") { serverNews().single { it.id == 1 }.status == "read" }
    }

    @Test
    fun blankPushIsDropped() {
        val service = Robolectric.buildService(FirebaseServices::class.java).create().get()
        // With only news_id and no title or body, no notification may be posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("news_id", "1") }))
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
