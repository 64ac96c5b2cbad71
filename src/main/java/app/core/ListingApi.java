package app.core;

/**
 * Each call takes a complete URL; getPlayerHistory also sends startDate as a query parameter.
 */
public interface ListingApi {
    @z05
    uq8<DataContainer> getPlayerListing(@Url String url);

    @z05
    uq8<PlayerHistoryResponse> getPlayerHistory(@Url String url, @Query("startDate") String startDate);
}
