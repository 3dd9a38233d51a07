/*
 * Shows one purchase as an Epoxy list. setupViews wires two view-model observers. Each stores its
 * value in a field and asks the list to rebuild, and buildRows reads those fields to make the
 * rows. Loading starts only after the observers and the builder exist, using whatever purchase
 * newInstance set. A purchase with a bonus triggers a second request, and its eligible-amount text
 * then replaces the bonus body on the card.
 */
package com.sg.melvono.home.userdetail.purchase.detail

import android.os.Bundle
import app.common.KeyValueLevel1Model
import app.common.formatBigDecimal
import app.common.formatCurrency
import app.common.formatLocalizedDate
import app.common.parseIsoUtc
import app.common.setToolbarTitleRes
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import app.ui.binding.PurchaseDetailBinding
import app.userdetail.purchase.models.AspMerchantOrderIdModel
import app.userdetail.purchase.models.ItemKeyValueBonusElementModel
import app.userdetail.purchase.models.PurchaseBonusModel
import com.sg.melvono.model.Purchase
import com.sg.melvono.model.ResponseEligibleAmount
import com.socialgood_foundation.sg_app_android.R
import java.math.BigDecimal

/**
 * One purchase (or bonus) of the shopping history: loaded again from the server by its id, with the
 * bonus rows and, for a bonus, the amount still needed to earn it.
 */
class PurchaseDetailFragment : Hilt_PurchaseDetailFragment<PurchaseDetailViewModel, PurchaseDetailBinding>() {

    override val bindingInflater = PurchaseDetailBinding::inflate

    override val viewModelClass = PurchaseDetailViewModel::class.java

    override val fragmentName: String
        get() = "ShoppingHistoryDetail"

    /** The purchase to show; the history row or a news link gives at least its id. */
    var purchase: Purchase? = null

    /**
     * Set by the eligible-amount observer; while it is null, the bonus card falls back to
     * bonusBody.
     */
    private var eligibleAmount: ResponseEligibleAmount? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.purchase_detail_title)
        // Each new detail replaces the field. Only isHaveBonus asks for the eligible amount, so a
        // plain purchase leaves eligibleAmount unset.
        viewModel.purchase.observe(viewLifecycleOwner) { detail ->
            purchase = detail
            if (detail.isHaveBonus) viewModel.getSignUpCampaignsEligibleAmount(detail)
            binding.recyclerView.requestModelBuild()
        }
        viewModel.eligibleAmount.observe(viewLifecycleOwner) {
            eligibleAmount = it
            binding.recyclerView.requestModelBuild()
        }
        // Registered before the load call, so a rebuild that runs before any purchase arrives adds
        // no models.
        binding.recyclerView.withModels { buildRows(this) }
        // Passes the purchase from newInstance, which may be null, along with the language code
        // string from resources.
        viewModel.loadPurchaseDetail(purchase, getString(R.string.language_code))
    }

    private fun buildRows(controller: com.airbnb.epoxy.EpoxyController) {
        val purchase = purchase ?: return
        SpaceModel().id("sp1").height(12).addTo(controller)
        HeaderModel().id("store").title(purchase.merchantName).addTo(controller)
        row("purchase number", getString(R.string.purchase_detail_number), purchase.purchaseNo).addTo(controller)
        row("date", getString(R.string.purchase_detail_date),
            purchase.dateDisplay?.parseIsoUtc().formatLocalizedDate()).addTo(controller)
        row("status", getString(R.string.common_status), purchase.statusText).maxLines2(purchase.statusColor).addTo(controller)
        // A null or blank order id skips both the title row, whose value is null, and the order-id
        // model below it.
        if (!purchase.aspMerchantOrderId.isNullOrBlank()) {
            row("order id title", getString(R.string.purchase_detail_order_id), null).addTo(controller)
            AspMerchantOrderIdModel().id("order id").setValueAspMerchantOrderId(purchase.aspMerchantOrderId).addTo(controller)
        }

        SpaceModel().id("sp2").height(12).addTo(controller)
        row("rate", getString(R.string.common_market_rate),
            getString(R.string.common_market_rate_data, purchase.sgRate.formatCurrency(purchase.currencyCode))).addTo(controller)
        row("basic reward", getString(R.string.purchase_detail_basic_reward), sg(purchase.basicMiningSgAmount)).addTo(controller)
        // bonusDetail wins, and specialBonusDetail is used only when it is null. The same choice
        // drives the reward row's FAQ link and the bonus card.
        val bonusDetail = purchase.bonusDetail ?: purchase.specialBonusDetail
        // Only a positive amount shows the row. For 0.5, signum is 1. For 0, a negative value or
        // null (the safe call gives null), the row is hidden. The FAQ icon shows only when the
        // chosen detail has a link URL.
        if (purchase.bonusMiningSgAmount?.signum() == 1) {
            ItemKeyValueBonusElementModel().id("bonus reward")
                .setValueKey(getString(R.string.purchase_detail_bonus_reward))
                .setValueValue(sg(purchase.bonusMiningSgAmount))
                .setNeedShowFaq(bonusDetail?.bonusLinkUrl != null)
                .setBonusLinkText(bonusDetail?.bonusLinkText)
                .setFaqClickListener { openBonusLink(bonusDetail?.bonusLinkText, bonusDetail?.bonusLinkUrl) }
                .addTo(controller)
        }
        row("total reward", getString(R.string.purchase_detail_total_reward), sg(purchase.totalMiningSgAmount))
            .maxLines2(resources.getColor(R.color.blue_3, null)).addTo(controller)

        // This does not depend on the amount check above: a bonus flag with a detail shows the
        // card even when bonusMiningSgAmount is zero.
        if (purchase.isHaveBonus && bonusDetail != null) {
            SpaceModel().id("sp3").height(12).addTo(controller)
            PurchaseBonusModel().id("bonus")
                .setBonusTitle(bonusDetail.bonusTitle)
                .setEligibleAmountText(eligibleAmount?.eligibleAmountText ?: bonusDetail.bonusBody)
                .setBonusLinkText(bonusDetail.bonusLinkText)
                .setBonusLinkClickListener { openBonusLink(bonusDetail.bonusLinkText, bonusDetail.bonusLinkUrl) }
                .addTo(controller)
        }
    }

    private fun row(id: String, title: String, value: String?): KeyValueLevel1Model =
        KeyValueLevel1Model().id(id).title(title).subtitle(value).visible(false)

    /**
     * Null in gives null out; otherwise the formatted amount fills the common_sg_data string.
     */
    private fun sg(amount: BigDecimal?): String? = amount?.let { getString(R.string.common_sg_data, it.formatBigDecimal()) }

    /**
     * Without a URL nothing opens; a null title becomes an empty string.
     */
    private fun openBonusLink(title: String?, url: String?) {
        url?.let { navigationListener.webView.openWebView(title.orEmpty(), it) }
    }

    companion object {
        /**
         * Sets the field directly; setupViews later hands it to the load call.
         */
        fun newInstance(purchase: Purchase) = PurchaseDetailFragment().also { it.purchase = purchase }
    }
}
