package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Data class that encapsulates coupon details
 */
data class CouponsItem(

	@field:SerializedName("redemptionCode")
	val redemptionCode: String? = null,

	@field:SerializedName("expiryDate")
	val expiryDate: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
