/*
 * Carries the upgrades sort order to start from and the SortListener for the sort dialog; both are
 * fixed at construction.
 */
package app.core;

import com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades.SortUpgradesDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class SortUpgradesEvent {

    private final String initialSortOrder;
    private final SortUpgradesDialog.SortListener listener;

    public SortUpgradesEvent(String initialSortOrder, SortUpgradesDialog.SortListener listener) {
        this.initialSortOrder = initialSortOrder;
        this.listener = listener;
    }

    /**
     * getSelected returns initialSortOrder exactly as it was passed in.
     */
    public String getSelected() {
        return initialSortOrder;
    }

    public SortUpgradesDialog.SortListener getListener() {
        return listener;
    }
}
