package app.core;

/**
 * A row of the filter lists; its layout resource is the row type.
 */
public abstract class BaseFilterItem implements Countable {

    public abstract int getLayoutId();

    @Override
    public int getCount() {
        return getLayoutId();
    }
}
