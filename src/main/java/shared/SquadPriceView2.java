package shared;

/**
 * The price range popup, as its presenter drives it.
 */
public interface SquadPriceView2 {

    void close();
}
