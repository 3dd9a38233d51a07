/*
 * A tag label and its color as a hex string, both nullable from JSON.
 */
package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

data class PromotionalTagsItem(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("hexColor")
    val hexColor: String? = null
)
