/*
 * Full-screen page that lists a merchant's product departments. The caller sets
 * responseMerchantDetail, and setupViews titles the toolbar, adds the close menu, hands the detail
 * to a ProductDepartmentsController and attaches that controller to the RecyclerView.
 */
package com.sg.melvono.home.merchantlist.productdepartments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.socialgood_foundation.sg_app_android.R
import com.sg.melvono.base.BaseFragment
import app.common.setToolbarTitleRes
import app.ui.binding.ProductDepartmentsBinding as FragmentProductDepartmentsBinding
import com.sg.melvono.model.ResponseMerchantDetail
import app.base.BaseViewModel

class ProductDepartmentsFragment :
    BaseFragment<BaseViewModel, FragmentProductDepartmentsBinding>() {

    /**
     * Read only once, in setupViews, so it must be assigned before the view is set up; later
     * assignments do not reach the list.
     */
    var responseMerchantDetail: ResponseMerchantDetail? = null

    private val controller by lazy {
        ProductDepartmentsController()
    }

    override fun setupViews(savedInstanceState: Bundle?) {

        binding.toolbar.toolbar.setToolbarTitleRes(R.string.common_product_departments)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_close)

        controller.responseMerchantDetail = responseMerchantDetail
        binding.rvProductDepartment.setController(controller)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDepartmentsBinding
        get() = FragmentProductDepartmentsBinding::inflate
    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java
}
