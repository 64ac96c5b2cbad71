/*
 * Finds the five views of a chemistry panel row by id, casts each to its field's type and stores
 * it on the holder; unbind nulls the same five fields. Every lookup is required, so a layout
 * missing any of these ids fails bind with that field named in the message.
 */
package com.renvevan.mvp.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemistryPanelViewHolder$$ViewBinder<T extends ChemistryPanelViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageCln = finder.castView((View) finder.findRequiredView(source, R.id.image_cln, "field 'imageCln'"), R.id.image_cln, "field 'imageCln'");
        target.image3 = finder.castView((View) finder.findRequiredView(source, R.id.image_3, "field 'image3'"), R.id.image_3, "field 'image3'");
        target.image6 = finder.castView((View) finder.findRequiredView(source, R.id.image_6, "field 'image6'"), R.id.image_6, "field 'image6'");
        target.chemistryDiamondsView = finder.castView((View) finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'"), R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    }

    /**
     * After this, any use of the fields before the next bind meets null.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageCln = null;
        target.image3 = null;
        target.image6 = null;
        target.chemistryDiamondsView = null;
    }
}
