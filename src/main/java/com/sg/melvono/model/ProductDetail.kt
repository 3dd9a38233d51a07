package com.sg.melvono.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A product with its main (cheapest shown) merchant price and how many merchants sell it.
 */
data class ProductDetail(
    @SerializedName("id")
    val id: BigDecimal? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("productDescription")
    val productDescription: String? = null,
    @SerializedName("mainMerchantProductPrice")
    val mainMerchantProductPrice: MerchantProductPrice? = null,
    @SerializedName("totalMerchantProductPrices")
    val totalMerchantProductPrices: Int? = null
)
