/*
 * Shows a sign-in prompt whose icon, title and text come from three public fields, and sends a
 * debounced tap on its sign-in button to the sign-up flow. The fields are read only in setupViews,
 * so callers must set them before the view is set up. Changing them later does not update the
 * screen.
 */
package com.sg.melvono.auth.nonsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.AuthType
import app.common.DebouncedClickListener
import app.common.loadImage
import app.ui.binding.NonSignInBinding as FragmentNonSignInBinding
import com.socialgood_foundation.sg_app_android.R

class NonSignInFragment : Hilt_NonSignInFragment<NonSignInViewModel, FragmentNonSignInBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNonSignInBinding
        get() = FragmentNonSignInBinding::inflate

    override val viewModelClass: Class<NonSignInViewModel>
        get() = NonSignInViewModel::class.java

    var iconRes: Int = R.drawable.ic_transfer
    var titleText: String = ""
    var buttonText: String = ""

    override fun setupViews(savedInstanceState: Bundle?) {
        // The listener holds this fragment so it can reach its navigation listener; 800 is the
        // debounce interval passed to DebouncedClickListener.
        binding.btnSignIn.setOnClickListener(NonSignInFragment.SignUpClickListener(800, this))
        binding.imgTop.loadImage(iconRes)
        binding.tvTitleNonSignIn.setText(titleText)
        binding.tagStateDescription.setText(buttonText)
    }

    class SignUpClickListener(time: Long, private val fragment: NonSignInFragment) : DebouncedClickListener(time) {

        override fun onDebouncedClick(view: View) {
            // The sign-in button opens AuthType.SIGN_UP.
            fragment.navigationListener.authNavigator.openAuth(AuthType.SIGN_UP)
        }

    }

    companion object

}
