/*
 * Connects the four view fields of a DivisionRankOptionDetailsItemViewHolder to views found by id
 * under the given source, and releases them. bind looks up each id as a required view, casts it to
 * the field's type and assigns it to the target. unbind sets all four fields back to null, so the
 * holder must be bound again before its own bind uses them.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DivisionRankOptionDetailsItemViewHolder$$ViewBinder<T extends DivisionRankOptionDetailsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.textQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_quantity, "field 'textQuantity'"), R.id.text_quantity, "field 'textQuantity'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textUntradable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_untradable, "field 'textUntradable'"), R.id.text_untradable, "field 'textUntradable'");
        target.imageIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'"), R.id.image_icon, "field 'imageIcon'");
    }

    @Override
    public void unbind(T target) {
        target.textQuantity = null;
        target.textName = null;
        target.textUntradable = null;
        target.imageIcon = null;
    }
}
