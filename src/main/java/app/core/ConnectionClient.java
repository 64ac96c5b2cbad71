/*
 * A client of a service connection that holds a listener, a Handler to post work on, a service
 * interface that may be null, and disconnect.
 */
package app.core;

import android.os.Handler;
import android.os.IInterface;

import androidx.annotation.Nullable;

public interface ConnectionClient {
    void setListener(ConnectionListener listener);

    void post(Runnable runnable);

    Handler getHandler();

    @Nullable
    IInterface getService();

    void disconnect();
}
