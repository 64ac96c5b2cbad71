package app.core;

import app.core.a2e;
import app.core.n2a;
import app.core.nt5;
import app.core.ot4;
import app.core.q84;
import app.core.rz8;
import app.core.uq8;
import app.core.z05;

/**
 * Each call returns a uq8 of its response type. Calls whose method annotation has no path argument
 * take their address as an a2e-annotated url parameter instead.
 */
public interface AccountApi {

    @rz8
    uq8<DataWrapper> getUserCards(@a2e String url, @nt5("Authorization") String authToken);

    /**
     * totalChecks and checksString are sent under the names "number" and "checkString".
     */
    @rz8
    uq8<JsonReader3> getChecks(@a2e String url, @nt5("Authorization") String authToken, @n2a("number") int totalChecks, @n2a("checkString") String checksString);

    @z05
    uq8<DataWrapper> getUserStatus(@a2e String repsUrl, @nt5("Authorization") String accessToken);

    @z05("checkConsentUpdateRequired")
    uq8<ConsentUpdateRequiredResponse> checkConsentUpdateRequired(@nt5("Authorization") String token);

    /**
     * Both arguments are boxed types, so callers may pass null for either.
     */
    @rz8("ea/consent")
    @ot4
    uq8<ConsentResponse> acceptConsent(@nt5("Authorization") String token, @q84("tosVersion") Integer version, @q84("marketing") Boolean marketing);

    @rz8("confirmConsentUpdate")
    uq8<ConfirmConsentUpdateResponse> confirmConsentUpdate(@nt5("Authorization") String token);

    @rz8("ea/revoke-connection")
    uq8<RevokeConnectionResponse> revokeConnection(@nt5("Authorization") String token);

    /**
     * Sends the force flag alongside the purchase token.
     */
    @ot4
    @rz8("playstore/linkPurchase")
    uq8<LinkAccountResponse> linkPurchase(@nt5("Authorization") String accessToken, @n2a("force") boolean force, @q84("purchaseToken") String token);

    /**
     * This is the only purchase call that takes no Authorization token.
     */
    @ot4
    @rz8("playstore/checkPurchase")
    uq8<CheckPurchaseResponse> checkPurchase(@q84("purchaseToken") String token);

    @rz8("app-to-web-login-token")
    uq8<AppToWebLoginTokenResponse> getAppToWebLoginToken(@nt5("Authorization") String token);

    @z05("getAccountSettings")
    uq8<AccountSettingsResponse> getAccountSettings(@nt5("Authorization") String token);

    @ot4
    @rz8("updateAccountSettings")
    uq8<UpdateAccountSettingsResponse> updateAccountSettings(@nt5("Authorization") String token, @q84("personalizedAdvertisingAllowed") boolean personalizedAdvertisingAllowed);

    @z05
    uq8<ResultResponse> getSessionSettings(@a2e String settingsUrl, @nt5("Authorization") String accessToken);

    /**
     * Uses the same address parameter as getSessionSettings but sends no Authorization token.
     */
    @z05
    uq8<ResultResponse> getSessionInfo(@a2e String settingsUrl);

    /**
     * Neither login call takes a token, and both return LoginResponse.
     */
    @ot4
    @rz8("ea/login")
    uq8<LoginResponse> loginWithCode(@q84("loginCode") String code, @q84("loginVerifier") String codeVerifier);

    @ot4
    @rz8("login")
    uq8<LoginResponse> login(@q84("username") String username, @q84("password") String password);

    @rz8("deleteUseRequest")
    uq8<SwapResponse> deleteUseRequest(@nt5("Authorization") String tokenHeader);

    @z05
    uq8<UserProfileResponse> getUserProfile(@a2e String userProfileUrl);

    /**
     * All ids and years are Strings, and the nation has no year parameter.
     */
    @ot4
    @rz8("updateUserAvatarV2")
    uq8<UpdateAvatarResponse> updateUserAvatar(@nt5("Authorization") String authHeader, @q84("playerCardId") String playerCardId, @q84("playerCardYear") String playerCardYear, @q84("itemRarityId") String itemRarityId, @q84("itemRarityYear") String itemRarityYear, @q84("clubId") String clubId, @q84("clubYear") String clubYear, @q84("nationId") String nationId);

    @z05
    uq8<ConfigResponse> getPlatformInfo(@a2e String url, @n2a("platform") String platform);

    @z05
    uq8<PlatformSettingsResponse> getPlatformSettings(@a2e String url, @n2a("platform") String platform);

    @z05
    uq8<ItemsPageResponse> getPaginatedItems(@a2e String url, @n2a("platform") String platform, @n2a("page") int page);

    /**
     * Returns the same type as getPaginatedItems, with an extra evo flag.
     */
    @z05
    uq8<ItemsPageResponse> getEvolutionsPage(@a2e String url, @n2a("evo") boolean evo, @n2a("platform") String platform, @n2a("page") int page);
}
