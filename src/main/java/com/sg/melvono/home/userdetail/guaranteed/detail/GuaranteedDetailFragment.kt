/*
 * Shows a read-only detail screen for one guaranteed-value sale by rebuilding a list of row models
 * in setupViews from the nullable sales property. The rows fall into two groups, each under a
 * header and a spacer. The first gives the address, an optional exchange name, the request date,
 * the status and the transaction ID. The second gives the rate label, the fiat deduction, the
 * receive amount, the network fee, the SG amount and the final receive amount. Models read sales
 * only when the list is built, and assigning sales does not ask the list to rebuild.
 */
package com.sg.melvono.home.userdetail.guaranteed.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.KeyValueLevel1Model
import app.common.KeyValueLevel2Model
import app.common.formatBigDecimal
import app.common.formatCurrency
import app.common.formatLocalizedDate
import app.common.getAppString
import app.common.getFormattedAppString
import app.common.parseIsoUtc
import app.common.setToolbarTitleRes
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import app.ui.binding.FragmentGuaranteedDetailBinding
import com.sg.melvono.model.GuaranteedValueSales
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuaranteedDetailFragment : Hilt_GuaranteedDetailFragment<FragmentGuaranteedDetailBinding, GuaranteedDetailViewModel>() {
    override val fragmentName = "GuaranteedTransferHistoryDetail"
    override val viewModelClass = GuaranteedDetailViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuaranteedDetailBinding
        get() = FragmentGuaranteedDetailBinding::inflate
    /**
     * Every row reads this through safe calls, so a null sale still builds the full list with
     * empty or placeholder values rather than throwing.
     */
    var sales: GuaranteedValueSales? = null
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.layoutToolbar.toolbar.setToolbarTitleRes(R.string.transfer_history_detail_title)

        // Rows appear in the order they are added here; each id string should stay unique within
        // one build, since Epoxy uses ids to tell models apart.
        binding.recyclerView.withModels {
            SpaceModel().id("sp1").height(12).addTo(this)

            HeaderModel().id("Exchange")
                .title(getString(R.string.common_erc_20_address_short))
                .addTo(this)

            // This row is always shown: a null, empty or whitespace-only address such as "  "
            // fails the isNullOrBlank check and shows "--" instead.
            KeyValueLevel1Model().id("erc_20_address")
                .title(getString(R.string.common_erc_20_address))
                .subtitle(if (!sales?.address.isNullOrBlank()) sales?.address else "--")
                .colorRes(10)
                .showTitle(true)
                .marginRes(2)
                .visible(false)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .addTo(this)

            // Unlike the address, a blank or missing exchange name drops the whole row instead of
            // showing a placeholder.
            if (!sales?.exchangeName.isNullOrBlank()) {
                KeyValueLevel1Model().id("exchange_name")
                    .title(getString(R.string.transfer_exchange_exchange_name))
                    .subtitle(sales?.exchangeName).marginRes(2).visible(false)
                    .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                    .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                    .addTo(this)
            }

            // The date string is parsed as ISO UTC and then shown in the device's localized
            // format; a missing date reaches formatLocalizedDate as null, because that extension
            // takes a nullable receiver.
            KeyValueLevel1Model().id("request_date")
                .title(getString(R.string.transfer_history_detail_request_field_label))
                .subtitle(sales?.dateDisplay?.parseIsoUtc().formatLocalizedDate())
                .visible(false)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .addTo(this)

            // The status colour comes from statusColorHex resolved through getColor, falling back
            // to text_normal when the sale has none.
            KeyValueLevel1Model().id("Status")
                .title(getString(R.string.common_status))
                .subtitle(sales?.status?.capitalize()).visible(false)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), sales?.statusColorHex ?: R.color.text_normal))
                .addTo(this)

            KeyValueLevel1Model().id("ID")
                .title(getString(R.string.common_social_good_transaction_id))
                .subtitle(sales?.transferNo).visible(false)
                .colorRes(2)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .addTo(this)

            SpaceModel().id("sp2").height(12).addTo(this)

            HeaderModel().id("Amount")
                .title(getString(R.string.common_transfer_amount_short))
                .addTo(this)

            // The subtitle is a fixed string resource, not a value from the sale, so this row
            // reads the same for every sale.
            KeyValueLevel1Model().id("rate_used")
                .title(getString(R.string.common_rate_used))
                .subtitle(getString(R.string.common_guaranteed_value))
                .visible(false)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.orange))
                .addTo(this)

            // The currency code is used twice: in the title text and as the currency for
            // formatting the fiat amount.
            KeyValueLevel1Model().id("Balance Deduction")
                .title(getFormattedAppString(R.string.common_transfer_amount_in_fiat, sales?.currencyCode))
                .subtitle(sales?.fiatAmount.formatCurrency(sales?.currencyCode)).visible(false).marginRes(2)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .addTo(this)

            // The safe call here means a missing amount gives a null value instead of calling
            // formatCurrency, while the row at 125 passes the same nullable amount straight into
            // formatCurrency.
            KeyValueLevel2Model().id("Amount to receive in currency")
                .key(getFormattedAppString(
                    R.string.common_transfer_amount_receive_in_fiat, sales?.currencyCode))
                .value(sales?.receiveAmountInFiat?.formatCurrency(sales?.currencyCode))
                .addTo(this)

            // The fee is formatted in the sale's fiat currency code, the same as the amounts
            // around it.
            KeyValueLevel2Model().id("Network fee")
                .key(getAppString(R.string.common_network_fee))
                .value(sales?.networkFeeAmount?.formatCurrency(sales?.currencyCode))
                .addTo(this)

            // The SG amount is formatted with formatBigDecimal and then inserted into the
            // common_sg_data string as its format argument.
            KeyValueLevel1Model().id("Amount to receive in SG")
                .title(getAppString(R.string.common_transfer_amount_in_sg))
                .subtitle(getString(R.string.common_sg_data, sales?.sgAmount?.formatBigDecimal()))
                .visible(false)
                .marginRes(2)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .addTo(this)

            // This last row repeats receiveAmountInFiat from the row at 105 but uses the orange
            // colour.
            KeyValueLevel1Model().id("Amount to Receive")
                .title(getAppString(R.string.common_transfer_amount_receive))
                .subtitle(sales?.receiveAmountInFiat.formatCurrency(sales?.currencyCode)).visible(false).marginRes(2)
                .iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                .maxLines2(ContextCompat.getColor(requireContext(), R.color.orange))
                .paddingRes(R.font.roboto_medium)
                .addTo(this)
        }
    }
}
