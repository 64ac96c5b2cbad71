/*
 * Checked exception that pairs a non-empty message with an integer error code and can optionally
 * wrap a cause.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

public class StatusException extends Exception {
    private final int errorCode;
    @KeepForSdk
    public StatusException(@NonNull String errorMessage, int errorCode) {
        // checkNotEmpty throws IllegalArgumentException for a null or empty message before super
        // runs. The error code is stored without any range check.
        super(Preconditions.checkNotEmpty(errorMessage, "Provided message must not be empty."));
        this.errorCode = errorCode;
    }

    @KeepForSdk
    public StatusException(@NonNull String errorMessage, int errorCode, @Nullable Throwable throwable) {
        super(Preconditions.checkNotEmpty(errorMessage, "Provided message must not be empty."), throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
