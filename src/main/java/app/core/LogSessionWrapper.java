/*
 * Pairs a session tag with a media-metrics LogSessionId slot that exists only on SDK 31 and above,
 * where android.media.metrics.LogSessionId is available. Below that the holder is null, so
 * getLogSessionId and setLogSessionId must only be called on SDK 31 or higher.
 */
package app.core;

import android.media.metrics.LogSessionId;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class LogSessionWrapper {

    public static final LogSessionWrapper EMPTY = new LogSessionWrapper("");
    public final String sessionTag;
    @Nullable
    private final Object lock;
    @Nullable
    private final LogSessionWrapper.SessionIdHolder holder;

    public LogSessionWrapper(String sessionTag) {
        this.sessionTag = sessionTag;
        holder = Build.VERSION.SDK_INT < 31 ? null : new LogSessionWrapper.SessionIdHolder();
        lock = new Object();
    }

    public synchronized LogSessionId getLogSessionId() {
        return Assertions.checkNotNull(holder).logSessionId;
    }

    public synchronized void setLogSessionId(LogSessionId logSessionId) {
        Assertions.checkNotNull(holder).setLogSessionId(logSessionId);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogSessionWrapper)) {
            return false;
        }
        // Neither lock nor SessionIdHolder overrides equals, and each instance creates its own
        // lock, so two wrappers compare equal only when they are the same object; hashCode uses
        // the same three fields.
        LogSessionWrapper that = (LogSessionWrapper) o;
        return Objects.equals(sessionTag, that.sessionTag)
                && Objects.equals(holder, that.holder)
                && Objects.equals(lock, that.lock);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionTag, holder, lock);
    }

    private static final class SessionIdHolder {
        public LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;

        public SessionIdHolder() {}

        public void setLogSessionId(LogSessionId newLogSessionId) {
            // Checks that no real id has been stored yet, so only the first assignment away from
            // LOG_SESSION_ID_NONE is allowed.
            Assertions.checkState(logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE));
            logSessionId = newLogSessionId;
        }
    }
}
