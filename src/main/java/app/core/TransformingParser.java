package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Parses with a delegate parser and, when a non-empty {@link tmc} list is given,
 * returns a copy of the result made with that list.
 *
 * @param <T> parsed result type
 */
public final class TransformingParser<T extends ok4<T>> implements u29.a<T> {
    private final u29.a<? extends T> delegate;
    @Nullable
    private final List<tmc> transformers;

    public TransformingParser(final u29.a<? extends T> delegate, @Nullable final List<tmc> transformers) {
        this.delegate = delegate;
        this.transformers = transformers;
    }

    @Override
    public T parse(final Uri uri, final InputStream inputStream) throws IOException {
        final T result = delegate.parse(uri, inputStream);
        // A null or empty list returns the delegate's result unchanged, with no copy. Otherwise
        // the copy is cast back to T unchecked.
        if (transformers == null || transformers.isEmpty()) {
            return result;
        }
        //noinspection unchecked
        return (T) result.copy(transformers);
    }
}
