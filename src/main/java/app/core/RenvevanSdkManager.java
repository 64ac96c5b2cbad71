/*
 * Keeps one SDK client in static fields and creates it on the first start2 call; later calls are
 * logged and ignored. The client gets callbacks at construction. SDK errors become error or
 * message events on AppServices, and credential refusals are logged and raise a
 * CredentialRefusedEvent. The token supplier reads the current user's token.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

public final class RenvevanSdkManager {
    private static RenvevanSdkStores sdkSession;
    private static RenvevanSdkClient client;

    private static String currentToken() {
        User user = FbApplication.getApp().getCurrentUser();
        // Returns null when there is no current user.
        return user == null ? null : user.getToken();
    }

    public static RenvevanSdkClient getClient() {
        return client;
    }

    private static void onCredentialRefused(AuthRefusal refusal) {
        Logger.log("RenvevanSDK: credential refused with HTTP " + refusal.getHttpStatus());
        AppServices.register(new CredentialRefusedEvent());
    }

    private static void onSdkError(GameError error) {
        Logger.log("RenvevanSDK: " + error.getMessage());
        if (error.getCode() == ErrorCode.NO_INTERNET) {
            AppServices.register(new ErrorEvent(R.string.internet_connection_error_content, 268));
        } else {
            // Any other code shows a message titled with the app name, with text chosen by
            // errorMessageFor.
            AppServices.register(new MessageNewEvent(FbApplication.getApp().getResString(R.string.app_name), FbApplication.getApp().getResString(errorMessageFor(error.getCode())), 562, true, null));
        }
    }

    public static void start2() {
        if (client != null) {
            Logger.log("RenvevanSDK: already initialized, ignoring start()");
            return;
        }
        Environment.Production production = Environment.Production.INSTANCE;
        // The request logger is supplied only when AppUtils.isReleaseBuild() is false, otherwise
        // null.
        RenvevanSdkClient candidate = new RenvevanSdkClient(FbApplication.getInstance(), error -> onSdkError(error), refusal -> onCredentialRefused(refusal), production, () -> currentToken(), !AppUtils.isReleaseBuild() ? (url, body) -> Logger.log(" Request -> " + url + ": " + body) : null);
        // Both fields are assigned only after the constructor returns, so if the constructor
        // throws, client stays null and a later start2 call tries again.
        sdkSession = candidate.getServiceContainer();
        client = candidate;
        Logger.log("RenvevanSDK: initialized against " + production);
    }

    private static int errorMessageFor(ErrorCode code) {
        switch (code) {
            // NOT_LOGGED_IN and UNAUTHORIZED both map to the login error text; every other code
            // gets the common error.
            case NOT_LOGGED_IN:
            case UNAUTHORIZED:
                return R.string.login_error_message;
            default:
                return R.string.common_error;
        }
    }
}
