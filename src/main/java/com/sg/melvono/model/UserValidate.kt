package com.sg.melvono.model

import java.math.BigDecimal

/**
 * Every field defaults to null, so any value may be absent. The BigDecimal fields make equality
 * scale-sensitive (1.0 differs from 1.00). telephoneNumber and membershipRankId are Any?, so check
 * their type before use.
 */
data class UserValidate(

	@f.f.e.r.c_2("lastName")
	val lastName: String? = null,

	@f.f.e.r.c_2("telephoneNumber")
	val telephoneNumber: Any? = null,

	@f.f.e.r.c_2("pendingSgBalance")
	val pendingSgBalance: Double? = null,

	@f.f.e.r.c_2("approvedSgBalance")
	val approvedSgBalance: BigDecimal? = null,

	@f.f.e.r.c_2("isEmailVerified")
	val isEmailVerified: Boolean? = null,

	@f.f.e.r.c_2("firstName")
	val firstName: String? = null,

	@f.f.e.r.c_2("regionCode")
	val regionCode: String? = null,

	@f.f.e.r.c_2("membershipRankId")
	val membershipRankId: Any? = null,

	@f.f.e.r.c_2("regionId")
	val regionId: BigDecimal? = null,

	@f.f.e.r.c_2("isTelephoneNumberVerified")
	val isTelephoneNumberVerified: Boolean? = null,

	@f.f.e.r.c_2("id")
	val id: BigDecimal? = null,

	@f.f.e.r.c_2("region")
	val region: String? = null,

	@f.f.e.r.c_2("isPasswordSet")
	val isPasswordSet: Boolean? = null,

	@f.f.e.r.c_2("email")
	val email: String? = null
)
