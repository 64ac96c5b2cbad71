/*
 * Declares the account HTTP endpoints as a Retrofit interface. Retrofit builds the implementation,
 * and each method maps to one request for cards, checks, status, consent, purchases, login,
 * settings, avatar or club data. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the interface, while methods given a full address use that address as is.
 * The caller passes the access token on each call as the raw Authorization header value, and
 * methods without that parameter send no such header. @FormUrlEncoded methods send their @Field
 * values as a form body, and @Query values go into the URL.
 */
package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each call returns a Observable of its response type. Calls whose method annotation has no path argument
 * take their address as an a2e-annotated url parameter instead.
 */
public interface AccountApi {

    @POST
    Observable<DataWrapper> getUserCards(@Url String url, @Header("Authorization") String authToken);

    /**
     * POST with only query parameters and no body, so number and checkString end up in the URL.
     */
    @POST
    Observable<JsonReader3> getChecks(@Url String url, @Header("Authorization") String authToken, @Query("number") int totalChecks, @Query("checkString") String checksString);

    @GET
    Observable<DataWrapper> getUserStatus(@Url String repsUrl, @Header("Authorization") String accessToken);

    @GET("checkConsentUpdateRequired")
    Observable<ConsentResponse> checkConsentUpdateRequired(@Header("Authorization") String token);

    /**
     * Both parameters are boxed, and Retrofit leaves a null version or marketing value out of the
     * form body.
     */
    @POST("ea/consent")
    @FormUrlEncoded
    Observable<ConsentResponse> acceptConsent(@Header("Authorization") String token, @Field("tosVersion") Integer version, @Field("marketing") Boolean marketing);

    @POST("confirmConsentUpdate")
    Observable<ConsentResponse> confirmConsentUpdate(@Header("Authorization") String token);

    @POST("ea/revoke-connection")
    Observable<RevokeConnectionResponse> revokeConnection(@Header("Authorization") String token);

    /**
     * Mixes a query flag with a form body: force goes in the URL and the purchase token goes in
     * the body.
     */
    @FormUrlEncoded
    @POST("playstore/linkPurchase")
    Observable<LinkAccountResponse> linkPurchase(@Header("Authorization") String accessToken, @Query("force") boolean force, @Field("purchaseToken") String token);

    /**
     * Takes no Authorization header, so only the purchase token is sent.
     */
    @FormUrlEncoded
    @POST("playstore/checkPurchase")
    Observable<CheckPurchaseResponse> checkPurchase(@Field("purchaseToken") String token);

    @POST("app-to-web-login-token")
    Observable<AppToWebLoginTokenResponse> getAppToWebLoginToken(@Header("Authorization") String token);

    @GET("getAccountSettings")
    Observable<AccountSettingsResponse> getAccountSettings(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("updateAccountSettings")
    Observable<UpdateAccountSettingsResponse> updateAccountSettings(@Header("Authorization") String token, @Field("personalizedAdvertisingAllowed") boolean personalizedAdvertisingAllowed);

    @GET
    Observable<ResultResponse> getSessionSettings(@Url String settingsUrl, @Header("Authorization") String accessToken);

    /**
     * Same shape as getSessionSettings but sends no Authorization header.
     */
    @GET
    Observable<ResultResponse> getSessionInfo(@Url String settingsUrl);

    /**
     * Sends the code and verifier as form fields without an Authorization header, as login below
     * does with username and password.
     */
    @FormUrlEncoded
    @POST("ea/login")
    Observable<LoginResponse> loginWithCode(@Field("loginCode") String code, @Field("loginVerifier") String codeVerifier);

    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponse> login(@Field("username") String username, @Field("password") String password);

    @POST("deleteUseRequest")
    Observable<SwapResponse> deleteUseRequest(@Header("Authorization") String tokenHeader);

    @GET
    Observable<ResultResponse> getUserProfile(@Url String userProfileUrl);

    @FormUrlEncoded
    @POST("updateUserAvatarV2")
    Observable<UpdateAvatarResponse> updateUserAvatar(@Header("Authorization") String authHeader, @Field("playerCardId") String playerCardId, @Field("playerCardYear") String playerCardYear, @Field("itemRarityId") String itemRarityId, @Field("itemRarityYear") String itemRarityYear, @Field("clubId") String clubId, @Field("clubYear") String clubYear, @Field("nationId") String nationId);

    @GET
    Observable<ConfigResponse> getPlatformInfo(@Url String url, @Query("platform") String platform);

    @GET
    Observable<ConfigResponse> getPlatformSettings(@Url String url, @Query("platform") String platform);

    /**
     * The club insight suggestions for a search text.
     */
    @GET
    Observable<SuggestionsResponse> getClubInsights(@Url String url, @Query("platform") String platform);

    @GET
    Observable<ClubPlayersResponse> getPaginatedItems(@Url String url, @Query("platform") String platform, @Query("page") int page);

    /**
     * Like getPaginatedItems with an extra evo flag in the query; page is sent as given and no
     * bound is checked.
     */
    @GET
    Observable<ClubPlayersResponse> getEvolutionsPage(@Url String url, @Query("evo") boolean evo, @Query("platform") String platform, @Query("page") int page);
}
