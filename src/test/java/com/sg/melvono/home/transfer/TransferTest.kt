/*
 * Walks the SG withdrawal from MainActivity, against a StubServer. The path runs from the caution
 * page through the method list and the password prompt to the amount input, and then the
 * confirmation. Before starting the server, the class sets stub.server.purchase.approveSeconds to
 * 0 so that purchases are approved at once. Each test signs a user in and shops so that approved
 * SG exists, then opens the amount input through openAmountInput. confirmTwelve also connects a
 * wallet and enters 12 to reach the confirmation. The checks cover the server's limits, the amount
 * messages, the completion surviving a recreate with the sale recorded, and the guaranteed-value
 * quote.
 */
package com.sg.melvono.home.transfer

import android.os.Looper
import app.transfer.methodlist.TransferRuleType
import com.sg.melvono.auth.loginpassword.InputLoginPasswordFragment
import com.sg.melvono.home.aboutsellingsg.AboutSellingSgFragment
import com.sg.melvono.home.transfermethodlist.TransferMethodListFragment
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
import java.math.BigDecimal

/** Withdrawing SG as MainActivity opens the screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * The property is set before the server starts and cleared after it stops, so it holds for
         * this class's server only.
         */
        @BeforeClass @JvmStatic fun startServer() {
            System.setProperty("stub.server.purchase.approveSeconds", "0")
            server = StubServer.start(0)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            // Cleared after the stop, so servers of later test classes start without it.
            System.clearProperty("stub.server.purchase.approveSeconds")
        }
    }

    private val session = TransferSession(server)

    @Before
    fun pointAtServer() = session.pointAtServer()

    @After
    fun deliverPosts() = session.deliverPosts()

    /** From "Withdraw SG" through the caution dialog and the method list to the amount input of a started transfer. */
    private fun openAmountInput(type: TransferRuleType): TransferAmountInputFragment = session.run {
        val activity = start()
        // The entry point the "Withdraw SG" action takes.
        activity.homeView.openWithdraw()
        shown<AboutSellingSgFragment>(activity).binding.btnWithdraw.performClick()
        val methods = shown<TransferMethodListFragment>(activity)
        // The balance is requested, then awaited until balanceHistory is non-null, so the rows
        // hold the approved values before their layout is measured.
        methods.viewModel.refreshBalance()
        await { methods.balanceHistory }
        // Each row reads title, then amount (the market row hides its help icon).
        methods.binding.run { listOf(marketOption, usOption) }.forEach { assertTrue(it.titleText.width > 0 && it.amountText.left >= it.titleText.right) }
        (if (type == TransferRuleType.MARKET) methods.binding.marketOption else methods.binding.usOption).root.performClick()
        // The option asks for the password; the prompt closes and its token starts the transfer.
        shown<InputLoginPasswordFragment>(activity).binding.run {
            passwordInput.setText(PASSWORD)
            authenticateButton.performClick()
        }
        // The type argument is inferred from the return type, so this waits for a resumed
        // TransferAmountInputFragment that has a view.
        shown(activity)
    }

    /** A user with approved purchases and a connected wallet enters 12 and reaches the confirmation. */
    private fun confirmTwelve(email: String, type: TransferRuleType): RequestConfirmationFragment = session.run {
        signIn(email)
        shop(200)
        // The same address that the amount input must then offer as its destination.
        connectWallet("0x" + "ab".repeat(20))
        val input = openAmountInput(type)
        // The destination comes from the saved profile's wallet; await polls until toAddress is
        // set.
        assertEquals("0x" + "ab".repeat(20), await { input.viewModel.toAddress.value })
        input.enter("12")
        // Here the inferred type is RequestConfirmationFragment, reached only if 12 passes
        // validation.
        shown(input.requireActivity() as com.sg.melvono.MainActivity)
    }

    private fun TransferAmountInputFragment.enter(amount: String) {
        binding.edtSellingAmount.setText(amount)
        binding.btnConfirm.performClick()
        // Runs posted work, so a validation message or the next screen is in place before the
        // caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withdrawShowsTheApprovedValuesAndStartsAMarketTransfer() = session.run {
        signIn("methods@example.com")
        shop(200)
        val input = openAmountInput(TransferRuleType.MARKET)
        // The !! holds because the password token already started the transfer inside
        // openAmountInput.
        val start = input.viewModel.transferStart.value!!
        // The server's limits: 10 USD at least, up to the approved SG at the market rate.
        assertEquals(0, BigDecimal.TEN.compareTo(start.minAmount))
        assertTrue(start.maxMarketAmount!! > start.minAmount)
        assertEquals(input.getString(R.string.transfer_amount_input_market_value_transfer_title), input.binding.layoutToolbar.tvToolbarTitle.text.toString())
    }

    @Test
    fun amountBelowTheMinimumShowsItsMessage() = session.run {
        signIn("minimum@example.com")
        shop(200)
        val input = openAmountInput(TransferRuleType.MARKET)
        // 5 is below the server's minimum of 10 checked above, so the too-low message must show.
        input.enter("5")
        assertTrue(texts(input.requireActivity() as com.sg.melvono.MainActivity).contains(app.getString(R.string.error_message_transfer_amount_too_low)))
    }

    @Test
    fun yenAmountWithDecimalsShowsItsMessage() = session.run {
        // Sets JP as the region on the server before the profile is loaded, which gives a yen
        // transfer.
        signIn("yen@example.com", region = "JP")
        shop(100000)
        val input = openAmountInput(TransferRuleType.GUARANTEED_VALUE)
        // "1500.5" has a decimal, which the yen amount refuses.
        input.enter("1500.5")
        val shown = texts(input.requireActivity() as com.sg.melvono.MainActivity)
        // On failure, the assertion message lists every text on screen.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.error_message_transfer_amount_invalid_jpy)))
    }

    @Test
    fun confirmedTransferIsRecordedAndShowsInTheHistory() = session.run {
        val confirm = confirmTwelve("transfer@example.com", TransferRuleType.MARKET)
        val activity = confirm.requireActivity() as com.sg.melvono.MainActivity
        assertEquals(app.getString(R.string.common_transfer_now), confirm.binding.btnConfirmRequest.text.toString())
        assertEquals("0x" + "ab".repeat(20), confirm.binding.ercAddressValue.text.toString())
        confirm.binding.btnConfirmRequest.performClick()

        // The completion is a second RequestConfirmationFragment. The !== test skips the
        // confirmation instance, and view != null waits until the completion is created.
        val done = await { activity.supportFragmentManager.fragments.filterIsInstance<RequestConfirmationFragment>().firstOrNull { it !== confirm && it.view != null } }
        assertEquals(app.getString(R.string.transfer_completion_back_to_top), done.binding.btnConfirmRequest.text.toString())
        // Rebuilt by the system (a turn of the device), the completion offers no second transfer.
        val rebuilt = shown<RequestConfirmationFragment>(recreate())
        assertEquals(app.getString(R.string.transfer_completion_back_to_top), rebuilt.binding.btnConfirmRequest.text.toString())
        // The history must hold exactly one sale, as single() asserts next, and its fiat amount
        // must compare equal to 12.
        val history = success(component.userRepository().marketValueSalesHistory(1, 20)).result!!.items!!
        assertEquals(0, BigDecimal(12).compareTo(history.single().fiatAmount))
    }

    @Test
    fun guaranteedConfirmationShowsTheTokensReceivedBesideTheirValue() = session.run {
        val confirm = confirmTwelve("guaranteed@example.com", TransferRuleType.GUARANTEED_VALUE)
        // The quote comes from the view model's UI state; each !! fails the test if the quote has
        // not loaded.
        val quote = confirm.viewModel.uiState.value!!.responseTransferUSDTConfirmationLiveData!!
        // The amount in SG shown beside the value must be exactly the string the quote holds.
        assertEquals(quote.receiveAmountInSG, confirm.binding.guaranteedAmountInfo.receiveAmountValue.text.toString())
    }
}
