/*
 * An immutable SearchQueryResult. Its Builder collects the paging limit and offset, two gallery
 * search requests, a sort order, the player entries and a page size, and build() copies them into
 * final fields. Nothing is checked or defaulted: limit and offset stay 0 and the other values stay
 * null when never set.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The SearchQueryResult that SearchQueryResult.builder() builds: the values as the builder was
 * given them.
 */
final class SearchQueryResultImpl extends SearchQueryResult {

    private final long limit;
    private final long offset;
    private final GallerySearchRequest criteria;
    private final GallerySearchRequest filter;
    private final String sortOrder;
    private final List<SearchEntry> players;
    private final Integer pageSize;

    /**
     * Each builder field is read once, and the players list is stored by reference rather than
     * copied, so later changes to that list show through getPlayers.
     */
    private SearchQueryResultImpl(Builder builder) {
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.criteria = builder.criteria;
        this.filter = builder.filter;
        this.sortOrder = builder.sortOrder;
        this.players = builder.players;
        this.pageSize = builder.pageSize;
    }

    @Override
    public long getLimit() {
        return limit;
    }

    @Nullable
    @Override
    public GallerySearchRequest getCriteria() {
        return criteria;
    }

    @Nullable
    @Override
    public GallerySearchRequest getFilter() {
        return filter;
    }

    @Nullable
    @Override
    public String getSortOrder() {
        return sortOrder;
    }

    @Nullable
    @Override
    public List<SearchEntry> getPlayers() {
        return players;
    }

    @Nullable
    @Override
    public Integer getPageSize() {
        return pageSize;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    /**
     * A mutable collector whose setters each return this so calls chain. build() can run more than
     * once, and each call makes a new result from the values current at that moment.
     */
    static final class Builder extends SearchQueryResult.Builder {

        private long limit;
        private long offset;
        private GallerySearchRequest criteria;
        private GallerySearchRequest filter;
        private String sortOrder;
        private List<SearchEntry> players;
        private Integer pageSize;

        @NonNull
        @Override
        public SearchQueryResult.Builder setLimit(long limit) {
            this.limit = limit;
            return this;
        }

        @NonNull
        @Override
        public SearchQueryResult.Builder setOffset(long offset) {
            this.offset = offset;
            return this;
        }

        @NonNull
        @Override
        public SearchQueryResult.Builder setCriteria(@Nullable GallerySearchRequest criteria) {
            this.criteria = criteria;
            return this;
        }

        @NonNull
        @Override
        public SearchQueryResult.Builder setFilter(@Nullable GallerySearchRequest filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Package-private, unlike the public setters, so only code in app.core can set the order;
         * the sortType argument is stored as sortOrder.
         */
        @NonNull
        @Override
        SearchQueryResult.Builder withSortOrder(@Nullable String sortType) {
            this.sortOrder = sortType;
            return this;
        }

        @NonNull
        @Override
        public SearchQueryResult.Builder setPlayers(@Nullable List<SearchEntry> players) {
            this.players = players;
            return this;
        }

        /**
         * Also package-private; passing null leaves the page size unset in the built result.
         */
        @NonNull
        @Override
        SearchQueryResult.Builder withPageSize(@Nullable Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @NonNull
        @Override
        public SearchQueryResult build() {
            return new SearchQueryResultImpl(this);
        }
    }
}
