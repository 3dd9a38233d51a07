/*
 * Shows a warning screen whose title, body text, icon and button actions depend on warningType,
 * with three layouts: back-warning, web-traffic and all-traffic. newInstance sets warningType and
 * returnAction on a new instance, and setupViews reads both once to fill the binding. Every click
 * handler clears the back stack through navigationListener. In each layout exactly one button also
 * runs returnAction afterwards.
 */
package com.sg.melvono.home.shoppingwebview.backwarning

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.common.AppRatingHelper
import app.common.DebouncedClickListener
import app.common.PreferencesStore
import app.home.backwarning.BackWarningType
import app.ui.binding.BackWarningBinding as FragmentBackWarningBinding
import com.socialgood_foundation.sg_app_android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackWarningFragment : Hilt_BackWarningFragment<BackWarningViewModel, FragmentBackWarningBinding>() {
    override val bindingInflater = FragmentBackWarningBinding::inflate
    override val viewModelClass = BackWarningViewModel::class.java

    /**
     * Defaults to BACK_WARNING when the fragment is built without newInstance; it is kept only in
     * this field, not in arguments.
     */
    private var warningType = BackWarningType.BACK_WARNING
    /**
     * Nullable, so every caller below uses a safe call and a null callback just means the buttons
     * only clear the back stack.
     */
    var returnAction: (() -> Unit)? = null

    companion object {
        fun newInstance(
            warningType: BackWarningType,
            returnAction: (() -> Unit)?
        ): BackWarningFragment {
            // warningType is private, so it is set inside apply on the new instance; returnAction
            // is public and assigned afterwards.
            val fragment = BackWarningFragment().apply {
                this.warningType = warningType
            }
            fragment.returnAction = returnAction
            return fragment
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Only BACK_WARNING uses the exits/back body lines; every other type falls to the else
        // branch, which shows the single warning body line instead.
        if (warningType == BackWarningType.BACK_WARNING) {
            binding.apply {
                imgIcon.isVisible = false
                tvCautionBodyExits.isVisible = true
                tvCautionBodyBack.isVisible = true
                tvCautionBodyWarning.isVisible = false
                tvTitle.text =
                    getString(R.string.shopping_web_view_back_warning_title)
                tvTitle.typeface = Typeface.create(
                    ResourcesCompat.getFont(
                        requireContext(),
                        R.font.roboto
                    ),
                    Typeface.BOLD
                )
                tvCautionBodyBack.text =
                    getString(R.string.shopping_web_view_back_warning_detailed_description)
                btnReturn.text = getString(R.string.shopping_web_view_back_warning_proceed)
                tvStayHere.text =
                    getString(R.string.shopping_web_view_back_warning_cancel)
                // Choosing to stay only clears the back stack and never runs returnAction.
                tvStayHere.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        navigationListener.clearBackStack()
                    }
                })
                btnReturn.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Order here is: clear the back stack, send the analytics events, then run
                        // returnAction last.
                        navigationListener.clearBackStack()
                        AppRatingHelper.INSTANCE.trackEvent("MerchantWebLeave")
                        // Tracked only the first time the user leaves a merchant site
                        if (PreferencesStore.get(
                                "FIRST_MERCHANT_WEB_LEAVE",
                                Boolean::class.java
                            ) == false
                        ) {
                            AppRatingHelper.INSTANCE.trackEvent("FirstMerchantWebLeave")
                            // Writing true makes every later leave skip this branch, so the
                            // first-leave event is sent at most once per stored state.
                            PreferencesStore.put("FIRST_MERCHANT_WEB_LEAVE", true)
                        }
                        returnAction?.invoke()
                    }
                })

            }
        } else {
            binding.apply {
                tvCautionBodyExits.isVisible = false
                tvCautionBodyBack.isVisible = false
                tvCautionBodyWarning.isVisible = true
                // A type that matches neither inner check gets only the visibility changes above,
                // with no texts or click listeners set.
                if (warningType == BackWarningType.GOING_APP_OTHER_WEB) {
                    imgIcon.isVisible = false
                    tvTitle.text =
                        getString(R.string.shopping_web_view_go_to_app_store_web_traffic_warning_title)
                    tvTitle.typeface = Typeface.create(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.roboto
                        ),
                        Typeface.BOLD
                    )
                    tvCautionBodyWarning.text =
                        getString(R.string.shopping_web_view_go_to_app_store_web_traffic_warning_description)
                    btnReturn.text =
                        getString(R.string.shopping_web_view_go_to_app_store_web_traffic_warning_proceed)
                    tvStayHere.text = getString(R.string.common_use_stores_app)
                    // In this layout the roles are swapped compared with BACK_WARNING: tvStayHere,
                    // labelled with the store-app text, is the path that runs returnAction.
                    tvStayHere.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            navigationListener.clearBackStack()
                            returnAction?.invoke()
                        }
                    })

                    // btnReturn here only dismisses by clearing the back stack.
                    btnReturn.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            navigationListener.clearBackStack()
                        }
                    })

                } else if (warningType == BackWarningType.GOING_APP_OTHER_ALL) {
                    // Only the all-traffic layout shows the icon; the other two layouts hide it.
                    imgIcon.isVisible = true
                    tvTitle.text =
                        getString(R.string.shopping_web_view_go_to_app_store_all_traffic_warning_title)
                    tvTitle.typeface = Typeface.create(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.roboto
                        ),
                        Typeface.BOLD
                    )
                    tvCautionBodyWarning.text =
                        getString(R.string.shopping_web_view_go_to_app_store_all_traffic_warning_description)
                    // Here btnReturn carries the store-app label and is the button that runs
                    // returnAction, matching the back-warning layout's button roles.
                    btnReturn.text = getString(R.string.common_use_stores_app)
                    tvStayHere.text =
                        getString(R.string.shopping_web_view_go_to_app_store_all_traffic_warning_cancel)
                    // The cancel text on tvStayHere leads only to clearing the back stack, without
                    // the callback.
                    tvStayHere.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            navigationListener.clearBackStack()
                        }
                    })

                    btnReturn.setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            navigationListener.clearBackStack()
                            returnAction?.invoke()
                        }
                    })
                }
            }
        }

    }
}
