/*
 * Adapts the list's ItemClickListener for FormationModel to a FormationDialog.FormationListener
 * and forwards each clicked model. Formation3ItemsViewHolder casts its listener to this type.
 */
package com.renvevan.common.filter_drawers.formation;

import app.core.FormationModel;
import app.core.ItemClickListener;

public class FormationItemListener implements ItemClickListener<FormationModel> {

    private FormationDialog.FormationListener listener;

    public FormationItemListener(FormationDialog.FormationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(FormationModel item) {
        // With a null listener, clicks are ignored.
        if (listener != null) {
            listener.onFormationSelected(item);
        }
    }

}
