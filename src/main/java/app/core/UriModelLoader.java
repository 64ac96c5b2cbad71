/*
 * Loads InputStream data for Uri models. handles accepts only URIs that UriUtil reports as
 * supported. buildLoadData returns load data only when UriUtil accepts the requested width and
 * height; that data pairs a UriKey with a stream fetcher for the URI, and for any other size it
 * returns null. The nested factory creates a new loader on each build call.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link java.io.InputStream} data for {@link android.net.Uri} models
 * when the requested size is supported.
 */
public class UriModelLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public UriModelLoader(Context context) {
        // Keeping the application context stops the loader from holding on to a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull DecodeOptions options) {
        if (UriUtil.isSizeSupported(width, height)) {
            return new ModelLoader.LoadData<>(
                    new UriKey(uri), StreamFetcher.forUri(context, uri));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(@NonNull Uri url) {
        return UriUtil.isSupportedUri(url);
    }

    /**
     * Creates {@link UriModelLoader} instances.
     */
    public static class UriModelLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public UriModelLoaderFactory(Context context) {
            // Stores the context exactly as given. Each loader it builds converts that context to
            // the application context.
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
            return new UriModelLoader(context);
        }
    }
}
