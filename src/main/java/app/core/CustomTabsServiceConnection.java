/*
 * Abstract ServiceConnection that must be given an application context before the service
 * connects; on connection it builds a new wd2 from b76.a.Q(service), the component name and that
 * context, and passes it to the subclass through onCustomTabsServiceConnected.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.b76;
import app.core.wd2;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public CustomTabsServiceConnection() {
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, wd2 client);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        // If setApplicationContext has not run yet, connecting fails here instead of building a
        // wd2 with a null context.
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        } else {
            this.onCustomTabsServiceConnected(componentName, new wd2(b76.a.Q(service), componentName, this.mApplicationContext) {
            });
        }
    }

    Context getApplicationContext() {
        return this.mApplicationContext;
    }

    void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }
}
