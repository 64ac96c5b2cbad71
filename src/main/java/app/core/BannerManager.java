package app.core;

/**
 * The partner banner some screens show under their content, rotating through the banners of its
 * source. Like the app's ad slots here, no partner answers with a banner: none is active, and the
 * screens hide the banner's place.
 */
public final class BannerManager {

    private static final BannerManager INSTANCE = new BannerManager();

    private Object source;
    private int position;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return source != null;
    }

    public Object getSource() {
        return source;
    }

    /** The position of the next banner to show; each call moves on by one. */
    public int next() {
        return position++;
    }
}
