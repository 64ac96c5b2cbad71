/*
 * Binds the play-styles fragment's three views into its fields by id and clears them in unbind;
 * there are no click handlers here. A missing id makes the bind fail with the field's description.
 */
package com.renvevan.mvp.player.playstyles;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerPlayStylesFragment$$ViewBinder<T extends PlayerPlayStylesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.textNoData = finder.castView(finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recycler = null;
        target.textNoData = null;
    }
}
