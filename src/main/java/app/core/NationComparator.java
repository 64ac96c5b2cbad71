package app.core;

import java.util.Comparator;

/**
 * Orders nations by name; nations without a name go first.
 */
public class NationComparator implements Comparator<CountryFilterModel> {

    @Override
    public int compare(CountryFilterModel o1, CountryFilterModel o2) {
        if (o1.getName() == null || o2.getName() == null) {
            return o1.getName() == null ? (o2.getName() == null ? 0 : -1) : 1;
        }
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
