package app.core;

/**
 * The objectives screen: one tab per objectives category, and the favourites count.
 */
public interface ObjectivesTabsView {

    void showObjectives(PayloadEnvelope data);

    void updateFavourites();

    void refreshTabs();

    void onPageSelected();
}
