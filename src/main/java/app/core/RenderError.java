package app.core;

/**
 * An error of the header-bidding ad SDK (Nimbus): a request that found no ad, or an ad that could
 * not be shown. code says which; the message says what happened.
 */
public class RenderError extends Exception {

    public enum ErrorCode {
        NO_BID,
        NETWORK_ERROR,
        RENDERER_ERROR,
        CONTROLLER_ERROR
    }

    public final ErrorCode code;

    public RenderError(ErrorCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public interface ErrorListener {
        void onError(RenderError error);
    }
}
