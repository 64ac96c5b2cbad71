/*
 * Finds the header row's four views in the inflated layout and stores them in the view holder's
 * fields, then clears the same fields on unbind.
 */
package com.renvevan.mvp.home.tabs.cheapest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomeCheapestHeaderViewHolder$$ViewBinder<T extends HomeCheapestHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, and castView checks the view against the
        // field's type; the quoted field name goes into the error message, and textTitle takes the
        // text_rated_players id.
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_rated_players, "field 'textTitle'"), R.id.text_rated_players, "field 'textTitle'");
        target.textAll = finder.castView((View) finder.findRequiredView(source, R.id.text_all, "field 'textAll'"), R.id.text_all, "field 'textAll'");
        target.imageAll = finder.castView((View) finder.findRequiredView(source, R.id.image_all, "field 'imageAll'"), R.id.image_all, "field 'imageAll'");
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'"), R.id.main_layout, "field 'layoutMain'");
    }

    /**
     * Drops the view references, so the fields must be bound again before use.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textAll = null;
        target.imageAll = null;
        target.layoutMain = null;
    }
}
