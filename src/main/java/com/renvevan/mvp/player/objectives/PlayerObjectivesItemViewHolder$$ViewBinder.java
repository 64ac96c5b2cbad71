/*
 * Wires a PlayerObjectivesItemViewHolder to its item view. bind looks up six required views by id
 * into the holder's fields and routes clicks on text_objectives to onViewObjectives. unbind nulls
 * those six fields again. Every lookup is required, so the item layout must contain all seven ids,
 * and the holder may only use the fields between bind and unbind.
 */
package com.renvevan.mvp.player.objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerObjectivesItemViewHolder$$ViewBinder<T extends PlayerObjectivesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object obj) {
        t.textTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        t.layoutHeader = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
        t.layoutObjectives = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.layout_objectives, "field 'layoutObjectives'"), R.id.layout_objectives, "field 'layoutObjectives'");
        t.textXp = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_xp, "field 'textXp'"), R.id.text_xp, "field 'textXp'");
        t.layoutXp = (ViewGroup) finder.castView((View) finder.findRequiredView(obj, R.id.layout_xp, "field 'layoutXp'"), R.id.layout_xp, "field 'layoutXp'");
        // dividerXp is kept as a plain View, so it needs no cast.
        t.dividerXp = (View) finder.findRequiredView(obj, R.id.divider_xp, "field 'dividerXp'");
        ((View) finder.findRequiredView(obj, R.id.text_objectives, "method 'onViewObjectives'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewObjectives();
            }
        });
    }

    @Override
    public void unbind(T t) {
        // text_objectives has no field, so its click listener is the only binding that outlives
        // unbind.
        t.textTitle = null;
        t.layoutHeader = null;
        t.layoutObjectives = null;
        t.textXp = null;
        t.layoutXp = null;
        t.dividerXp = null;
    }
}
