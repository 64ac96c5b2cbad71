/*
 * Binder interface through which a remote service reports a result or an error, each as a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onResult(Bundle payload) throws RemoteException;
    void onError(Bundle payload) throws RemoteException;
}
