/*
 * Defines the contract for a DRM session that callers acquire and release, and that exposes its
 * id, crypto config, features, state, error and key status. Failures are reported as an
 * IOException subtype that carries a numeric error code. The static helper swaps one session for
 * another while keeping the acquire and release calls paired.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

public interface DrmSession {

    class DrmSessionException extends IOException {
        /**
         * Numeric code supplied alongside the wrapped cause; it is stored here but not
         * interpreted.
         */
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }

    /**
     * Does nothing when both arguments are the same object, including both null; otherwise it
     * acquires the new session first, then releases the old one, passing no event dispatcher to
     * either.
     */
    static void replaceSession(
            @Nullable DrmSession previousSession, @Nullable DrmSession newSession) {
        if (previousSession != newSession) {
            if (newSession != null) {
                newSession.acquire(/* eventDispatcher= */ null);
            }
            if (previousSession != null) {
                previousSession.release(/* eventDispatcher= */ null);
            }
        }
    }

    /**
     * Implementations that don't override this report that no secure decoder is needed.
     */
    default boolean requiresSecureDecoder() {
        return false;
    }


    UUID getSessionId();

    @Nullable
    CryptoConfig getCryptoConfig();

    boolean hasFeature(String feature);

    void acquire(@Nullable DrmEventListener.EventDispatcher eventDispatcher);

    void release(@Nullable DrmEventListener.EventDispatcher eventDispatcher);

    @Nullable
    DrmSessionException getError();

    int getState();

    @Nullable
    Map<String, String> queryKeyStatus();
}
