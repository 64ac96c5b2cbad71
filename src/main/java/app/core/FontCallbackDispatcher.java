/*
 * Delivers the outcome of a font fetch to a FontLoader callback through the given executor.
 * onFontResult checks the result's success flag, then posts a Runnable that calls onLoaded with
 * the typeface or onFailed with the failure reason. The callback therefore runs on whatever thread
 * the executor uses, not on the caller's thread, and the result fields are read before the task is
 * posted.
 */
package app.core;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

class FontCallbackDispatcher {

    private final FontLoader.Callback callback;

    private final Executor executor;

    FontCallbackDispatcher(FontLoader.Callback callback,
            Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    private void notifyFailed(final int reason) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(reason);
            }
        });
    }

    private void notifySuccess(final Typeface typeface) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(typeface);
            }
        });
    }

    void onFontResult(final FontFetcher.Result result) {
        if (result.isSuccessful()) {
            notifySuccess(result.typeface);
        } else {
            notifyFailed(result.failureReason);
        }
    }
}
