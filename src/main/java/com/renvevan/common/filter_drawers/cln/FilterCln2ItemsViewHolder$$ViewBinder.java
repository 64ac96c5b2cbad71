/*
 * Wires the ten view fields of FilterCln2ItemsViewHolder to their views by resource id, and clears
 * them again. bind looks up each required view in source through the ButterKnife finder and casts
 * it to the field's type. unbind sets every one of those fields back to null, so the two methods
 * must list the same fields. The quoted field names are used only in the finder's messages when a
 * view is missing or has the wrong type.
 */
package com.renvevan.common.filter_drawers.cln;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound on T lets this binder serve the holder and its subclasses, because it only
 * touches fields declared on the holder.
 */
public class FilterCln2ItemsViewHolder$$ViewBinder<T extends FilterCln2ItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds each found view only until the cast
        // result is stored in the target field.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, so a
        // layout that lacks any of these ids breaks binding at the first missing one.
        view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
        // castView returns the view as the field's declared type, inferred from the assignment,
        // for example ImageView for imageLeft.
        target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
        view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
        target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
        view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
        target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
        view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
        target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
        view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
        target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
        view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
        target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
        view = finder.findRequiredView(source, R.id.layout_left_chemistry_boost, "field 'layoutLeftChemistryBoost'");
        target.layoutLeftChemistryBoost = finder.castView(view, R.id.layout_left_chemistry_boost, "field 'layoutLeftChemistryBoost'");
        view = finder.findRequiredView(source, R.id.layout_right_chemistry_boost, "field 'layoutRightChemistryBoost'");
        target.layoutRightChemistryBoost = finder.castView(view, R.id.layout_right_chemistry_boost, "field 'layoutRightChemistryBoost'");
        view = finder.findRequiredView(source, R.id.text_left_chemistry_boost, "field 'textLeftChemistryBoost'");
        target.textLeftChemistryBoost = finder.castView(view, R.id.text_left_chemistry_boost, "field 'textLeftChemistryBoost'");
        view = finder.findRequiredView(source, R.id.text_right_chemistry_boost, "field 'textRightChemistryBoost'");
        target.textRightChemistryBoost = finder.castView(view, R.id.text_right_chemistry_boost, "field 'textRightChemistryBoost'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views; any use of them after
        // unbind hits null until the holder is bound again.
        target.imageLeft = null;
        target.imageRight = null;
        target.textLeft = null;
        target.textRight = null;
        target.layoutLeft = null;
        target.layoutRight = null;
        target.layoutLeftChemistryBoost = null;
        target.layoutRightChemistryBoost = null;
        target.textLeftChemistryBoost = null;
        target.textRightChemistryBoost = null;
    }
}
