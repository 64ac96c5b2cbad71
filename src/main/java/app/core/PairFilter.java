package app.core;

/**
 * A range filter sent as two bounds, each under its own key.
 */
public abstract class PairFilter extends FilterParam {

    public abstract String getFirstKey();

    public abstract String getFirstValue();

    public abstract String getSecondKey();

    public abstract String getSecondValue();
}
