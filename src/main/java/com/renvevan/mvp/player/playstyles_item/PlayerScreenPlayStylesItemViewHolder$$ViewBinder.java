/*
 * Wires the play-styles item holder's two container fields to views found by id in the given
 * source, and sets both fields back to null on unbind.
 */
package com.renvevan.mvp.player.playstyles_item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenPlayStylesItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.playstyles_item.PlayerScreenPlayStylesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPlayStyles = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so both layouts must exist in the item
        // layout; the string names the field in that failure.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlayStyles'");
        target.layoutPlayStyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlayStyles'");
    }
}
