/*
 * Connects a DivisionRankOptionItemViewHolder's name text, reward table and divider to views found
 * by id under the given source, and nulls them in unbind. The divider is kept as a plain View, so
 * it is stored as found, without the cast step the other two fields go through.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DivisionRankOptionItemViewHolder$$ViewBinder<T extends DivisionRankOptionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.recyclerTable = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'");
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.recyclerTable = null;
        target.divider = null;
    }
}
