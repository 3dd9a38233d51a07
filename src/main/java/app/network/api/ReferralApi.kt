/*
 * Declares Retrofit GET calls for the referral campaign, its paged performance list, and signup
 * campaign data. Every query parameter here is non-nullable, the paging values included, so each
 * key is always sent.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.Referral
import com.sg.melvono.model.ReferralCampaign
import com.sg.melvono.model.ResponseEligibleAmount
import com.sg.melvono.model.ResponsePaging
import retrofit2.http.GET
import retrofit2.http.Query

/** Referral and signup campaign endpoints. */
interface ReferralApi {
    @GET("referral-campaigns/me")
    suspend fun getReferralCampaign(
    ): BaseResponse<Referral>

    @GET("referral-campaigns/me/performances")
    suspend fun getReferralPerformances(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): BaseResponse<ResponsePaging<List<ReferralCampaign>>>

    @GET("signup-campaigns/eligible-amount/me")
    suspend fun getSignupEligibleAmount(
        @Query("bonusGainType") bonusGainType: String,
    ): BaseResponse<ResponseEligibleAmount>

    /**
     * The Kotlin name fallbackRegionCode maps to the plain regionCode query key. The result shares
     * the Referral type with getReferralCampaign.
     */
    @GET("signup-campaigns/me")
    suspend fun getSignupCampaign(
        @Query("regionCode") fallbackRegionCode: String,
    ): BaseResponse<Referral>

}
