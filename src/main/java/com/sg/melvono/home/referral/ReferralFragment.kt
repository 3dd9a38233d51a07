/*
 * Displays a referral campaign, taken from a Referral given through setReferral or fetched through
 * ReferralViewModel, by observing the view model's referralCampaign LiveData. An unavailable
 * campaign brings up a non-cancelable notice dialog that leaves the screen by clearing the back
 * stack. Otherwise the texts are filled and the share, email, Twitter, Telegram and copy actions
 * are wired to the current Referral, each logging an analytics event first. setReferral has to run
 * before setupViews for a preset value to be used.
 */
package com.sg.melvono.home.referral

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import app.common.AnalyticsTracker
import app.common.DebouncedClickListener
import app.common.copyToClipboard
import app.common.sendEmail
import app.common.setToolbarTitleRes
import app.common.shareText
import app.common.shareToPackage
import app.common.showTooltip
import app.ui.binding.ReferralBinding as FragmentReferralBinding
import com.sg.melvono.model.Referral
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment<ReferralViewModel, FragmentReferralBinding>() {
    /**
     * Optional preset campaign; when it is non-null at setupViews time it is published straight to
     * the LiveData and no fetch is started.
     */
    private var referral: Referral? = null
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitleRes(R.string.referral_campaign_title)

        // Runs on every emission, so the click listeners below are registered again with the
        // newest Referral each time; the lambda parameter shadows the field of the same name.
        viewModel.referralCampaign.observe(viewLifecycleOwner) { referral ->
            if (referral?.isCampaignAvailable == false) {
                // Only an explicit false reaches this dialog; a null Referral or a null flag falls
                // through to the else branch, which then sets the texts to null.
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.common_notice)
                    .setMessage(R.string.referral_campaign_not_available)
                    .setCancelable(false)
                    .setOnKeyListener { di, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Because the dialog is not cancelable, back is handled here; the
                            // listener returns true for every key, so all keys are consumed while
                            // the dialog is open.
                            di.dismiss()
                            navigator.clearBackStack()
                        }
                        true
                    }
                    .setPositiveButton(R.string.common_ok, null)
                    .create()
                // getButton returns the button only after the dialog is shown, so the debounced
                // listener is attached here; it replaces the null listener given to
                // setPositiveButton so that OK also clears the back stack.
                dialog.setOnShowListener {
                    val buttonPositive: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    buttonPositive.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            dialog.dismiss()
                            navigator.clearBackStack()
                        }
                    })
                }
                dialog.show()
            } else {
                with(binding) {
                    bonusText.text = referral?.fiatAmountText
                    descriptionText.text = referral?.campaignMediumDescription
                    longDescriptionText.text = referral?.campaignLongDescription
                    // The invitation text gets the bold Roboto font at runtime.
                    invitationText.typeface = Typeface.create(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.roboto
                        ), Typeface.BOLD
                    )
                    tvReferralCode.text = referral?.referralCode

                    shareImage.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            // Every share action logs an event with its channel name repeated in
                            // the last two arguments before handing off the content.
                            AnalyticsTracker.INSTANCE.trackUserEvent("referralShare", "options", "options")
                            requireContext().shareText(
                                referral?.titleTemplate.toString(),
                                referral?.messageTemplate.orEmpty()
                            )
                        }
                    })

                    shareEmailButton.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            AnalyticsTracker.INSTANCE.trackUserEvent("referralShare", "mail", "mail")
                            sendEmail(referral?.titleTemplate.toString(), referral?.messageTemplate.orEmpty())
                        }
                    })

                    shareTwitterButton.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            AnalyticsTracker.INSTANCE.trackUserEvent("referralShare", "twitter", "twitter")
                            // Passes a package name, a URL prefix and the message text; only the
                            // message comes from the Referral.
                            shareToPackage(
                                "com.twitter.android",
                                "https://twitter.com/intent/tweet?text=",
                                referral?.messageTemplate.orEmpty()
                            )
                        }
                    })

                    shareTelegramButton.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            AnalyticsTracker.INSTANCE.trackUserEvent("referralShare", "telegram", "telegram")
                            shareToPackage(
                                "org.telegram.messenger",
                                "https://t.me/share/url?text=”",
                                referral?.messageTemplate.orEmpty()
                            )
                        }
                    })

                    tvReferralCode.setOnClickListener(object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            AnalyticsTracker.INSTANCE.trackUserEvent("referralShare", "copyText", "copyText")
                            requireContext().copyToClipboard(
                                "Copy referral code",
                                referral?.referralCode.orEmpty()
                            )
                            // The tooltip is anchored to the tapped code view.
                            requireContext().showTooltip(view, getString(R.string.common_copied))
                        }
                    })
                }
            }
        }
        // These three listeners sit outside the observer, so they are set once and work even while
        // the campaign is loading or unavailable.
        binding.referralHistoryLayout.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                navigator.referralNavigator.openReferralHistory()
            }
        })
        binding.referralRewardsFaqLayout.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                navigator.webView.openWebPage(
                    resources.getString(R.string.common_faq_referral_rewards),
                    "https://helpdesk.example/hc/en-us/articles/900003045766",
                    false
                )
            }
        })
        binding.termsLayout.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                navigator.webView.openWebPage(
                    getString(R.string.registration_bonus_terms),
                    "https://helpdesk.example/hc/en-us/articles/900002840903",
                    false
                )
            }
        })
        // apply returns the non-null field, so the elvis branch runs only when no Referral was
        // preset; the fetched result then reaches the observer above.
        referral?.apply { viewModel.referralCampaign.value = this } ?: viewModel.getReferralCampaigns()
    }

    /**
     * Stores a campaign to show without fetching; it is read only in setupViews, so a call after
     * setup does not change the view.
     */
    fun setReferral(referral: Referral?) {
        this.referral = referral
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferralBinding
        get() = FragmentReferralBinding::inflate

    override val viewModelClass: Class<ReferralViewModel>
        get() = ReferralViewModel::class.java
}
