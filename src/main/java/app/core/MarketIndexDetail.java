package app.core;

import core.IndexDetails;

/**
 * The figures of a market index as the market endpoints return them.
 */
public class MarketIndexDetail extends IndexDetails {
}
