package app.core;

/**
 * JSON text that could not be read into the asked type.
 */
public class JsonReadException extends RuntimeException {

    public JsonReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
