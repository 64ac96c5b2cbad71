/*
 * Describes a filter panel that supplies a sort key, subtitle, order and enabled state, and
 * accepts filter items and sort options; getTitle defaults to null.
 */
package app.core;

import java.util.List;

public interface FilterPanel {

    default String getTitle() {
        return null;
    }

    String getSortKey();

    String getSubtitle();

    boolean isEnabled();

    String getOrder();

    void setFilterItems(List<FilterParam> items);

    void setSortOptions(List<GenericListItemImportPerformancePlayer> options);

}
