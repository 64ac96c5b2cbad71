package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A factory interface for translating an arbitrary model object into a
 * {@link DataFetcher} for obtaining data from that object.
 *
 * @param <Model> The type of the model object.
 * @param <Data>  The type of the data the {@link DataFetcher} will obtain.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Contains a set of {@link CacheKey CacheKeys} and a {@link DataFetcher}.
     *
     * @param <Data> The type of data that will be loaded.
     */
    class LoadData<Data> {
        /**
         * A non-null {@link CacheKey}.
         */
        public final CacheKey sourceKey;

        /**
         * A possibly empty list of alternate {@link CacheKey CacheKeys}.
         */
        public final List<CacheKey> alternateKeys;

        /**
         * A non-null {@link DataFetcher}.
         */
        public final DataFetcher<Data> fetcher;

        /**
         * Uses an empty list, so alternateKeys is never null.
         */
        public LoadData(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        public LoadData(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys,
                 @NonNull DataFetcher<Data> fetcher) {
            // Each argument goes through checkNotNull before it is stored, in the order source
            // key, alternate keys, fetcher.
            this.sourceKey = Preconditions3.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions3.checkNotNull(alternateKeys);
            this.fetcher = Preconditions3.checkNotNull(fetcher);
        }
    }

    /**
     * Returns a {@link LoadData} containing a {@link CacheKey} identifying the source of the data,
     * a list of alternate {@link CacheKey}s and a {@link DataFetcher} for the given model.
     *
     * @param model  An object representing a resource that this {@link ModelLoader} with a
     *               {@link DataFetcher} can provide data for.
     * @param width  The ideal width in pixels of the loaded resource.
     * @param height The ideal height in pixels of the loaded resource.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                            @NonNull DecodeOptions options);

    boolean handles(@NonNull Model model);
}
