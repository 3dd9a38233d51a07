/*
 * Shows the details of one market-value sale as a read-only list. The fragment inflates its
 * binding through Inflater and sets the toolbar title. setupViews then hands the list's model
 * builder a fixed sequence of spacer, header and key/value rows, all filled from the `sales`
 * property. `sales` has to be assigned before setupViews runs. Otherwise every row reads null
 * through safe calls, the address row shows "--" and the exchange row is left out.
 */
package com.sg.melvono.home.userdetail.marketvaluesaleshistory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.sg.melvono.base.BaseFragment
import app.common.KeyValueLevel1Model
import app.common.KeyValueLevel2Model
import app.common.formatBigDecimal
import app.common.formatCurrency
import app.common.formatLocalizedDate
import app.common.getAppString
import app.common.parseIsoUtc
import app.common.setToolbarTitleRes
import app.ui.binding.MarketValueSalesDetailBinding as FragmentMarketValueSalesDetailBinding
import com.sg.melvono.model.MarketValueSales
import app.home.merchantlist.items.HeaderModel
import app.home.merchantlist.items.SpaceModel
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation makes Hilt generate the Hilt_MarketValueDetailFragment superclass, and that
 * superclass is where the view model and binding type arguments are given.
 */
@AndroidEntryPoint
class MarketValueDetailFragment
    : Hilt_MarketValueDetailFragment<MarketValueDetailViewModel, FragmentMarketValueSalesDetailBinding>() {

    // Inflates this screen's view binding.
    object Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketValueSalesDetailBinding {
        /**
         * Passes all three arguments to the binding's static inflate unchanged, so the caller
         * decides whether the view is attached to the container.
         */
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentMarketValueSalesDetailBinding {
            return FragmentMarketValueSalesDetailBinding.inflate(inflater, container, attachToParent)
        }
    }

    // Returns the single Inflater object on every access, so no new function instance is made each
    // time.
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketValueSalesDetailBinding
        get() = Inflater

    // A fixed string handed to the base fragment. It does not match the class name, so search for
    // "MarketTransferHistoryDetail" and not for the class name.
    override val fragmentName: String get() = "MarketTransferHistoryDetail"

    // Must be the same class as the first type argument of the superclass.
    override val viewModelClass: Class<MarketValueDetailViewModel> get() {
        return MarketValueDetailViewModel::class.java
    }

    // Reads `sales` only while the model builder runs, so a later assignment to `sales` shows
    // nothing until the models are built again.
    override fun setupViews(savedInstanceState: Bundle?) {
        val toolbar = binding.layoutToolbar.toolbar
        toolbar.setToolbarTitleRes(R.string.transfer_history_detail_title)

        // Rows appear in the order of the add calls, and each string id tells one row apart from
        // the others.
        binding.rvMarketValueHistoryDetail.withModels {

            // A 12-high spacer that opens the destination section; "sp2" does the same before the
            // amount section.
            add(SpaceModel().apply {
                id("sp1")
                height(12)
            })

            add(HeaderModel().apply {
                id("Destination")
                title(getString(R.string.common_erc_20_address_short))
            })

            // The address row is always added. A null sales, a null address or a blank address
            // such as "  " all show "--".
            add(KeyValueLevel1Model().apply {
                id("erc_20_address")
                title(getString(R.string.common_erc_20_address))
                subtitle(
                    if (sales?.address.isNullOrBlank()) {
                        "--"
                    } else {
                        sales?.address
                    }
                )
                colorRes(10)
                marginRes(2)
                showTitle(true)
                isVisible(false)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            // isNullOrBlank is true when sales is null, so a missing record or an empty exchange
            // name leaves out the whole row and not just its text.
            if (!sales?.exchangeName.isNullOrBlank()) {
                add(KeyValueLevel1Model().apply {
                    id("exchange_name")
                    title(getString(R.string.transfer_exchange_exchange_name))
                    subtitle(sales?.exchangeName)
                    isVisible(false)
                    marginRes(2)
                    iconRes(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_normal
                        )
                    )
                    maxLines(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_normal
                        )
                    )
                })
            }

            add(KeyValueLevel1Model().apply {
                id("request_date")
                title(getString(R.string.transfer_history_detail_request_field_label))
                // dateDisplay is parsed as an ISO UTC timestamp and then formatted for the locale.
                // When sales or dateDisplay is null, the safe call gives null to
                // formatLocalizedDate.
                subtitle(
                    sales?.dateDisplay?.parseIsoUtc().formatLocalizedDate()
                )
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            add(KeyValueLevel1Model().apply {
                id("Status")
                title(getString(R.string.common_status))
                // The raw status text is capitalized for display, so "pending" shows as "Pending".
                // A null status gives a null subtitle.
                subtitle(sales?.status?.capitalize())
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                // statusColorHex is passed to ContextCompat.getColor as a resource id, and
                // R.color.text_normal is used when it is null.
                maxLines(
                    ContextCompat.getColor(
                        requireContext(),
                        sales?.statusColorHex
                            ?: R.color.text_normal
                    )
                )
            })

            add(KeyValueLevel1Model().apply {
                id("ID")
                title(getString(R.string.common_social_good_transaction_id))
                subtitle(sales?.transferNo)
                isVisible(false)
                colorRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            add(SpaceModel().apply {
                id("sp2")
                height(12)
            })

            add(HeaderModel().apply {
                id("Amount")
                title(getString(R.string.common_transfer_amount_short))
            })

            // The subtitle is a fixed string resource that does not depend on sales.
            add(KeyValueLevel1Model().apply {
                id("rate_used")
                title(getString(R.string.common_rate_used))
                subtitle(getString(R.string.common_market_value))
                isVisible(false)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.blue_3))
            })


            // currencyCode is put into the title template, so with "USD" the label names USD. The
            // value can be null when sales is null.
            add(KeyValueLevel1Model().apply {
                id("withdrawal_amount_in")
                title(
                    resources.getString(
                        R.string.common_transfer_amount_in_fiat,
                        sales?.currencyCode
                    )
                )
                // fiatAmount and currencyCode both come from sales and may both be null when the
                // formatter gets them.
                subtitle(sales?.fiatAmount.formatCurrency(sales?.currencyCode))
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            // The two-level rows set a key and a value instead of a title and subtitle, and they
            // get none of the colour or margin calls.
            add(KeyValueLevel2Model().apply {
                id("Amount To Receive in fiat")
                key(
                    resources.getString(
                        R.string.common_transfer_amount_receive_in_fiat,
                        sales?.currencyCode
                    )
                )
                // Uses the same currency code as the title above, so the label and the amount
                // always name one currency.
                value(sales?.receiveAmountInFiat.formatCurrency(sales?.currencyCode))
            })

            // Resolves its key with getAppString and not the fragment's getString.
            add(KeyValueLevel2Model().apply {
                id("Network fee")
                key(getAppString(R.string.common_network_fee))
                value(sales?.networkFeeAmount.formatCurrency(sales?.currencyCode))
            })

            add(KeyValueLevel1Model().apply {
                id("Amount to Receive in SG")
                title(getString(R.string.common_transfer_amount_in_sg))
                // sgAmount goes through formatBigDecimal before being placed in the common_sg_data
                // template. A null sales or sgAmount gives null as the format argument.
                subtitle(
                    getString(
                        R.string.common_sg_data,
                        sales?.sgAmount?.formatBigDecimal(),
                    )
                )
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            add(KeyValueLevel1Model().apply {
                id("market_rate")
                title(getString(R.string.common_market_rate))
                // The rate is formatted as a currency amount in the sale's currency and then
                // wrapped in the common_market_rate_data template.
                subtitle(
                    getString(
                        R.string.common_market_rate_data,
                        sales?.sgRate.formatCurrency(sales?.currencyCode),
                    )
                )
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.text_normal))
            })

            add(KeyValueLevel1Model().apply {
                id("amount to Receive")
                title(getString(R.string.common_transfer_amount_receive))
                // receiveAmountInSG is shown as it is, with no number formatting or template,
                // unlike the other amount rows.
                subtitle(
                    sales?.receiveAmountInSG
                )
                isVisible(false)
                marginRes(2)
                iconRes(ContextCompat.getColor(requireContext(), R.color.text_normal))
                maxLines(ContextCompat.getColor(requireContext(), R.color.blue_3))
            })
        }

    }

    // Sales record shown on this screen.
    var sales: MarketValueSales? = null

}
