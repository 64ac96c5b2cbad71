/*
 * Exposes an installation identifier and a Firebase installation token as asynchronous Tasks, with
 * forceRefresh requesting a new token.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {
    @NonNull
    Task<String> getId();

    @NonNull
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
