/*
 * Binder stub for the Play in-app review service. asInterface returns null for a null binder, the
 * local q5f when the binder is in this process, and otherwise a q4f proxy over the binder.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends m3f implements q5f {

    public static q5f asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof q5f) {
            return (q5f) queryLocalInterface;
        }
        return new q4f(binder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
