/*
 * Opens the details of a tapped evolution tile in the database year fixed at construction, after
 * posting an "Evolutions_open" tracking event.
 */
package app.core;

import com.renvevan.FbApplication;

/**
 * Opens the details of the evolution whose tile was tapped.
 */
public class AdapterItemFactory implements ItemClickListener<Object> {

    private final String year;

    /**
     * Without a year, the version from RenvevanUrls is used.
     */
    public AdapterItemFactory() {
        this(RenvevanUrls.getVersion());
    }

    public AdapterItemFactory(String year) {
        this.year = year;
    }

    @Override
    public void onItemClick(Object item) {
        // Other items, and evolution tiles with no requirement set, are ignored.
        if (item instanceof EvolutionItem && ((EvolutionItem) item).getRequirementSet() != null) {
            EvolutionRequirementSet evolution = ((EvolutionItem) item).getRequirementSet();
            AppServices.register(new TrackCommonEvent("Evolutions_open"));
            FbApplication.getInstance().getDataStore().openEvolution(evolution.getId(), year, evolution.getName());
        }
    }
}
