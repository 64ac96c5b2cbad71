package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests ads of the header-bidding SDK (Nimbus) for the app's slots. That SDK is not served here,
 * so no bid ever wins: every request started here answers no fill, on the main looper after the
 * call returns. A request whose view is destroyed first is cancelled and answers nothing.
 */
public class NimbusHelper {
    private static NimbusHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Object, Runnable> pendingAnswers = new HashMap<>();

    public static synchronized NimbusHelper getInstance() {
        if (instance == null) {
            instance = new NimbusHelper();
        }
        return instance;
    }

    /**
     * Starts a request for the ad shown in view. Returns false when no request could start.
     */
    public boolean loadAd(ViewContainer view, boolean allowVideo, String slotName, NimbusCallbacks.Listener listener) {
        if (view == null || listener == null) {
            return false;
        }
        answerNoFill(view, slotName + (allowVideo ? " (display + video)" : " (display)"), listener);
        return true;
    }

    /**
     * Starts a request for a full-screen ad over activity. Returns false when no request could
     * start.
     */
    public boolean loadInterstitial(Activity activity, String slotName, NimbusCallbacks.Listener listener) {
        if (activity == null || activity.isFinishing() || listener == null) {
            return false;
        }
        answerNoFill(activity, slotName + " (interstitial)", listener);
        return true;
    }

    private void answerNoFill(Object key, String request, NimbusCallbacks.Listener listener) {
        cancel(key);
        Runnable answer = () -> {
            pendingAnswers.remove(key);
            listener.onError(new RenderError(RenderError.ErrorCode.NO_BID, "No fill for " + request, null));
        };
        pendingAnswers.put(key, answer);
        handler.post(answer);
    }

    private void cancel(Object key) {
        Runnable answer = pendingAnswers.remove(key);
        if (answer != null) {
            handler.removeCallbacks(answer);
        }
    }

    /**
     * Cancels the view's request, if one is still out, and empties and detaches the view.
     */
    public void destroyAd(ViewContainer view) {
        if (view == null) {
            return;
        }
        cancel(view);
        view.destroy();
    }
}
