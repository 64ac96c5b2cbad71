package app.core;

/** How a request ended: error is null when it succeeded. */
public class RequestError {

    private final GameError error;

    public RequestError(GameError error) {
        this.error = error;
    }

    public GameError getError() {
        return error;
    }
}
