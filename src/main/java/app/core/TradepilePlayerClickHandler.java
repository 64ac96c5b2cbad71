package app.core;

/**
 * Taps on the tradepile's player cards: each opens that player's page.
 */
public class TradepilePlayerClickHandler extends OpenPlayerClickHandler {
}
