package com.calsavex.ads.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calsavex.ads.Controller;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.network.FileLoaderClientProvider;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

public class FileLoader {
    protected static final int SUCCESS_RESPONSE_CODE = 200;
    /**
     * Matched anywhere in the URL through contains, not only as a prefix.
     */
    public static final String ANDROID_LOCAL_RESOURCE = "android.resource://";

    public static final String MESSAGE_SUCCESS = "Media file loaded successfully";

    public static final String MESSAGE_FAIL = "Failed to load media file";

    private OnLoadedListener listener;

    private final String url;

    private boolean cached = false;
    private String cacheDir;
    private String cacheFile;

    public FileLoader(String url) {
        this.url = url;

        // Local resources return here with cacheDir and cacheFile left null; each method that uses
        // those paths checks the same prefix first.
        if (url.contains(ANDROID_LOCAL_RESOURCE)) return;

        Context context = Controller.getInstance().getContext();

        cacheDir =  context.getCacheDir() + File.separator + "calsavex.ads-cache";
        // A timestamp plus a random UUID gives each loader its own file, e.g.
        // calsavex.ads-cache/1234_<uuid>.cache, so concurrent loaders do not share a file.
        cacheFile = cacheDir + File.separator + buildCacheFileName() + ".cache";
    }

    public void exec() {
        if (url.contains(ANDROID_LOCAL_RESOURCE)) {
            cached = true;
            if (listener != null) {
                listener.onLoaded();
            }

            return;
        }

        File dir = new File(cacheDir);
        // mkdirs runs only when the directory is missing; if it fails, onLoadError is called
        // directly on the caller's thread.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.i("DIO_SDK", MESSAGE_FAIL);
            Controller.getInstance().logMessage("Cache dir create failed", 2, "DIO_SDK");
            if (listener != null) {
                listener.onLoadError();
            }

            return;
        }

        startDownload();
    }

    protected Handler getMainHandler() {
        // A new Handler is made on each call, and subclasses can override this to supply their
        // own.
        return new Handler(Looper.getMainLooper());
    }

    public Uri getUri() {

        if (url.contains(ANDROID_LOCAL_RESOURCE)) {
            return Uri.parse(url);
        }

        File file = new File(cacheFile);
        if (!file.canRead()) {
            file.setReadable(true);
        }

        // After a failed or unfinished download cached is false, so the remote URL is returned
        // instead of the cache path.
        if (cached && file.exists() && file.length() > 0) {
            return Uri.parse(cacheFile);
        }

        return Uri.parse(url);
    }

    public void setListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    private String buildCacheFileName () {
        return System.currentTimeMillis() + "_" + UUID.randomUUID();
    }

    private void startDownload() {
        Request request = new Request.Builder().url(url).build();
        FileLoaderClientProvider.getInstance().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks on a background thread; posting moves listener calls onto
                // the main thread.
                getMainHandler().post(() -> logException(e));
            }

            private void logException (IOException e) {
                Controller.getInstance().logError(e.getMessage(), Log.getStackTraceString(e), ErrorLevel.ErrorLevelError);
                if (listener != null) {
                    listener.onLoadError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (
                        ResponseBody body = response.body()
                ) {
                    // Needs exactly 200 and a positive length; OkHttp reports -1 for an unknown
                    // length, so such a response counts as a failure.
                    if (response.code() == SUCCESS_RESPONSE_CODE
                            && body != null
                            && body.contentLength() > 0) {

                        File file = new File(cacheFile);

                        // The sink is closed by try-with-resources before the length check below
                        // reads the file.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            sink.writeAll(body.source());
                        }

                        // Set on the network thread before the result is posted, so getUri sees it
                        // by the time onLoaded runs.
                        cached = file.exists() && (file.length() > 0);
                        if (cached) {
                            getMainHandler().post(() -> notifyLoaded());
                        } else {
                            getMainHandler().post(() -> logAndNotifyFailure());
                        }

                    } else {
                        getMainHandler().post(() -> notifyLoadError());
                        Log.i("DIO_SDK", MESSAGE_FAIL);
                        Controller.getInstance().logMessage(MESSAGE_FAIL, Log.DEBUG, "DIO_SDK");
                    }
                } catch (Exception e) {
                    // Write or body errors go to the Exception overload; onFailure's IOException
                    // picks the more specific overload, and both behave the same.
                    getMainHandler().post(() -> logException(e));
                }
            }

            private void notifyLoadError() {
                if (listener != null) {
                    listener.onLoadError();
                }
            }

            private void logException (Exception e) {
                Controller.getInstance().logError(e.getMessage(), Log.getStackTraceString(e), ErrorLevel.ErrorLevelError);
                if (listener != null) {
                    listener.onLoadError();
                }
            }

            private void notifyLoaded () {
                Log.i("DIO_SDK", MESSAGE_SUCCESS);
                Controller.getInstance().logMessage(MESSAGE_SUCCESS, Log.DEBUG, "DIO_SDK");
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            private void logAndNotifyFailure () {
                Controller.getInstance().logMessage(MESSAGE_FAIL, 2, "DIO_SDK");
                if (listener != null) {
                    listener.onLoadError();
                }
            }
        });
    }

    /**
     * Both callbacks are abstract, so every listener must handle success and failure.
     */
    public abstract static class OnLoadedListener {
        public abstract void onLoaded();

        public abstract void onLoadError();
    }
}
