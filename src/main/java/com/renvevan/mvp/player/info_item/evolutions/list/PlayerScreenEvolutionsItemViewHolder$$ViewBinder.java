/*
 * Binds and releases the single RelativeLayout field of the evolutions row holder; unlike the
 * dialog binder, it has no parent binder to call.
 */
package com.renvevan.mvp.player.info_item.evolutions.list;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenEvolutionsItemViewHolder$$ViewBinder<T extends PlayerScreenEvolutionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView checks the found view against RelativeLayout and reports the field description
        // if the type differs.
        target.layoutMain = finder.<RelativeLayout>castView(view, R.id.layout_main, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
