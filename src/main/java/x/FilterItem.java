package x;

import app.core.FilterParam;

/**
 * A filter applied to a list: it is sent under its key with its value and shown as a chip under
 * its name. As a FilterParam its value is the id and its name the shown text.
 */
public abstract class FilterItem extends FilterParam {

    public abstract String getKey();

    public abstract String getValue();

    public abstract String getName();

    /**
     * The chip text, under the name some screens read it by.
     */
    public String getTitle() {
        return getName();
    }

    @Override
    public String getLeagueId() {
        return getValue();
    }

    @Override
    public String getLeagueName() {
        return getName();
    }
}
