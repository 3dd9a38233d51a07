/*
 * Shows a dialog screen whose two buttons each clear the navigation back stack and then run a
 * callback passed to create. Taps on the surrounding container also clear the back stack, taps on
 * the dialog body are swallowed, and every listener ignores repeat taps within 800 ms.
 */
package com.sg.melvono.home.aboutsellingsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AboutSellingSgBinding as FragmentAboutSellingSgBinding
import app.common.DebouncedClickListener

class AboutSellingSgFragment : Hilt_AboutSellingSgFragment<AboutSellingSgViewModel, FragmentAboutSellingSgBinding>() {
    companion object {
        /**
         * The callbacks are plain properties set on the new instance; either may be null, and its
         * button then only clears the back stack.
         */
        fun create(withdrawCallback: (() -> Unit)?, goToStakingCallback: (() -> Unit)?) = AboutSellingSgFragment().apply {
            this.withdrawCallback = withdrawCallback
            this.goToStakingCallback = goToStakingCallback
        }
    }

    override val viewModelClass get() = AboutSellingSgViewModel::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutSellingSgBinding get() =
        FragmentAboutSellingSgBinding::inflate
    override fun setupViews(savedInstanceState: Bundle?) {
        with(binding) {
            containerDialog.setOnClickListener(ContainerClickListener(fragment = this@AboutSellingSgFragment))
            bodyDialog.setOnClickListener(BodyClickListener())
            btnWithdraw.setOnClickListener(WithdrawClickListener(fragment = this@AboutSellingSgFragment))
            btnGoToStaking.setOnClickListener(GoToStakingClickListener(fragment = this@AboutSellingSgFragment))
        }
    }

    /**
     * The listener classes are nested rather than inner, so each takes the fragment explicitly to
     * reach navigationListener and the callbacks.
     */
    private class ContainerClickListener(
        private val fragment: AboutSellingSgFragment,
    ) : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            fragment.navigationListener.clearBackStack()
        }
    }

    private class BodyClickListener : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            // Consumes clicks on the dialog body so they do not reach the container
        }
    }

    private class WithdrawClickListener(
        private val fragment: AboutSellingSgFragment,
    ) : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            // Clear back stack
            fragment.navigationListener.clearBackStack()
            fragment.withdrawCallback?.invoke()
        }
    }

    private class GoToStakingClickListener(
        private val fragment: AboutSellingSgFragment,
    ) : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: View) {
            // Clear back stack
            fragment.navigationListener.clearBackStack()
            fragment.goToStakingCallback?.invoke()
        }
    }

    /**
     * Read only when a button is tapped, so a value assigned after create but before the tap still
     * takes effect.
     */
    var goToStakingCallback: (() -> Unit)? = null
    var withdrawCallback: (() -> Unit)? = null
}
