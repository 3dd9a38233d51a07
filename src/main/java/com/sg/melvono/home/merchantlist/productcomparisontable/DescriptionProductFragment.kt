/*
 * Shows a product's name in the toolbar and its description in a text view that scrolls its own
 * content, both read from productDetail, which must be assigned before setupViews runs; if it is
 * null, the title is an empty string and the description text is null.
 */
package com.sg.melvono.home.merchantlist.productcomparisontable

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewModel
import app.common.setToolbarTitle
import app.ui.binding.ProductDescriptionBinding as FragmentDescriptionProductBinding
import com.sg.melvono.model.ProductDetail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DescriptionProductFragment : Hilt_DescriptionProductFragment<BaseViewModel, FragmentDescriptionProductBinding>(){
    var productDetail : ProductDetail? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDescriptionProductBinding get() {
        return FragmentDescriptionProductBinding::inflate
    }

    override val viewModelClass: Class<BaseViewModel> get() {
        return BaseViewModel::class.java
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbar.setToolbarTitle(productDetail?.name ?: "")
        binding.descriptionText.movementMethod = ScrollingMovementMethod()
        binding.descriptionText.text = productDetail?.productDescription
    }
}
