package app.core;

/**
 * A failed request of the app's own services: why it failed (code), the message and any details
 * the service sent.
 */
public class GameError extends RuntimeException {

    private final ErrorCode code;
    private final String details;

    private GameError(ErrorCode code, String message, String details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public static GameError create(ErrorCode code, String message) {
        return new GameError(code, message, null);
    }

    public static GameError create(ErrorCode code, String message, String details) {
        return new GameError(code, message, details);
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }
}
