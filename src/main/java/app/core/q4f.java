/*
 * Binder proxy for the in-app review service descriptor: z packs the package name, bundle and
 * callback into a parcel and hands it to R with code 2.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class q4f extends t2f implements q5f {

    q4f(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void z(String packageName, Bundle bundle, h6f bundleCallback) throws RemoteException {
        Parcel parcel = Q();
        parcel.writeString(packageName);
        d4f.c(parcel, bundle);
        d4f.d(parcel, bundleCallback);
        R(2, parcel);
    }
}
