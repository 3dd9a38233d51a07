package com.sg.melvono.home.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import app.common.SessionStore
import com.google.gson.JsonObject
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.nv.NetverifySDK
import com.sg.melvono.network.ApiResult
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The identity check on the SDK stand-in: credentials from the server, the scan reference back to it. */
@RunWith(RobolectricTestRunner::class)
class NetverifyTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val session = TransferSession(server)

    @Before
    fun pointAtServer() = session.pointAtServer()

    @After
    fun deliverPosts() = session.deliverPosts()

    @Test
    fun scanReferenceOfTheSdkIsRecordedAndThePendingDialogShows() = session.run {
        signIn("identity@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        activity.showFragment(NetverifyFragment().apply { arguments = bundleOf("KEY_DATACENTER" to IxrerexDataCenter.EU) })
        val screen = shown<NetverifyFragment>(activity)
        screen.binding.btnStart.performClick()

        // The SDK is started with the server's credentials; the stand-in's intent has no activity behind it.
        val started = await { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(NetverifySDK.ACTION_VERIFY, started.intent.action)
        assertEquals(IxrerexDataCenter.EU, started.intent.getSerializableExtra("dataCenter"))
        // What the SDK's activity would hand back after the document scan and the selfie.
        screen.onActivityResult(NetverifySDK.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra(NetverifySDK.EXTRA_SCAN_REFERENCE, "scan-0042"))

        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.startsWith("We received your documents"))
        // A second scan is refused while the first is checked.
        val again = runBlocking { component.ixrerexRepository().finishIxrerex("Bearer " + SessionStore.instance.token, JsonObject().apply { addProperty("scanReference", "scan-0043") }).toList().last() }
        assertEquals("5005", ((again as ApiResult.Failure).error).message)
    }

    @Test
    fun aFirstStartAsksForTheCameraAndAStartThatLaunchesNothingCanBeRetried() = session.run {
        val activity = start()
        activity.showFragment(NetverifyFragment().apply { arguments = bundleOf("KEY_DATACENTER" to IxrerexDataCenter.EU) })
        val screen = shown<NetverifyFragment>(activity)
        screen.binding.btnStart.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // Signed out, the credentials can't be fetched: the button is enabled again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Thread.sleep(900) // past the button's debounce
        screen.binding.btnStart.performClick()
        assertFalse(screen.binding.btnStart.isEnabled)
        await { screen.binding.btnStart.isEnabled.takeIf { it } }

        // A screen rebuilt while the SDK ran started none itself, and still takes its result.
        screen.onActivityResult(NetverifySDK.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertTrue(screen.binding.btnStart.isEnabled)
    }
}
