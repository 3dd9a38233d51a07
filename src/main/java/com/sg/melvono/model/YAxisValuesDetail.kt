package com.sg.melvono.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * A missing number defaults to 0.0, indistinguishable from a real zero; missing strings stay null.
 */
data class YAxisValuesDetail(

	@c_2("min")
	val min: Double = 0.0,

	@c_2("avg")
	val avg: Double = 0.0,

	@c_2("max")
	val max: Double = 0.0,

	@c_2("maxStr")
	val maxStr: String? = null,

	@c_2("avgStr")
	val avgStr: String? = null,

	@c_2("minStr")
	val minStr: String? = null
)
