/*
 * Drives the transfer's destination screens on a MainActivity against a StubServer shared by the
 * class. These are choosing an exchange row, typing an address by hand, and getting an exchange's
 * deposit address once its sign-in comes back as an app link. Each test signs in through a
 * TransferSession, whose pointAtServer runs before every test and deliverPosts after it. Results
 * are read from the activity-scoped TransferAmountInputViewModel that the screens write to.
 * Waiting goes through session.await, which runs the main looper until a value appears, because
 * server replies arrive on other threads.
 */
package com.sg.melvono.home.transfer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.transfer.methodlist.TypeTransferToken
import com.sg.melvono.MainActivity
import com.sg.melvono.home.transfer.deposit.DepositAddressConfirmationFragment
import com.sg.melvono.model.ExchangeAccount
import com.socialgood_foundation.sg_app_android.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The transfer's destination: an exchange account, a typed address, an exchange's deposit address. */
@RunWith(RobolectricTestRunner::class)
class ExchangeAddressTest {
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

    /**
     * Scoped to the activity, so it is the same instance the destination screens of that activity
     * write their choice to.
     */
    private fun transfer(activity: MainActivity) = ViewModelProvider(activity)[TransferAmountInputViewModel::class.java]

    /**
     * The row may not be laid out yet, so await retries until a view holder exists at that
     * position. It throws AssertionError after 500 tries.
     */
    private fun RecyclerView.row(position: Int): View = session.await { findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun exchangeListOpensTheManualAddressWhichChecksForAnAddress() = session.run {
        signIn("manual@example.com")
        val activity = start()
        activity.showFragment(ExchangeAccountListFragment())
        val list = shown<ExchangeAccountListFragment>(activity)
        // Position 2, the third row, is the entry that opens the manual address screen.
        list.binding.exchangeList.row(2).performClick()

        val manual = shown<InputAddressManualFragment>(activity)
        // With the field empty, the tap shows the "enter your address" message instead of setting
        // an address.
        manual.binding.useAddressButton.performClick()
        // Lets the message reach the screen before texts() walks the views.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(activity).contains(app.getString(R.string.transfer_exchange_enter_your_address)))

        manual.binding.ercAddressInput.setText("0x" + "cd".repeat(20))
        // Without the pause, the second tap falls inside the button's 800 ms window and is
        // ignored. toAddress then stays null and await times out.
        Thread.sleep(900) // the button takes one tap in 800 ms (wall clock)
        manual.binding.useAddressButton.performClick()
        // await polls until toAddress is non-null, then compares it with the typed address.
        assertEquals("0x" + "cd".repeat(20), await { transfer(activity).toAddress.value })
    }

    @Test
    fun exchangeSignInGivesTheDepositAddressToUse() = session.run {
        signIn("deposit@example.com")
        val activity = start()
        transfer(activity).apply {
            // A started transfer, at market value (SG), to the first exchange of the list.
            transferStart.value = success(component.transfersRepository().startTransfer(passwordToken())).result
            tokenType.value = TypeTransferToken.MARKET
        }
        activity.showFragment(ExchangeAccountListFragment())
        // Row 0 is the first exchange of the list; its name is checked next.
        shown<ExchangeAccountListFragment>(activity).binding.exchangeList.row(0).performClick()
        // await returns the ExchangeAccount once the row's tap has stored it.
        assertEquals("Bitmart", await { transfer(activity).toAccount.value }.exchangeName)

        // This runs with the exchange not yet linked, so the unauthorized layout is expected
        // first.
        activity.showFragment(DepositAddressConfirmationFragment())
        val deposit = shown<DepositAddressConfirmationFragment>(activity)
        // Not linked yet: the exchange's sign-in is offered.
        await { deposit.binding.layoutDepositAddressUnauthorized.contentLayout.takeIf { it.visibility == View.VISIBLE } }
        // The exchange's sign-in comes back to the app with an authorization code.
        newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://com.example.wallet/auth?code=abc123")))
        // Polls until the authorized layout's address text starts with "0x", which happens only
        // after the redirect's code has been used. The captured value must end up as toAddress.
        val address = await { deposit.binding.layoutDepositAddressAuthorized.addressText.text.toString().takeIf { it.startsWith("0x") } }
        deposit.binding.layoutDepositAddressAuthorized.useThisAddressButton.performClick()
        // The address shown and the address handed on must be the same string.
        assertEquals(address, await { transfer(activity).toAddress.value })
    }

    @Test
    fun guaranteedValueAsksTheExchangeForUsdt() = session.run {
        signIn("usdt@example.com")
        val activity = start()
        val model = transfer(activity).apply {
            transferStart.value = success(component.transfersRepository().startTransfer(passwordToken())).result
            tokenType.value = TypeTransferToken.GUARANTEED_VALUE
            toAccount.value = ExchangeAccount(2, "", "", "P2PB2B", 0)
        }
        // A marker value: only the callback overwrites it, so seeing it unchanged proves the
        // callback never ran.
        var address: String? = "none"
        model.getDepositAddress("app://com.example.wallet/auth?code=x") { address = it.address }
        // The stand-in's P2PB2B takes SG only, so a USDT address is refused and nothing is handed on.
        await { model.isSubmitting.value?.takeIf { !it } }
        assertEquals("none", address)
    }

    @Test
    fun anExchangeWithoutANameStillShowsTheDepositNotice() = session.run {
        signIn("noname@example.com")
        val activity = start()
        // Only exchangeId is given, so every other field, the name included, keeps its default.
        transfer(activity).toAccount.value = ExchangeAccount(exchangeId = 2)
        activity.showFragment(DepositAddressConfirmationFragment())
        val card = shown<DepositAddressConfirmationFragment>(activity).binding.layoutDepositAddressUnauthorized
        // The stand-in refuses a nameless exchange, so the sign-in card stays, with the notice alone.
        await { transfer(activity).isSubmitting.value?.takeIf { !it && card.contentLayout.visibility == View.VISIBLE } }
        // The card's text must be the plain notice string, with nothing added for the missing
        // name.
        assertEquals(app.getString(R.string.transfer_exchange_socialgood), card.socialGoodText.text.toString())
    }
}
