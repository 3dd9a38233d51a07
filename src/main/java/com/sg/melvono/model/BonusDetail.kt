package com.sg.melvono.model

import com.google.gson.annotations.SerializedName

/**
 * Data class that encapsulates the bonus details
 *
 * @property bonusTitle The bonus title
 * @property bonusBody Description of the bonus
 * @property bonusLinkUrl Link url for the bonus
 * @property bonusLinkText Link text associated with the bonus
 */
data class BonusDetail(

	@field:SerializedName("bonusTitle")
	val bonusTitle: String? = null,

	@field:SerializedName("bonusBody")
	val bonusBody: String? = null,

	@field:SerializedName("bonusLinkUrl")
	val bonusLinkUrl: String? = null,

	@field:SerializedName("bonusLinkText")
	val bonusLinkText: String? = null
)
