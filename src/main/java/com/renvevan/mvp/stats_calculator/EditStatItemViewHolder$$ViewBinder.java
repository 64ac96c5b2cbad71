/*
 * Binds the single required layoutMain view of an EditStatItemViewHolder by id and nulls it on
 * unbind; binding fails, naming the quoted field, if the item layout lacks that id.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EditStatItemViewHolder$$ViewBinder<T extends EditStatItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_edit_stat, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_edit_stat, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
