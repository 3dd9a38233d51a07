package app.home.merchantlist.items

import com.airbnb.epoxy.OnModelBoundListener
import com.sg.melvono.model.Merchant
import com.sg.melvono.model.ProductDetail

// The attribute-setter forms in which the controllers call the generated models.

fun MerchantModel.merchant(merchant: Merchant?) = setMerchant(merchant)

fun MerchantModel.canShop(canShop: Boolean) = setCanShop(canShop)

fun MerchantModel.position(marginDivider: Int) = setPosition(marginDivider)

fun MerchantModel.onMerchantClick(onClick: (Merchant) -> Unit) = setOnMerchantClick(onClick)

fun MerchantModel.onMerchantLongClick(onClick: (Merchant) -> Unit) = setOnMerchantLongClick(onClick)

fun ProductRecommendedModel.productDetail(productDetail: ProductDetail?) = setProductDetail(productDetail)

fun ProductRecommendedModel.position(marginPx: Int) = setPosition(marginPx)

fun ProductRecommendedModel.onProductDetailClick(onClick: (ProductDetail) -> Unit) = setOnProductDetailClick(onClick)

fun ProductRecommendedModel.onMerchantClick(onClick: (Merchant) -> Unit) = setOnMerchantClick(onClick)

fun SpaceModel.height(height: Int) = setHeight(height)

fun LoadingModel.onBind(listener: OnModelBoundListener<LoadingModel, LoadingModelBase.LoadingHolder>) = setOnBind(listener)
