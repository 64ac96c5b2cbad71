/*
 * Looks up six views by id in the source and stores them in the matching fields of a
 * FilterPlayStyle2ItemsViewHolder, then clears those fields again on unbind. Every lookup is
 * required, so the row layout must contain all six ids.
 */
package com.renvevan.common.filter_drawers.playstyles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterPlayStyle2ItemsViewHolder$$ViewBinder<T extends FilterPlayStyle2ItemsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent, and
        // castView then checks the found view against the field's type.
        target.imageLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
        target.imageRight = finder.castView((View) finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
        target.textLeft = finder.castView((View) finder.findRequiredView(source, R.id.text_left, "field 'textLeft'"), R.id.text_left, "field 'textLeft'");
        target.textRight = finder.castView((View) finder.findRequiredView(source, R.id.text_right, "field 'textRight'"), R.id.text_right, "field 'textRight'");
        target.layoutLeft = finder.castView((View) finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'"), R.id.layout_left, "field 'layoutLeft'");
        target.layoutRight = finder.castView((View) finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'"), R.id.layout_right, "field 'layoutRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.imageLeft = null;
        target.imageRight = null;
        target.textLeft = null;
        target.textRight = null;
        target.layoutLeft = null;
        target.layoutRight = null;
    }
}
