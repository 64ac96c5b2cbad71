package app.core;

import androidx.annotation.NonNull;

/**
 * Unchecked, so methods can throw it without declaring it. Both constructor arguments are
 * annotated non-null.
 */
public final class ApiException extends RuntimeException {

	/**
	 * Constructs an {@code ApiException} with the specified detail message.
	 *
	 * @param message the detail message
	 */
	public ApiException(@NonNull String message) {
		super(message);
	}

	/**
	 * Constructs an {@code ApiException} with the specified cause.
	 *
	 * @param cause the cause of the exception
	 */
	public ApiException(@NonNull Throwable cause) {
		super(cause);
	}
}
