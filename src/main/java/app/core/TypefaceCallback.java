/*
 * Abstract callback that receives either a failure reason code or a retrieved typeface, the latter
 * with a flag saying whether the font was available synchronously.
 */
package app.core;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onTypefaceRequestFailed(int requestFailedReason);

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fontAvailableSynchronously);
}
