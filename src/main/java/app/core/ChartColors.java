package app.core;

/**
 * The graph colours and fills under the name this caller uses (see core.GraphStyles).
 */
public class ChartColors extends core.GraphStyles {
}
