package app.core;

/**
 * The graph colours and fills under the name this caller uses (see core.GraphStyles).
 */
public class ChartStyle extends core.GraphStyles {
}
