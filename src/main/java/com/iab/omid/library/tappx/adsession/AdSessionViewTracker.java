/*
 * Keeps listeners on at most one view at a time: an attach-state listener for as long as the view
 * is tracked, and a window-focus listener on its ViewTreeObserver only while it sits in a window.
 * Every focus change calls i.c().d(). The focusChangeListener field doubles as the flag for
 * whether a focus listener is registered, so registering and unregistering can be called
 * repeatedly with no effect.
 */
package com.iab.omid.library.tappx.adsession;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.tappx.internal.i;

/**
 * Tracks the attached and focused state of a {@link android.view.View View}. While the view is
 * attached, window focus changes are reported to the internal tracker.
 */
class AdSessionViewTracker {

    private com.iab.omid.library.tappx.weakreference.a weakTrackedView = new com.iab.omid.library.tappx.weakreference.a(null);
    private ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener;
    private View.OnAttachStateChangeListener attachChangeListener;

    void stopTracking() {
        View currentView = weakTrackedView.get();

        if (currentView != null) {
            if (attachChangeListener != null) {
                currentView.removeOnAttachStateChangeListener(attachChangeListener);
                attachChangeListener = null;
            }

            unregisterFocusListener(currentView);
        }

        weakTrackedView.clear();
    }

    void trackView(@Nullable View view) {
        // Clearing the previous view first means only one view is tracked at a time; passing null
        // just stops tracking.
        stopTracking();

        if (view != null) {
            weakTrackedView = new com.iab.omid.library.tappx.weakreference.a(view);
            attachChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    registerFocusListener(view);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    unregisterFocusListener(view);
                }
            };

            view.addOnAttachStateChangeListener(attachChangeListener);

            // The attach callback fires only on later attaches, so a view already in a window
            // needs its focus listener now.
            if (view.isAttachedToWindow()) {
                registerFocusListener(view);
            }
        }
    }

    private void registerFocusListener(@NonNull View view) {
        if (focusChangeListener != null) {
            return;
        }

        focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                i.c().d();
            }
        };
        view.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);

        // A view that already has focus gets no change callback for it, so d() is called once here
        // directly.
        if (view.hasWindowFocus()) {
            i.c().d();
        }
    }

    private void unregisterFocusListener(@NonNull View view) {
        if (focusChangeListener == null) {
            return;
        }

        // Removing from a dead observer throws, so removal happens only on a live one; the field
        // is cleared either way.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(focusChangeListener);
        }

        focusChangeListener = null;
    }

}
