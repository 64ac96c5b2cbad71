/*
 * Runs a resource's a() callback right away on the calling thread, or posts it to the Android main
 * looper when the caller forces that or a dispatch is already running. dispatch is synchronized
 * and Java monitors are re-entrant, so a dispatch made from inside a running callback sees the
 * dispatching flag set and is queued rather than run nested.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadDispatcher {
        private final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
        private boolean dispatching;

        synchronized void dispatch(qja<?> resource, boolean forceMainThread) {
            // Nested or forced calls are deferred to the main looper
            if (!forceMainThread && !dispatching) {
                dispatching = true;
                resource.a();
                dispatching = false;
            } else {
                handler.obtainMessage(1, resource).sendToTarget();
            }
        }

        private static final class MainThreadCallback implements Handler.Callback {

            @Override
            public boolean handleMessage(Message msg) {
                // Code 1 is the only message kind that dispatch posts; anything else is reported
                // as unhandled.
                if (msg.what == 1) {
                    ((qja) msg.obj).a();
                    return true;
                }

                return false;
            }
        }
    }
