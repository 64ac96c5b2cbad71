package x;

/**
 * The answer of a device verification request: the id the device is known by.
 */
public class VerificationResponse {

    private final String visitorId;

    public VerificationResponse(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorId() {
        return visitorId;
    }
}
