package app.core;

/**
 * Why a request of the app's own services failed.
 */
public enum ErrorCode {
    NO_INTERNET,
    NOT_LOGGED_IN,
    UNAUTHORIZED,
    NOT_FOUND,
    BAD_REQUEST,
    SERVER_ERROR,
    HTTP_ERROR,
    TIMEOUT,
    UNEXPECTED
}
