/*
 * Fills the option view holder's six view fields from the item view by resource id, and sets them
 * back to null in unbind. Each field takes two steps: a required lookup in source, then a cast to
 * the field's type. The quoted field name labels that field in any lookup or cast error. The ids
 * and field names are used as they stand.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BestChemistryOptionItemViewHolder$$ViewBinder<T extends BestChemistryOptionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
        target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
        view = finder.findRequiredView(source, R.id.text_positions_chnages, "field 'textPositionsChanges'");
        target.textPositionsChanges = finder.castView(view, R.id.text_positions_chnages, "field 'textPositionsChanges'");
        view = finder.findRequiredView(source, R.id.text_off_chem, "field 'textOffChem'");
        target.textOffChem = finder.castView(view, R.id.text_off_chem, "field 'textOffChem'");
        view = finder.findRequiredView(source, R.id.image_off_chem, "field 'imageOffChem'");
        target.imageOffChem = finder.castView(view, R.id.image_off_chem, "field 'imageOffChem'");
        view = finder.findRequiredView(source, R.id.image_positions_changes, "field 'imagePositionsChanges'");
        target.imagePositionsChanges = finder.castView(view, R.id.image_positions_changes, "field 'imagePositionsChanges'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textChemistry = null;
        target.textPositionsChanges = null;
        target.textOffChem = null;
        target.imageOffChem = null;
        target.imagePositionsChanges = null;
    }
}
