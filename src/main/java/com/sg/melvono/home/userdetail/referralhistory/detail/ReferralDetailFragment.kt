/*
 * Shows one referral campaign's details: toolbar title, period, total awarded amount, pending and
 * approved bonus counts and FAQ text, plus a FAQ link that opens a web view. Every value comes
 * from the campaign property, read once in setupViews, so it has to be assigned before the views
 * are set up.
 */
package com.sg.melvono.home.userdetail.referralhistory.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.common.DebouncedClickListener
import app.common.formatBigDecimal
import app.common.setToolbarTitleRes
import app.ui.binding.FragmentReferralHistoryDetailBinding
import com.sg.melvono.model.ReferralCampaign
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralDetailFragment : Hilt_ReferralDetailFragment<ReferralDetailViewModel, FragmentReferralHistoryDetailBinding>() {

    /**
     * Inflater reference handed to the base class to create the view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferralHistoryDetailBinding =
        FragmentReferralHistoryDetailBinding::inflate

    override val viewModelClass: Class<ReferralDetailViewModel> = ReferralDetailViewModel::class.java

    /**
     * No campaign arrives through arguments here; callers assign this property directly.
     */
    var campaign: ReferralCampaign? = null

    override fun setupViews(savedInstanceState: Bundle?) {

        binding.apply {

            layoutToolbar.toolbar.setToolbarTitleRes(R.string.referral_history_detail_title)

            // Title uses bold Roboto, while the awarded amount further down uses the medium Roboto
            // face.
            title.setTypeface(Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto), Typeface.BOLD))
            periodRow.label.text = resources.getText(R.string.referral_history_detail_period)
            // Every field is read by safe call; with a null campaign the count rows show the text
            // "null", since toString runs on the null result.
            periodRow.value.text = campaign?.periodText

            totalAwardedSgRow.label.text = resources.getText(R.string.referral_history_detail_total_awarded_sg)
            // The formatted amount fills the argument of the common_sg_data string resource.
            totalAwardedSgRow.value.text = getString(R.string.common_sg_data, campaign?.awardedSg?.formatBigDecimal())
            totalAwardedSgRow.value.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_medium))

            pendingCountRow.label.text = resources.getText(R.string.referral_history_detail_pending_count)
            pendingCountRow.value.text = campaign?.bonusPendingCount.toString()

            approvedCountRow.label.text = resources.getText(R.string.referral_history_detail_approved_count)
            approvedCountRow.value.text = campaign?.bonusApprovedCount.toString()

            referralRewardsFaqs.text = campaign?.referralRewardsFaqs

            // Clicks go through DebouncedClickListener built with 800L rather than a plain
            // listener.
            tvFaq.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Passes the FAQ title string, a fixed help-article URL and false to the
                    // web-view navigator.
                    navigationListener.webView.openWebView(
                        resources.getString(R.string.common_faq_referral_rewards),
                        "https://help.example/hc/en-us/articles/900003045766",
                        false
                    )
                }
            })
        }
    }
}
