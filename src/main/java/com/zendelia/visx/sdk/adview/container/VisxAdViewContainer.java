package com.zendelia.visx.sdk.adview.container;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler;
import com.zendelia.visx.sdk.adview.view.AdContentView;

/**
 * VisxAdViewContainer is the RelativeLayout element which holds the Ad content.
 */
public class VisxAdViewContainer extends RelativeLayout {
    public ViewCallback callback;
    /**
     * Holds the first non-zero size when it arrives before any callback; setCallback replays it.
     */
    public Point pendingSize;
    /**
     * Never reset, so only the first transition from 0x0 to a non-zero size is ever reported for
     * this container.
     */
    public boolean sizeHandled = false;
    public ModalViewCallback modalViewCallback;

    public UnderstitialHandler understitialHandler;

    /**
     * Instantiates an VisxAdViewContainer.
     *
     * @param context the context of the application.
     */
    public VisxAdViewContainer(final Context context) {
        super(context);
        initBackground();
    }

    /**
     * Instantiates a VisxAdViewContainer via inflating through XML.
     *
     * @param context the context of the application.
     */
    public VisxAdViewContainer(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initBackground();
    }

    /**
     * Instantiates a VisxAdViewContainer via inflating through XML.
     *
     * @param context the context of the application.
     * @param attrs   the attributes from the XML layout.
     */
    public VisxAdViewContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    /**
     * A background set through XML is kept; transparent is applied only when none exists.
     */
    public final void initBackground() {
        if (this.getBackground() == null) {
            this.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Adds the specified view as a child of this VisxAdViewContainer; an ad content view replaces
     * all existing children.
     *
     * @param childView         the view to add.
     */
    public void addChildView(final View childView) {
        if (childView != null) {
            if (childView instanceof AdContentView) {
                removeAllViews();
                addView(childView);
            } else {
                addView(childView);
            }
        }
    }

    /**
     * A callback must have been set before pause, resume or destroy is called; these three do not
     * check for null.
     */
    public void pause() {
        callback.onPause();
    }

    public void resume() {
        callback.onResume();
    }

    public void destroy() {
        callback.onDestroy();
    }

    public ModalViewCallback getModalViewCallback() {
        return modalViewCallback;
    }

    public UnderstitialHandler getUnderstitialHandler() {
        return understitialHandler;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait reach the callback; any other orientation value is ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                if (callback != null) {
                    callback.onOrientationChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Notifies the callback when the container shrinks to zero size, and reports the first
     * non-zero size once (kept until a callback is set if none is present yet).
     */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 && h == 0 && oldw != 0 && oldh != 0 && callback != null) {
            callback.onShown();
        }

        // Both old sides must be zero and both new sides non-zero. For 0x0 to 320x50 the size is
        // reported. A later 0x0 to 300x250 is not, and neither is 0x50 to 320x50.
        if (oldw == 0 && oldh == 0 && w != 0 && h != 0 && !sizeHandled) {
            sizeHandled = true;
            if (callback == null) {
                pendingSize = new Point(w, h);
                return;
            }
            // Anything the callback throws, including Errors, is logged and swallowed so the
            // layout pass continues. The replay in setCallback has no such guard.
            try {
                callback.onContainerSizeChanged(w, h);
            } catch (final RuntimeException e) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : RuntimeException.", e);
            } catch (final Exception e) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Caught Exception.", e);
            } catch (final Error e) {
                Log.e("VISX_SDK --->", "VIS.X SDK failed : Uncaught Error.", e);
            }
        }
    }

    /**
     * When a size is pending, viewCallback must be non-null. The pending size is delivered once
     * and then cleared.
     */
    public void setCallback(final ViewCallback viewCallback) {
        callback = viewCallback;
        if (pendingSize != null) {
            callback.onContainerSizeChanged(pendingSize.x, pendingSize.y);
            pendingSize = null;
        }
    }

    public void setModalViewCallback(final ModalViewCallback callback) {
        modalViewCallback = callback;
    }

    public void setUnderstitialHandler(final UnderstitialHandler understitialHandler) {
        this.understitialHandler = understitialHandler;
    }

    public interface ViewCallback {
        void onShown();

        void onContainerSizeChanged(int width, int height);

        void onResume();

        void onPause();

        void onOrientationChanged();

        void onDestroy();
    }

    public interface ModalViewCallback {
        void onModalClosed();
    }
}
