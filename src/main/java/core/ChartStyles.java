package core;

/**
 * The graph colours and fills under the name this caller uses (see core.GraphStyles).
 */
public class ChartStyles extends core.GraphStyles {
}
