/*
 * Maps a user record to and from JSON through Gson, with each property tied to its JSON key by
 * SerializedName and kept nullable so that a missing key leaves null instead of failing.
 */
package com.sg.melvono.model

import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * The two Any? fields take whatever JSON type arrives, so callers must check the runtime type.
 * Note that the balances mix Double and BigDecimal.
 */
data class UserValidate(

	@com.google.gson.annotations.SerializedName("lastName")
	val lastName: String? = null,

	@com.google.gson.annotations.SerializedName("telephoneNumber")
	val telephoneNumber: Any? = null,

	@com.google.gson.annotations.SerializedName("pendingSgBalance")
	val pendingSgBalance: Double? = null,

	@com.google.gson.annotations.SerializedName("approvedSgBalance")
	val approvedSgBalance: BigDecimal? = null,

	@com.google.gson.annotations.SerializedName("isEmailVerified")
	val isEmailVerified: Boolean? = null,

	@com.google.gson.annotations.SerializedName("firstName")
	val firstName: String? = null,

	@com.google.gson.annotations.SerializedName("regionCode")
	val regionCode: String? = null,

	@com.google.gson.annotations.SerializedName("membershipRankId")
	val membershipRankId: Any? = null,

	@com.google.gson.annotations.SerializedName("regionId")
	val regionId: BigDecimal? = null,

	@com.google.gson.annotations.SerializedName("isTelephoneNumberVerified")
	val isTelephoneNumberVerified: Boolean? = null,

	@com.google.gson.annotations.SerializedName("id")
	val id: BigDecimal? = null,

	@com.google.gson.annotations.SerializedName("region")
	val region: String? = null,

	@com.google.gson.annotations.SerializedName("isPasswordSet")
	val isPasswordSet: Boolean? = null,

	@com.google.gson.annotations.SerializedName("email")
	val email: String? = null
)
