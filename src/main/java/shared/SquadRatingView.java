package shared;

/**
 * The rating range popup, as its presenter drives it.
 */
public interface SquadRatingView {

    void close();
}
