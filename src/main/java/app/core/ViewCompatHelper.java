/*
 * Static helpers that reach View features added in later Android API levels. Each helper checks
 * Build.VERSION.SDK_INT first. On older levels it returns null or does nothing. Calls to newer
 * APIs sit in small nested holder classes, so those methods are referenced only behind the version
 * checks.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public class ViewCompatHelper {

    public static AutofillIdCompat getAutofillIdCompat(View view) {
        // Below API 26 this returns null, so callers must handle a null result.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? AutofillIdCompat.toCompat(AutofillIdApi26.getAutofillId(view))
                : null;
    }

    public static AutofillBridge getContentCaptureSessionCompat(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession session = ContentCaptureSessionApi29.getContentCaptureSession(view);
            // A view with no session also gives null, the same as on API levels below 29.
            if (session == null) {
                return null;
            } else {
                return ContentCaptureWrapper.create(session, view);
            }
        } else {
            return null;
        }
    }

    private static class ContentCaptureSessionApi29 {

        static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    private static class ImportantForContentCaptureApi30 {

        static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }

    /**
     * See {@link View#setImportantForContentCapture(int)}.
     */
    public static void setImportantForContentCapture(View view, int contentCaptureMode) {
        // Below API 30 the mode is not applied and no error is raised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ImportantForContentCaptureApi30.setImportantForContentCapture(view, contentCaptureMode);
        }
    }

    // Holders for calls that exist only on newer API levels
    static class AutofillIdApi26 {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }
}
