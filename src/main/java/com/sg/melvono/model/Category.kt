package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Data class that encapsulates a category
 */

data class Category(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
