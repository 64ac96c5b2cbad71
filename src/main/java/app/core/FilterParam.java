package app.core;

public abstract class FilterParam {

    public abstract String getKey();

    public abstract String getLeagueId();

    public abstract String getLeagueName();

    /**
     * The filter's value; subclasses may return the picked item itself. By default the value sent
     * under getKey.
     */
    public Object getValue() {
        return getLeagueId();
    }

    /**
     * The chip's text.
     */
    public String getDisplayText() {
        return getLeagueName();
    }

    /**
     * Two IdentifiedFilters are equal by id and value. Any other pair is equal whenever their
     * runtime classes match.
     */
    @Override
    public boolean equals(Object o) {
        if (this instanceof IdentifiedFilter && o instanceof IdentifiedFilter) {
            return ((IdentifiedFilter) this).getId().equals(((IdentifiedFilter) o).getId())
                    && ((IdentifiedFilter) this).getValue().equals(((IdentifiedFilter) o).getValue());
        } else if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }
}
