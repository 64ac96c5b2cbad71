package app.core;

import java.util.List;

/**
 * The generations screen (a card's versions across the years) as its presenter sees it.
 */
public interface GenerationsView {

    void setSelectedFilter(int selectedFilter);

    void showVersions(List<CardVersionGroup> versions);

    void refreshSelectedTab();

    default void showVersionGroups(List<CardVersionGroup> versionGroups) {
        showVersions(versionGroups);
    }

    default void onVersionFilterSelected(int version) {
        setSelectedFilter(version);
    }

    default void refresh() {
        refreshSelectedTab();
    }
}
