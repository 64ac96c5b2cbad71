/*
 * Read-only view of one client's configuration: identity, version, enabled state, priority,
 * credential strings and an optional executor. Every String getter is marked non-null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

public interface ClientConfig {

    @NonNull
    @KeepForSdk
    String getName();

    @NonNull
    @KeepForSdk
    String getSource();

    @KeepForSdk
    int getVersion();

    @KeepForSdk
    boolean isEnabled();

    @KeepForSdk
    int getPriority();

    @NonNull
    @KeepForSdk
    String getApiKey();

    @KeepForSdk
    @NonNull
    String getToken();

    @KeepForSdk
    @NonNull
    String getAppId();

    /**
     * Marked nullable, so a caller has to handle the case of no executor being supplied.
     */
    @KeepForSdk
    @Nullable
    Executor getExecutor();
}
