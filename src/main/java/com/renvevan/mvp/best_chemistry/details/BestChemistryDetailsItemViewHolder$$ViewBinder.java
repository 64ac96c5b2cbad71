/*
 * Fills the view holder's seven view fields from the item view by resource id, and clears them
 * again. For each field, bind looks up the required view in source and then casts it to the
 * field's declared type. The quoted field name is passed along to label that field in any lookup
 * or cast error. unbind sets the same seven fields to null.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BestChemistryDetailsItemViewHolder$$ViewBinder<T extends BestChemistryDetailsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is assigned right after its own
        // lookup, so the order of pairs here does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'");
        target.textFormation = finder.castView(view, R.id.text_formation, "field 'textFormation'");
        view = finder.findRequiredView(source, R.id.text_options, "field 'textOptions'");
        target.textOptions = finder.castView(view, R.id.text_options, "field 'textOptions'");
        view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
        target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
        target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
        view = finder.findRequiredView(source, R.id.layout_options, "field 'layoutOptions'");
        target.layoutOptions = finder.castView(view, R.id.layout_options, "field 'layoutOptions'");
        view = finder.findRequiredView(source, R.id.recycler_options, "field 'recyclerOptions'");
        target.recyclerOptions = finder.castView(view, R.id.recycler_options, "field 'recyclerOptions'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textFormation = null;
        target.textOptions = null;
        target.imageOptions = null;
        target.textChemistry = null;
        target.layoutOptions = null;
        target.recyclerOptions = null;
    }
}
