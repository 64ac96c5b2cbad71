package x;

import android.content.Context;

import lombok.Getter;

/**
 * Makes the device verification requests of the app's context.
 */
@Getter
public class VerificationServiceFactory {

    private Context applicationContext;

    public VerificationServiceFactory(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public VerificationRequest create(ApiKey apiKey) {
        return new VerificationRequest(apiKey);
    }
}
