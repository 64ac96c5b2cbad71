/*
 * Copies the title and value child views, found by id in the given source, onto a position rating
 * holder's fields, and the unbind call nulls both fields again.
 */
package com.renvevan.mvp.compare.rpp;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CompareRppViewHolder$$ViewBinder<T extends CompareRppViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without this id fails here, naming the field.
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textValue = finder.castView((View) finder.findRequiredView(source, R.id.text_value, "field 'textValue'"), R.id.text_value, "field 'textValue'");
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textValue = null;
    }
}
