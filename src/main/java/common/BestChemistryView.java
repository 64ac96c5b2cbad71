package common;

import java.util.List;

import x.ChemistryItem;

/**
 * The chemistry optimiser's list of saved squads.
 */
public interface BestChemistryView {

    void onRefresh();

    boolean isReadOnly();

    void loadSquadsIfNeeded();

    void showItems(List<ChemistryItem> items, boolean animate);
}
