package shared;

/**
 * The price range popup, as its presenter drives it.
 */
public interface SquadPriceRangeView {

    void close();
}
