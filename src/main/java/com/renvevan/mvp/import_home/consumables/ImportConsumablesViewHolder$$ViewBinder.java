/*
 * Binds the row views for consumables. Only text_total is required; the other four use optional
 * lookups that leave the field null when the id is absent. One holder class can therefore serve
 * both a full item layout and a layout with only the total text, and the holder null-checks those
 * fields before use.
 */
package com.renvevan.mvp.import_home.consumables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportConsumablesViewHolder$$ViewBinder<T extends ImportConsumablesViewHolder>  implements ButterKnife.ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textType = finder.castView((View) finder.findOptionalView(source, R.id.text_type, null), R.id.text_type, "field 'textType'");
        target.textLbin = finder.castView((View) finder.findOptionalView(source, R.id.text_lbin, null), R.id.text_lbin, "field 'textLbin'");
        target.textNumber = finder.castView((View) finder.findOptionalView(source, R.id.text_number, null), R.id.text_number, "field 'textNumber'");
        // A layout without text_total throws here.
        target.textTotal = finder.castView((View) finder.findRequiredView(source, R.id.text_total, "field 'textTotal'"), R.id.text_total, "field 'textTotal'");
        target.imageContract = finder.castView((View) finder.findOptionalView(source, R.id.image_contract, null), R.id.image_contract, "field 'imageContract'");
    }

    @Override
    public void unbind(T target) {
        target.textType = null;
        target.textLbin = null;
        target.textNumber = null;
        target.textTotal = null;
        target.imageContract = null;
    }
}
