package shared;

/**
 * The graph colours and fills under the name this caller uses (see core.GraphStyles).
 */
public class GraphColors extends core.GraphStyles {
}
