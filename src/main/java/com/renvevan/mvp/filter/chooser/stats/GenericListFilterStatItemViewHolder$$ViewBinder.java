/*
 * Binds the five widgets of a GenericListFilterStatItemViewHolder. Unlike the other chooser
 * binders, it uses findOptionalView, so an id missing from source leaves that field null instead
 * of failing. The holder's bind reads textTitle only for title rows, and the name and min/max
 * fields only for stat rows.
 */
package com.renvevan.mvp.filter.chooser.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GenericListFilterStatItemViewHolder$$ViewBinder<T extends GenericListFilterStatItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.textTitle = (TextView) finder.castView((View) finder.findOptionalView(source, 2131363537, null), 2131363537, "field 'textTitle'");
        target.textName = (TextView) finder.castView((View) finder.findOptionalView(source, 2131363422, null), 2131363422, "field 'textName'");
        target.editMin = (EditText) finder.castView((View) finder.findOptionalView(source, 2131362092, null), 2131362092, "field 'editMin'");
        target.editMax = (EditText) finder.castView((View) finder.findOptionalView(source, 2131362091, null), 2131362091, "field 'editMax'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findOptionalView(source, 2131362449, null), 2131362449, "field 'layoutMain'");
    }

    /**
     * Clearing all five fields releases the views the holder refers to.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textName = null;
        target.editMin = null;
        target.editMax = null;
        target.layoutMain = null;
    }
}
