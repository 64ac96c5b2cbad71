/*
 * Binder interface with a single callback that receives a Bundle result and may throw
 * RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
  public void onBundleResult(Bundle args) throws RemoteException;
}
