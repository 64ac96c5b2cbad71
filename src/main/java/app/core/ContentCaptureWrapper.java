/*
 * Adapts a ContentCaptureSession and the view it serves to the AutofillBridge interface. Each
 * operation runs only on Android 10 (API level 29, Q) or later and otherwise does nothing or
 * returns null. Child ids are resolved against the view's own autofill id, and the nested Api29
 * class holds the direct ContentCaptureSession calls so that each is reached only behind a version
 * check. Instances come from the static create method.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

/** Wrapper over a {@link ContentCaptureSession} bound to a view. */
public class ContentCaptureWrapper implements AutofillBridge {

    /**
     * Held as Object and cast back to ContentCaptureSession only inside the API 29 branches.
     */
    private final Object session;
    private final View view;

    private ContentCaptureWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public static ContentCaptureWrapper create(
            ContentCaptureSession session, View view) {
        return new ContentCaptureWrapper(session, view);
    }

    @Override
    public AutofillNode resolveChild(AutofillId autofillId, long childIdGlobal) {
        // Below API 29 no virtual structure can be made, so callers receive null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewStructure o = Api29.newVirtualViewStructure((ContentCaptureSession) session, autofillId, childIdGlobal);
            return AutofillNode.wrap(o);
        }
        return null;
    }

    @Override
    public void removeNode(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29.notifyViewDisappeared((ContentCaptureSession) session, autofillId);
        }
    }

    @Override
    public void populateStructure(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29.notifyViewAppeared((ContentCaptureSession) session, viewStructure);
        }
    }

    @Override
    public AutofillId findAutofillId(long viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession captureSession = (ContentCaptureSession) session;
            // requireNonNull throws a NullPointerException when the view has no autofill id,
            // rather than building a child id under a null root.
            AutofillIdWrapper rootId = ViewCompatHelper.getAutofillIdCompat(view);
            Objects.requireNonNull(rootId);
            return Api29.newAutofillId(captureSession, rootId.toAutofillId(), viewId);
        }
        // Returns null below API 29, so callers must handle a missing id on older devices.
        return null;
    }

    @Override
    public void setValue(AutofillId id, CharSequence value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29.notifyViewTextChanged((ContentCaptureSession) session, id, value);
        }
    }

    @Override
    public void flush() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession captureSession = (ContentCaptureSession) session;
            AutofillIdWrapper rootId = ViewCompatHelper.getAutofillIdCompat(view);
            Objects.requireNonNull(rootId);
            // Reports one virtual child, id Long.MIN_VALUE, under the view's root autofill id as
            // disappeared.
            Api29.notifyViewsDisappeared(captureSession,
                    rootId.toAutofillId(), new long[] {Long.MIN_VALUE });
        }
    }

    /**
     * Groups the direct ContentCaptureSession calls, which exist only from API 29; every caller in
     * the enclosing class checks SDK_INT first.
     */
    private static class Api29 {

        static AutofillId newAutofillId(ContentCaptureSession session, AutofillId rootId, long childIdGlobal) {
            return session.newAutofillId(rootId, childIdGlobal);
        }

        static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId rootId, long childIdGlobal) {
            return session.newVirtualViewStructure(rootId, childIdGlobal);
        }

        static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
            session.notifyViewDisappeared(id);
        }

        public static void notifyViewTextChanged(
                ContentCaptureSession session, AutofillId id, CharSequence value) {
            session.notifyViewTextChanged(id, value);
        }

        static void notifyViewsDisappeared(
                ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
            session.notifyViewsDisappeared(parentId, virtualIds);
        }
    }
}
