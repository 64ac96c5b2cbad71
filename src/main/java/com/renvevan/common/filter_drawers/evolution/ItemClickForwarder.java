/*
 * Passes item clicks from the adapter's ItemClickListener on to the dialog's
 * EvolutionClickListener, unchanged, and does nothing when it was built with a null listener.
 */
package com.renvevan.common.filter_drawers.evolution;

import app.core.EvolutionRequirementSet;
import app.core.ItemClickListener;

public class ItemClickForwarder implements ItemClickListener<EvolutionRequirementSet> {

    private FilterEvolutionDialog.EvolutionClickListener listener;

    public ItemClickForwarder(FilterEvolutionDialog.EvolutionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(EvolutionRequirementSet data) {
        if (listener != null) {
            listener.onItemClick(data);
        }
    }
}
