/*
 * Binds a play-style list row. Five fields receive the icon, name, divider, description and arrow
 * views, and two debouncing click listeners forward taps: the arrow to onImageArrow and the row's
 * main layout to onLayoutMain. unbind clears the five fields; the listeners stay attached to the
 * views.
 */
package com.renvevan.mvp.player.playstyles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerPlayStylesItemViewHolder$$ViewBinder<T extends PlayerPlayStylesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.iconImageView = finder.castView(finder.findRequiredView(source, R.id.image_play_style, "field 'iconImageView'"), R.id.image_play_style, "field 'iconImageView'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_play_style, "field 'textName'"), R.id.text_play_style, "field 'textName'");
        // divider is stored as a plain View, so it needs no cast.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.textDescription = finder.castView(finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        // image_arrow is both a field and a click target, so the found view is reused for the
        // listener.
        view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow' and method 'onImageArrow'");
        target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageArrow();
            }
        });
        // layout_main is only a click target; no field holds it and unbind does not touch it.
        view = finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutMain();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.iconImageView = null;
        target.textName = null;
        target.divider = null;
        target.textDescription = null;
        target.imageArrow = null;
    }
}
