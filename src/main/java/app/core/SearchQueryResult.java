/*
 * Abstract value type for a search query holding a limit, offset, criteria, filter, sort order,
 * players and page size. builder returns SearchQueryResultImpl's Builder. The public setSortOrder
 * and setPageSize take non-null or primitive values and pass them to package-private with-methods
 * that accept null. As a result, only code in this package can leave those two fields unset.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class SearchQueryResult {
    public abstract long getLimit();

    @Nullable
    public abstract GallerySearchRequest getCriteria();

    @Nullable
    public abstract GallerySearchRequest getFilter();

    @Nullable
    public abstract String getSortOrder();

    @Nullable
    public abstract List<SearchEntry> getPlayers();

    @Nullable
    public abstract Integer getPageSize();

    public abstract long getOffset();

    @NonNull
    public static Builder builder() {
        return new SearchQueryResultImpl.Builder();
    }

    public abstract static class Builder {
        @NonNull
        public abstract Builder setLimit(long limit);

        @NonNull
        public abstract Builder setOffset(long offset);

        @NonNull
        public abstract Builder setCriteria(@Nullable GallerySearchRequest criteria);

        @NonNull
        public abstract Builder setFilter(@Nullable GallerySearchRequest filter);

        /**
         * Passes the value to withSortOrder, whose parameter is nullable, so callers outside the
         * package cannot set the sort order to null.
         */
        @NonNull
        public Builder setSortOrder(@NonNull String sortType) {
            return withSortOrder(sortType);
        }

        @NonNull
        abstract Builder withSortOrder(@Nullable String sortType);

        @NonNull
        public abstract Builder setPlayers(@Nullable List<SearchEntry> players);

        /**
         * The int is boxed for withPageSize, so a page size set through this public method is
         * never null.
         */
        @NonNull
        public Builder setPageSize(int pageSize) {
            return withPageSize(pageSize);
        }

        @NonNull
        abstract Builder withPageSize(@Nullable Integer pageSize);

        @NonNull
        public abstract SearchQueryResult build();
    }
}
