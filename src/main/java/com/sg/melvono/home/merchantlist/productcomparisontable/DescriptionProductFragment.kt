package com.sg.melvono.home.merchantlist.productcomparisontable

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sg.melvono.base.BaseViewBindingFragment
import app.base.BaseViewModel
import com.sg.melvono.common.setToolbarTitle
import com.sg.melvono.databinding.FragmentDescriptionProductBinding
import com.sg.melvono.model.ProductDetail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DescriptionProductFragment : BaseViewBindingFragment<FragmentDescriptionProductBinding, BaseViewModel>(){
    /**
     * Set by the caller before the view is built. When null, the toolbar title is empty and the
     * description is blank.
     */
    var productDetail : ProductDetail? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDescriptionProductBinding {
        return FragmentDescriptionProductBinding::inflate
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setToolbarTitle(getBinding().layoutToolbar.toolbar, productDetail?.name ?: "")
        // Without a movement method the TextView cuts off long text instead of scrolling it.
        getBinding().descriptionText.movementMethod = ScrollingMovementMethod()
        getBinding().descriptionText.text = productDetail?.productDescription
    }
}
