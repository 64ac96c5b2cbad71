package common;

import java.util.Comparator;

import app.core.ObjectivesCategory;

/**
 * Objectives tabs in the reverse order of their ids, for right-to-left layouts.
 */
public class AlternateTabComparator implements Comparator<ObjectivesCategory> {

    @Override
    public int compare(ObjectivesCategory a, ObjectivesCategory b) {
        return Integer.compare(DefaultTabComparator.id(b), DefaultTabComparator.id(a));
    }
}
