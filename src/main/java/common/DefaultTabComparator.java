/*
 * Sorts objectives tabs ascending by their header id.
 */
package common;

import java.util.Comparator;

import app.core.ObjectivesCategory;
import app.core.ViewUtils3;

/**
 * Objectives tabs in the order of their ids.
 */
public class DefaultTabComparator implements Comparator<ObjectivesCategory> {

    @Override
    public int compare(ObjectivesCategory a, ObjectivesCategory b) {
        return Integer.compare(id(a), id(b));
    }

    /**
     * A category with no header counts as id 0, so it sorts before tabs with positive ids.
     */
    static int id(ObjectivesCategory category) {
        return category.getHeader() == null ? 0 : ViewUtils3.toInt(category.getHeader().getId());
    }
}
