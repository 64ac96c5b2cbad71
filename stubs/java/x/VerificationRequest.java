package x;

import java.util.function.Function;

/**
 * Stand-in for the device verification service's request (no registry serves its SDK): it reaches
 * no service and answers every request with an error.
 */
public class VerificationRequest {

    private final ApiKey apiKey;

    VerificationRequest(ApiKey apiKey) {
        this.apiKey = apiKey;
    }

    public void execute(Function<VerificationResponse, Void> onResponse, Function<Throwable, Void> onError) {
        onError.apply(new IllegalStateException("No device verification service for key " + apiKey.getValue()));
    }
}
