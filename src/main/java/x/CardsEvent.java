package x;

/**
 * Asks the list screen to rebuild its filter cards from the data it already holds.
 */
public class CardsEvent {
}
