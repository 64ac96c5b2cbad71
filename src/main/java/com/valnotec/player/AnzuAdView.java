/*
 * Hosts a natively rendered ad inside a FrameLayout. The setters store credentials, channel and
 * consent, and resume() starts a background loop whose first posted task sends consent,
 * initializes the native engine, registers the channel and resumes it. The loop then calls
 * nativeUpdate at the chosen interval, while nativeFrame receives each pixel buffer, copies it
 * into a bitmap and draws it onto the TextureView. Scroll and layout events recompute the
 * on-screen fraction and post it to native code, and clicks are posted as interactions. Native
 * calls run in the order they are posted on the update thread while it exists, and setCredentials
 * and setChannel must precede resume().
 */
package com.valnotec.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritatra.sdk.Anzu;

import java.nio.ByteBuffer;

/**
 * Anzu 3D video ad view. Renders a 3D ad into a {@link TextureView} and routes
 * user interactions back to the native engine.
 *
 * Threading model:
 *  - While the frame loop runs, native calls are posted to a dedicated
 *    "anzu-update" background thread.
 *  - Bitmap and canvas work in [nativeFrame] is guarded by [videoFrameLock]
 *    and draws directly to the TextureView surface.
 */
public class AnzuAdView extends FrameLayout {

    private static final String TAG = "AnzuAdView";

    /**
     * Integer division gives 1000 / 60 = 16 ms, so the default rate is about 62.5 ticks per second
     * rather than exactly 60.
     */
    private static final long DEFAULT_FRAME_INTERVAL_MS  = 1000L / 60;
    /**
     * Caps each step at 0.1 s, so a long gap between ticks does not hand the engine one huge time
     * step.
     */
    private static final float MAX_DELTA_TIME            = 0.1f;
    private static final float NANOS_TO_SECONDS          = 1e-9f;
    /**
     * System.loadLibrary maps this name to the platform file name, libnative-lib.so on Android.
     */
    private static final String NATIVE_LIBRARY           = "native-lib";

    static {
        // A load failure is only logged, so the class still loads; any native method called later
        // would then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary(NATIVE_LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "native-lib load failed: " + e.getMessage());
        }
    }

    /* ================= UI ================= */

    private TextureView videoView;
    /**
     * Reused across frames and reallocated only when the frame size changes; guarded by
     * videoFrameLock and recycled in destroy.
     */
    private Bitmap videoFrame;
    /**
     * Width over height, passed to nativeRegisterChannel; stays 1.0 until setChannel supplies a
     * value.
     */
    private float aspectRatio = 1.0f;
    private OnHierarchyChangeListener rootWatcher;

    // Config
    private String appKey;
    private String appId;
    private boolean devMode = false;
    private int logLevel = 2;
    private String channelName;
    /**
     * Records whether setGDPRConsent was ever called, so tryStart forwards consent before
     * initialization only then, even when the consent value is false.
     */
    private boolean gdprConsentSet = false;
    private boolean gdprConsent = false;
    private String gdprConsentString = null;

    // Lifecycle flags — volatile, accessed on updateThread + main
    private volatile boolean sdkInitialized = false;
    /**
     * Set on the update thread after nativeRegisterChannel; destroy reads it to decide whether to
     * unregister the channel.
     */
    private volatile boolean channelRegistered = false;
    /**
     * True from resume() until pause() or destroy(); the tick and the queued init task both check
     * it, so work queued before a pause exits without doing anything.
     */
    private volatile boolean resumed = false;

    // Frame buffer — accessed from nativeFrame + destroy
    private final Object videoFrameLock = new Object();

    // Frame loop — background thread + handler
    private HandlerThread updateThread;
    /**
     * Null whenever no loop runs; pause, destroy and performClick then call native code directly
     * on the calling thread.
     */
    private Handler updateHandler;
    /**
     * Zero means there is no previous tick: the next tick records its time but skips nativeUpdate,
     * because no delta exists yet.
     */
    private volatile long lastFrameNs = 0L;
    /**
     * Volatile so that a change from setUpdateFps takes effect at the loop's next reschedule.
     */
    private volatile long updateIntervalMs = DEFAULT_FRAME_INTERVAL_MS;

    // Visibility cache — written on main thread, read on updateThread
    private volatile float cachedVisibility = 0f;

    // ViewTreeObserver listeners — reference stored for proper removal
    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            () -> updateVisibilityCache();
    /**
     * Both listeners are kept in fields so that detachVisibilityListeners removes the same
     * instances that were added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            () -> updateVisibilityCache();

    /* ================= FRAME LOOP ================= */

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the self-rescheduling chain after a pause or
            // once the handler is cleared.
            if (!resumed || updateHandler == null) return;

            long nowNs = System.nanoTime();
            long lastNs = lastFrameNs;
            lastFrameNs = nowNs;

            if (lastNs != 0L) {
                // Example: ticks 16 ms apart give 16,000,000 ns × 1e-9 = 0.016 s, while a 250 ms
                // gap is clamped to 0.1 s.
                float deltaTime = Math.min((nowNs - lastNs) * NANOS_TO_SECONDS, MAX_DELTA_TIME);
                nativeUpdate(deltaTime);
            }

            // Re-check after native update -- may have been paused during the frame
            Handler h = updateHandler;
            // The runnable is shared across threads, so after pause and resume an old thread's
            // tick sees that updateHandler belongs to a new looper and does not repost there.
            if (resumed && h != null && h.getLooper() == Looper.myLooper()) {
                h.postDelayed(this, updateIntervalMs);
            }
        }
    };

    /* ================= VIEW TREE LISTENERS ================= */

    private void attachVisibilityListeners() {
        ViewTreeObserver vto = getViewTreeObserver();
        // A dead observer cannot take listeners, so both methods return quietly in that case.
        if (!vto.isAlive()) return;
        vto.addOnScrollChangedListener(scrollListener);
        vto.addOnGlobalLayoutListener(layoutListener);
    }

    private void detachVisibilityListeners() {
        ViewTreeObserver vto = getViewTreeObserver();
        if (!vto.isAlive()) return;
        vto.removeOnScrollChangedListener(scrollListener);
        vto.removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Watches the activity's content view and moves any added view that
     * contains a WebView into this view.
     */
    private void installRootWatcher() {
        // Runs only when the view's context is an Activity itself; a wrapped context returns early
        // and no watcher is installed.
        Context ctx = getContext();
        if (!(ctx instanceof Activity)) return;
        ViewGroup contentRoot = ((Activity) ctx).findViewById(android.R.id.content);
        if (contentRoot == null) return;

        rootWatcher = new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Searches the added view and all its descendants; views without a WebView stay
                // where they were added.
                if (!containsWebView(child)) return;
                // Posted so the move runs after the content root finishes adding the child, and
                // the parent is read again at that time because it may have changed.
                AnzuAdView.this.post(() -> {
                    ViewGroup currentParent = (ViewGroup) child.getParent();
                    // Skips a child that is already inside this view or already detached, so the
                    // move happens only once.
                    if (currentParent != null && currentParent != AnzuAdView.this) {
                        currentParent.removeView(child);
                        // Added after the TextureView, so the moved view fills this view and draws
                        // above the video.
                        addView(child, new LayoutParams(
                                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                        Log.d(TAG, "Redirected SDK WebView overlay into AnzuAdView slot");
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) { /* no-op */ }
        };
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener already set
        // on the content root.
        contentRoot.setOnHierarchyChangeListener(rootWatcher);
    }

    private void removeRootWatcher() {
        Context ctx = getContext();
        if (!(ctx instanceof Activity)) return;
        ViewGroup contentRoot = ((Activity) ctx).findViewById(android.R.id.content);
        // Leaves the content root untouched when no watcher was installed by this view.
        if (contentRoot == null || rootWatcher == null) return;
        contentRoot.setOnHierarchyChangeListener(null);
        rootWatcher = null;
    }

    /**
     * Depth-first search that stops at the first WebView; a view that is neither a WebView nor a
     * ViewGroup gives false.
     */
    final boolean containsWebView(View view) {
        if (view instanceof WebView) return true;
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (containsWebView(vg.getChildAt(i))) return true;
            }
        }
        return false;
    }

    /* ================= VISIBILITY ================= */

    private void updateVisibilityCache() {
        Rect visibleRect = new Rect();
        float visibility = 0f;

        // Any failed check leaves visibility at 0, for example a hidden ancestor, no part on
        // screen, or a size not yet laid out.
        if (isShown()
                && getGlobalVisibleRect(visibleRect)
                && getWidth() > 0
                && getHeight() > 0) {
            // Example: a 1000×500 view with 1000×250 on screen gives 250000 / 500000 = 0.5.
            visibility = (visibleRect.width() * visibleRect.height())
                    / (float) (getWidth() * getHeight());
        }

        cachedVisibility = visibility;
        reportVisibility();
    }

    private void reportVisibility() {
        // Before initialization the value is only cached; the init task in tryStart sends
        // cachedVisibility itself.
        if (!sdkInitialized || channelName == null) return;

        final float vis = cachedVisibility;
        final String ch = channelName;
        Handler h = updateHandler;
        if (h != null) {
            // The same fraction is passed as both relative and absolute visibility, with a heading
            // of 0.
            h.post(() -> nativeUpdateVisibility(ch, vis, vis, 0f));
        }
    }

    /* ================= CONSTRUCTORS ================= */

    public AnzuAdView(@NonNull Context context) {
        super(context);
        setup(context);
    }

    public AnzuAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public AnzuAdView(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /* ================= SETUP ================= */

    private void setup(Context context) {
        // The activity and its application context are handed to the Anzu SDK only when the view
        // is built with an Activity context.
        if (context instanceof Activity) {
            Anzu.SetActivity((Activity) context);
            Anzu.SetContext(context.getApplicationContext());
        }

        videoView = new TextureView(context);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Added first, so any view the root watcher adds later draws on top of it.
        addView(videoView, lp);

        // Create and destroy a WebView once, deferred to the next main-loop cycle.
        post(() -> {
            try {
                // The WebView is destroyed at once and never added to the layout; an exception
                // while creating it is ignored, so setup does not fail from it.
                new WebView(context).destroy();
            } catch (Exception ignored) {
                // WebView may be unavailable.
            }
        });
    }

    /* ================= FRAME LOOP ================= */

    private void startFrameLoop() {
        // Stopping first means a second start does not leave the previous update thread running.
        stopFrameLoop();
        lastFrameNs = 0L;
        updateThread = new HandlerThread("anzu-update");
        updateThread.start();
        updateHandler = new Handler(updateThread.getLooper());
        // The first tick only records a timestamp because lastFrameNs was just reset to zero.
        updateHandler.post(updateRunnable);
    }

    private void stopFrameLoop() {
        if (updateHandler != null) {
            updateHandler.removeCallbacks(updateRunnable);
            updateHandler = null;
        }
        if (updateThread != null) {
            // quitSafely lets messages already due, such as a posted native call, run before the
            // looper stops, while messages delayed into the future are dropped.
            updateThread.quitSafely();
            updateThread = null;
        }
        lastFrameNs = 0L;
    }

    /* ================= START ================= */

    private void tryStart() {
        // Already initialized: resume on the update thread
        if (sdkInitialized) {
            Handler h = updateHandler;
            if (h != null) {
                // The flags are checked again on the update thread, because a pause or destroy may
                // run between posting and running.
                h.post(() -> {
                    if (resumed && sdkInitialized) {
                        nativeResume();
                    }
                });
            }
            // Sends the cached visibility again, since reports made while updateHandler was null
            // were dropped.
            reportVisibility();
            return;
        }

        // Reached only before the first successful start, because an initialized view returns
        // above.
        if (appKey == null || appId == null || channelName == null) {
            throw new IllegalStateException(
                    "AnzuAdView: call setCredentials() and setChannel() before resume().");
        }
        // Not attached yet: onAttachedToWindow calls tryStart again while resumed is true.
        if (!isAttachedToWindow()) return;

        installRootWatcher();

        // Copy fields for capture by the lambda (accessed only on updateThread)
        final String key = appKey;
        final String id = appId;
        final boolean dev = devMode;
        final int level = logLevel;
        final String ch = channelName;
        final float ar = aspectRatio;
        final boolean consent = gdprConsentSet;
        final boolean grant = gdprConsent;
        final String consentStr = gdprConsentString;

        Handler h = updateHandler;
        // With no handler the start is skipped; the next resume or attach tries again.
        if (h == null) return;
        h.post(() -> {
            // Guards against a second queued init task and against a pause that arrived after
            // posting.
            if (sdkInitialized || !resumed) return;

            // Consent is sent before nativeInitialize, so the engine has it from the start.
            if (consent) {
                nativeSetGDPRConsent(grant, consentStr);
            }
            nativeInitialize(key, id, dev, level);
            // Set only after nativeInitialize returns, so main-thread callers post native work
            // only to an initialized engine.
            sdkInitialized = true;

            // The third argument is flipY, passed as true.
            nativeRegisterChannel(ch, ar, true);
            channelRegistered = true;

            nativeResume();

            // Read when the task runs, so it uses the most recent scroll or layout result.
            final float vis = cachedVisibility;
            nativeUpdateVisibility(ch, vis, vis, 0f);
        });
    }

    /* ================= CONFIGURATION ================= */

    public void setCredentials(@NonNull String key, @NonNull String id) {
        // Used only by the next initialization; once the SDK has started, tryStart does not send
        // new values to native code.
        this.appKey = key;
        this.appId  = id;
    }

    public void setChannel(@NonNull String name, float ratio) {
        this.channelName = name;
        this.aspectRatio = ratio;
    }

    public void setChannel(@NonNull String name, int videoWidth, int videoHeight) {
        this.channelName = name;
        // Example: 1920×1080 gives 1.777…; a height of 0 or less falls back to 1.0 instead of
        // dividing by zero.
        this.aspectRatio = videoHeight > 0 ? (float) videoWidth / videoHeight : 1.0f;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public void setGDPRConsent(boolean consent, @Nullable String consentString) {
        // Stored for the next initialization, and also posted right away when the SDK is already
        // initialized.
        this.gdprConsentSet = true;
        this.gdprConsent = consent;
        this.gdprConsentString = consentString;

        if (!sdkInitialized) return;
        final boolean c = consent;
        final String cs = consentString;
        Handler h = updateHandler;
        if (h != null) {
            // With no update thread the value is only stored, and tryStart does not resend consent
            // once initialized.
            h.post(() -> nativeSetGDPRConsent(c, cs));
        }
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public void setUpdateFps(int fps) {
        // Example: 30 fps gives 1000 / 30 = 33 ms, and 0 or less restores the 16 ms default; above
        // 1000 fps the interval becomes 0 ms and the loop reposts without delay.
        this.updateIntervalMs = fps > 0 ? 1000L / fps : DEFAULT_FRAME_INTERVAL_MS;
    }

    /* ================= LIFECYCLE ================= */

    public void resume() {
        // Already running: asks the engine to resume again instead of starting a second thread.
        if (resumed && updateThread != null) {
            Handler h = updateHandler;
            if (h != null && sdkInitialized) {
                h.post(() -> nativeResume());
            }
            return;
        }
        // Set before startFrameLoop so the first posted tick does not return at once.
        resumed = true;
        startFrameLoop();
        tryStart();
    }

    public void pause() {
        // Cleared first so the running tick and any queued init task see it and stop.
        resumed = false;
        if (sdkInitialized) {
            Handler h = updateHandler;
            if (h != null) {
                // Pending ticks are removed, then nativePause is posted so it runs after any
                // native call already queued.
                h.removeCallbacks(updateRunnable);
                h.post(() -> {
                    if (sdkInitialized) nativePause();
                });
                HandlerThread t = updateThread;
                // The fields are cleared before quitSafely; the nativePause message, already due,
                // still runs before the looper stops.
                updateHandler = null;
                updateThread = null;
                if (t != null) t.quitSafely();
                lastFrameNs = 0L;
            } else {
                // Initialized but no thread: the engine is paused directly on the calling thread.
                nativePause();
                stopFrameLoop();
            }
        } else {
            stopFrameLoop();
        }
    }

    public void destroy() {
        resumed = false;

        // Main-thread cleanup
        detachVisibilityListeners();
        // Listeners and the root watcher are removed on the calling thread before native teardown
        // starts.
        removeRootWatcher();

        // Release bitmap
        synchronized (videoFrameLock) {
            // Done under the lock so nativeFrame cannot draw with a recycled bitmap; a later frame
            // allocates a new one.
            if (videoFrame != null) {
                videoFrame.recycle();
                videoFrame = null;
            }
        }

        // Grab thread refs and clear the fields before cleanup.
        Handler h = updateHandler;
        HandlerThread t = updateThread;
        // Cleared before posting the teardown so that no later call posts to a thread that is
        // quitting.
        updateHandler = null;
        updateThread = null;
        lastFrameNs = 0L;

        if (h != null) {
            h.removeCallbacks(updateRunnable);

            // Capture state for the cleanup closure
            final boolean chReg = channelRegistered;
            final boolean sdkInit = sdkInitialized;
            final String ch = channelName;
            // The flags are cleared on the calling thread at once, so setters and clicks stop
            // posting native work while the teardown task is still queued.
            channelRegistered = false;
            sdkInitialized = false;

            // Unregisters the channel before uninitializing, using the values captured above.
            h.post(() -> {
                if (chReg) nativeUnregisterChannel(ch);
                if (sdkInit) nativeUninitialize();
            });
            t.quitSafely();
        } else {
            // With no thread, teardown runs directly on the calling thread in the same order.
            if (channelRegistered) {
                nativeUnregisterChannel(channelName);
                channelRegistered = false;
            }
            if (sdkInitialized) {
                nativeUninitialize();
                sdkInitialized = false;
            }
        }
    }

    /* ================= FRAME OUTPUT ================= */

    /**
     * Copies an ARGB frame into the bitmap and draws it onto the TextureView.
     */
    @SuppressWarnings("unused")
    void nativeFrame(int width, int height, ByteBuffer pixels) {
        // Invalid sizes are dropped before the bitmap is touched.
        if (videoView == null || width <= 0 || height <= 0) return;

        synchronized (videoFrameLock) {
            // Example: a 1280×720 frame after 640×360 frames recycles the old bitmap and allocates
            // a new one; same-size frames reuse it.
            if (videoFrame == null
                    || videoFrame.getWidth() != width
                    || videoFrame.getHeight() != height) {
                if (videoFrame != null)
                    videoFrame.recycle();
                videoFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            // Rewinds so the copy starts at byte 0 whatever the buffer's position; the buffer must
            // hold at least width × height × 4 bytes for ARGB_8888.
            pixels.rewind();
            videoFrame.copyPixelsFromBuffer(pixels);

            // Draw directly to the TextureView surface
            Canvas canvas = videoView.lockCanvas(null);
            // lockCanvas returns null while the surface is unavailable, and the frame is then
            // dropped.
            if (canvas != null) {
                try {
                    // Scales the whole bitmap to fill the canvas without keeping its aspect ratio.
                    canvas.drawBitmap(videoFrame, null,
                            new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                } finally {
                    // Releasing in finally posts the surface even if drawing throws.
                    videoView.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /* ================= VIEW LIFECYCLE ================= */

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachVisibilityListeners();
        // After a reattach while resumed, restarts the loop; tryStart then either resumes the
        // engine or runs the deferred first start.
        if (resumed) {
            startFrameLoop();
            tryStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachVisibilityListeners();

        // When initialized, the channel is reported as hidden before the thread quits.
        if (sdkInitialized && channelName != null) {
            Handler h = updateHandler;
            if (h != null) {
                h.removeCallbacks(updateRunnable);
                final String ch = channelName;
                h.post(() -> nativeUpdateVisibility(ch, 0f, 0f, 0f));
                HandlerThread t = updateThread;
                updateHandler = null;
                updateThread = null;
                if (t != null) t.quitSafely();
                lastFrameNs = 0L;
                return;
            }
        }

        // Otherwise the loop just stops, and the next attach restarts it if resumed is still true.
        stopFrameLoop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // ACTION_DOWN must be consumed for the matching ACTION_UP to arrive here.
        if (action == MotionEvent.ACTION_DOWN) return true;
        if (action == MotionEvent.ACTION_UP) {
            // Every up event counts as a click, wherever the finger moved.
            performClick();
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Forwarded only after initialization; with no loop running, nativeInteract is called on
        // the main thread.
        if (sdkInitialized && channelName != null) {
            final String ch = channelName;
            Handler h = updateHandler;
            if (h != null) {
                h.post(() -> nativeInteract(ch));
            } else {
                nativeInteract(ch);
            }
        }
        // Returns true even when nothing was sent to native code.
        return true;
    }

    /* ================= JNI ================= */

    private native void nativeInitialize(@NonNull String appKey,
                                         @NonNull String appId,
                                         boolean devMode,
                                         int logLevel);

    private native void nativeRegisterChannel(@NonNull String channel,
                                              float aspectRatio,
                                              boolean flipY);

    private native void nativeSetGDPRConsent(boolean consent,
                                             @Nullable String consentString);

    private native void nativeUnregisterChannel(@NonNull String channel);

    /**
     * deltaTime is in seconds and never exceeds MAX_DELTA_TIME.
     */
    private native void nativeUpdate(float deltaTime);

    /**
     * Callers in this class pass the same value for both visibility arguments and 0 for the
     * heading.
     */
    private native void nativeUpdateVisibility(@NonNull String channel,
                                               float relativeVisibility,
                                               float visibility,
                                               float headingInDegrees);

    private native void nativeInteract(@NonNull String channel);

    private native void nativeUninitialize();

    private native void nativeResume();

    private native void nativePause();
}
