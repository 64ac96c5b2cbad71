// Stand-in for the consent SDK (com.lansano.otpublishers, not served by any registry here): the
// answer a start of the SDK hands to its OTCallback.
package com.lansano.otpublishers.headless.Public.Response;

public class OTResponse {

    private final String responseType;
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(String responseType, int responseCode, String responseMessage) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "OTResponse{type=" + responseType + ", code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
