package app.core;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import app.core.uq8;
import retrofit2.http.Url;

/**
 * Each call returns a uq8 of its response type. Calls whose method annotation has no path argument
 * take their address as an a2e-annotated url parameter instead.
 */
public interface AccountApi {

    @POST
    uq8<DataWrapper> getUserCards(@Url String url, @Header("Authorization") String authToken);

    /**
     * totalChecks and checksString are sent under the names "number" and "checkString".
     */
    @POST
    uq8<JsonReader3> getChecks(@Url String url, @Header("Authorization") String authToken, @Query("number") int totalChecks, @Query("checkString") String checksString);

    @GET
    uq8<DataWrapper> getUserStatus(@Url String repsUrl, @Header("Authorization") String accessToken);

    @GET("checkConsentUpdateRequired")
    uq8<ConsentResponse> checkConsentUpdateRequired(@Header("Authorization") String token);

    /**
     * Both arguments are boxed types, so callers may pass null for either.
     */
    @POST("ea/consent")
    @FormUrlEncoded
    uq8<ConsentResponse> acceptConsent(@Header("Authorization") String token, @Field("tosVersion") Integer version, @Field("marketing") Boolean marketing);

    @POST("confirmConsentUpdate")
    uq8<ConsentResponse> confirmConsentUpdate(@Header("Authorization") String token);

    @POST("ea/revoke-connection")
    uq8<RevokeConnectionResponse> revokeConnection(@Header("Authorization") String token);

    /**
     * Sends the force flag alongside the purchase token.
     */
    @FormUrlEncoded
    @POST("playstore/linkPurchase")
    uq8<LinkAccountResponse> linkPurchase(@Header("Authorization") String accessToken, @Query("force") boolean force, @Field("purchaseToken") String token);

    /**
     * This is the only purchase call that takes no Authorization token.
     */
    @FormUrlEncoded
    @POST("playstore/checkPurchase")
    uq8<CheckPurchaseResponse> checkPurchase(@Field("purchaseToken") String token);

    @POST("app-to-web-login-token")
    uq8<AppToWebLoginTokenResponse> getAppToWebLoginToken(@Header("Authorization") String token);

    @GET("getAccountSettings")
    uq8<AccountSettingsResponse> getAccountSettings(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("updateAccountSettings")
    uq8<UpdateAccountSettingsResponse> updateAccountSettings(@Header("Authorization") String token, @Field("personalizedAdvertisingAllowed") boolean personalizedAdvertisingAllowed);

    @GET
    uq8<ResultResponse> getSessionSettings(@Url String settingsUrl, @Header("Authorization") String accessToken);

    /**
     * Uses the same address parameter as getSessionSettings but sends no Authorization token.
     */
    @GET
    uq8<ResultResponse> getSessionInfo(@Url String settingsUrl);

    /**
     * Neither login call takes a token, and both return LoginResponse.
     */
    @FormUrlEncoded
    @POST("ea/login")
    uq8<LoginResponse> loginWithCode(@Field("loginCode") String code, @Field("loginVerifier") String codeVerifier);

    @FormUrlEncoded
    @POST("login")
    uq8<LoginResponse> login(@Field("username") String username, @Field("password") String password);

    @POST("deleteUseRequest")
    uq8<SwapResponse> deleteUseRequest(@Header("Authorization") String tokenHeader);

    @GET
    uq8<ResultResponse> getUserProfile(@Url String userProfileUrl);

    /**
     * All ids and years are Strings, and the nation has no year parameter.
     */
    @FormUrlEncoded
    @POST("updateUserAvatarV2")
    uq8<UpdateAvatarResponse> updateUserAvatar(@Header("Authorization") String authHeader, @Field("playerCardId") String playerCardId, @Field("playerCardYear") String playerCardYear, @Field("itemRarityId") String itemRarityId, @Field("itemRarityYear") String itemRarityYear, @Field("clubId") String clubId, @Field("clubYear") String clubYear, @Field("nationId") String nationId);

    @GET
    uq8<ConfigResponse> getPlatformInfo(@Url String url, @Query("platform") String platform);

    @GET
    uq8<ConfigResponse> getPlatformSettings(@Url String url, @Query("platform") String platform);

    /**
     * The club insight suggestions for a search text.
     */
    @GET
    Observable<SuggestionsResponse> getClubInsights(@Url String url, @Query("platform") String platform);

    @GET
    uq8<ClubPlayersResponse> getPaginatedItems(@Url String url, @Query("platform") String platform, @Query("page") int page);

    /**
     * Returns the same type as getPaginatedItems, with an extra evo flag.
     */
    @GET
    uq8<ClubPlayersResponse> getEvolutionsPage(@Url String url, @Query("evo") boolean evo, @Query("platform") String platform, @Query("page") int page);
}
