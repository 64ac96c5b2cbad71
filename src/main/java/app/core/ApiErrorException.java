/*
 * Checked exception carrying an integer error code, optionally wrapping the exception that caused
 * it.
 */
package app.core;

public final class ApiErrorException extends Exception {
    public final int code;

    public ApiErrorException(int code) {
        this.code = code;
    }

    public ApiErrorException(int code, Exception jsonDecode) {
        super(jsonDecode);
        this.code = code;
    }
}
