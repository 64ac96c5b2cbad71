// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here): why the
// SDK shows one of its screens, handed to OTEventListener.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {

    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "OTUIDisplayReason{code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
