package app.core;

/**
 * One page of market items, as MarketApi answers.
 */
public class MarketPage {
}
