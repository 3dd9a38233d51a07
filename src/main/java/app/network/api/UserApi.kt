/*
 * Declares Retrofit suspend calls for accounts, login and logout, updates to email, phone,
 * password and region, social token checks, wallet deeplinks, and balance and transfer history.
 * Nearly every write sends a JsonObject body built by the caller, so the request fields are
 * defined at the call sites. Paged reads take page and perPage. Reads with a language query always
 * send it because that parameter is non-null.
 */
package app.network.api

import com.sg.melvono.model.BaseResponse
import com.sg.melvono.model.GuaranteedValueSales
import com.sg.melvono.model.MarketValueSales
import com.sg.melvono.model.ResponseActiveUser
import com.sg.melvono.model.ResponseBalanceHistory
import com.sg.melvono.model.ResponseConnectedWallet
import com.sg.melvono.model.ResponseLogin
import com.sg.melvono.model.ResponsePaging
import com.sg.melvono.model.ResponseRegion
import com.sg.melvono.model.ResponseRegionCodeResult
import com.sg.melvono.model.ResponseShoppingCampaign
import com.sg.melvono.model.ResponseStartVerifyEmail
import com.sg.melvono.model.ResponseUpdateEmail
import com.sg.melvono.model.ResponseUpdatePhone
import com.sg.melvono.model.ResponseValidateGoogle
import com.sg.melvono.model.ResponseValidatePassword
import com.sg.melvono.model.ResponseVerifyEmail
import com.sg.melvono.model.ResponseWallet
import com.sg.melvono.model.ResposeFacebookUserName
import com.sg.melvono.model.UserInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * User account, authentication, wallet, and transfer-history endpoints.
 */
interface UserApi {
    @POST("users/active")
    suspend fun checkActiveUser(
        @Body request: JsonObject,
    ): BaseResponse<ResponseActiveUser>

    /**
     * Returns ResponseStartVerifyEmail, the same type as resendVerification and
     * startEmailVerification, so creating a user and restarting verification give a response of
     * one shape.
     */
    @POST("users")
    suspend fun createUser(
        @Body request: JsonObject,
    ): BaseResponse<ResponseStartVerifyEmail>

    @POST("users/me/login")
    suspend fun login(
        @Body request: JsonObject,
    ): BaseResponse<ResponseLogin>

    @POST("users/me/validate_password")
    suspend fun validatePassword(
        @Body request: JsonObject,
    ): BaseResponse<ResponseValidatePassword>

    /**
     * DELETE with deviceToken as a query parameter, not a body. A null value leaves the key out.
     */
    @DELETE("users/me/logout")
    suspend fun logout(
        @Query("deviceToken") deviceToken: String?,
    ): BaseResponse<Any>

    @POST("users/resend")
    suspend fun resendVerification(
        @Body request: JsonObject,
    ): BaseResponse<ResponseStartVerifyEmail>

    /**
     * Posts to users/me/reset-password itself. startPasswordReset and verifyPasswordReset use the
     * /start and /verify subpaths, and each of the three is a separate call with its own body.
     */
    @POST("users/me/reset-password")
    suspend fun resetPassword(
        @Body request: JsonObject,
    ): BaseResponse<Any?>

    @GET("users/me")
    suspend fun getUserInfo(
        @Query("language") language: String,
    ): BaseResponse<UserInfo>

    @GET("users/me/connected_wallet")
    suspend fun getConnectedWallet(
    ): BaseResponse<ResponseConnectedWallet>

    @POST("users/me/disconnect-wallet")
    suspend fun disconnectWallet(
    ): BaseResponse<ResponseWallet>

    /**
     * The three deeplink calls share ResponseWallet with disconnectWallet, differ only in path,
     * and each requires language.
     */
    @GET("users/me/metamask-deeplink")
    suspend fun getMetamaskDeeplink(
        @Query("language") language: String,
    ): BaseResponse<ResponseWallet>

    @GET("users/me/coinbase-deeplink")
    suspend fun getCoinbaseDeeplink(
        @Query("language") language: String,
    ): BaseResponse<ResponseWallet>

    @GET("users/me/walletconnect-deeplink")
    suspend fun getWalletConnectDeeplink(
        @Query("language") language: String,
    ): BaseResponse<ResponseWallet>

    @POST("users/me/deviceTokens")
    suspend fun registerDeviceToken(
        @Header("Authorization") auth: String?,
        @Body request: JsonObject,
    ): BaseResponse<Any?>

    /**
     * The Facebook, Google and Twitter validations all decode into ResponseValidateGoogle, so a
     * change to that type affects all three providers.
     */
    @POST("users/facebook/validate_token")
    suspend fun validateFacebookToken(
        @Body request: JsonObject,
    ): BaseResponse<ResponseValidateGoogle>

    @POST("users/google/validate_token")
    suspend fun validateGoogleToken(
        @Body request: JsonObject,
    ): BaseResponse<ResponseValidateGoogle>


    @POST("users/me/email/verify")
    suspend fun verifyEmail(
        @Body request: JsonObject,
    ): BaseResponse<ResponseVerifyEmail>

    @PUT("users/me/update-email/verify")
    suspend fun verifyEmailUpdate(
        @Body request: JsonObject,
    ): BaseResponse<ResponseUpdateEmail>

    @POST("users/me/email/verify/start")
    suspend fun startEmailVerification(
        @Body request: JsonObject,
    ): BaseResponse<ResponseStartVerifyEmail?>

    @PUT("users/me/update-email/verify/start")
    suspend fun startEmailUpdateVerification(@Body request: JsonObject): BaseResponse<ResponseStartVerifyEmail>

    @PUT("users/me/update-phone/verify")
    suspend fun verifyPhoneUpdate(
        @Body request: JsonObject?,
    ): BaseResponse<ResponseUpdatePhone>

    @POST("users/me/reset-password/start")
    suspend fun startPasswordReset(
        @Body request: JsonObject,
    ): BaseResponse<String?>

    @POST("users/me/reset-password/verify")
    suspend fun verifyPasswordReset(@Body request: JsonObject): BaseResponse<Any>

    /**
     * Returns ResponseRegion, a different type from the ResponseRegionCodeResult that
     * getCurrentRegion reads.
     */
    @PUT("users/me/update-region")
    suspend fun updateRegion(@Body request: JsonObject): BaseResponse<ResponseRegion>

    /**
     * Served under master-data/regions like MasterDataApi.listRegions, but it takes no page or
     * filter and returns a single ResponseRegionCodeResult.
     */
    @GET("master-data/regions/current")
    suspend fun getCurrentRegion(
    ): BaseResponse<ResponseRegionCodeResult>

    @GET("users/me/balance_history")
    suspend fun getBalanceHistory(): BaseResponse<ResponseBalanceHistory>

    /**
     * facebookToken travels in the query string, and a null token drops the key.
     */
    @GET("users/me/get-facebook-username")
    suspend fun getFacebookUsername(@Query("facebookToken") facebookToken: String?):
            BaseResponse<ResposeFacebookUserName>


    @GET("users/me/shopping-campaigns")
    suspend fun getShoppingCampaigns(@Query("language") language: String):
            BaseResponse<ResponseShoppingCampaign>


    @PUT("users/me/set-share-facebook-id")
    suspend fun setFacebookShareId(
        @Body request: JsonObject,
    ): BaseResponse<String?>

    @POST("users/twitter/validate_token")
    suspend fun validateTwitterToken(
        @Body request: JsonObject,
    ): BaseResponse<ResponseValidateGoogle>

    /**
     * Reads with GET the same path that TransferApi.requestSgTransfer posts to. page and perPage
     * are always sent.
     */
    @GET("transfers/sg/me")
   suspend fun getSgTransfers(@Query("page") page: Int, @Query("perPage") perPage: Int):
    BaseResponse<ResponsePaging<List<MarketValueSales>>>


    /**
     * The USDT counterpart: this GET lists from the path that TransferApi.requestUsdtTransfer
     * posts to.
     */
    @GET("transfers/usdt/me")
    suspend fun getUsdtTransfers(@Query("page") page: Int, @Query("perPage") perPage: Int):
    BaseResponse<ResponsePaging<List<GuaranteedValueSales>>>
    
}
