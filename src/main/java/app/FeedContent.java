package app;

/**
 * What a feed row shows: an item of the feed or of a gallery, with its ids, date and images.
 */
public interface FeedContent {

    String getId();

    String getFeedId();

    String getDate();

    String getImageUrl();

    String getBackgroundUrl();
}
