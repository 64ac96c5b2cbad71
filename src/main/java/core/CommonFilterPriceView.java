package core;

/**
 * The price range dialog of the import analyser filters.
 */
public interface CommonFilterPriceView {
    void close();
}
