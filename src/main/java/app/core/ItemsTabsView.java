package app.core;

/**
 * The items screen with its chem styles and managers tabs.
 */
public interface ItemsTabsView {

    void refreshItems();
}
