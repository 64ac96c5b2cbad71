/*
 * Binder interface with one call that sends a package name, a bundle and an h6f callback.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface q5f extends IInterface {
    void z(String packageName, Bundle extraBundle, h6f bundleCallback) throws RemoteException;
}
