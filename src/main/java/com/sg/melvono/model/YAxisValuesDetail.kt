/*
 * Holds the minimum, average and maximum of y-axis values, each paired with a text form.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * A JSON body without the numbers reads them as 0.0, while the text forms stay null.
 */
data class YAxisValuesDetail(

	@SerializedName("min")
	val min: Double = 0.0,

	@SerializedName("avg")
	val avg: Double = 0.0,

	@SerializedName("max")
	val max: Double = 0.0,

	@SerializedName("maxStr")
	val maxStr: String? = null,

	@SerializedName("avgStr")
	val avgStr: String? = null,

	@SerializedName("minStr")
	val minStr: String? = null
)
