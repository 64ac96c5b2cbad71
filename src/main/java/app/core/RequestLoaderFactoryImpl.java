/*
 * Creates RequestLoaderImpl instances, either from request info and an optional callback or with
 * no arguments.
 */
package app.core;

import androidx.annotation.Nullable;

public final class RequestLoaderFactoryImpl
        implements RequestLoaderFactory {

    @Override
    public LoaderProvider.Factory<RequestLoader> create(RequestInfo info, @Nullable RequestCallback callback) {
        return new RequestLoaderImpl(info, callback);
    }

    @Override
    public LoaderProvider.Factory<RequestLoader> create() {
        return new RequestLoaderImpl();
    }
}
