/*
 * Connects the evolutions row holder to its layout. The four view fields are looked up by ID and
 * cast, failing with the quoted description if one is missing, and taps on textViewAll are sent to
 * the holder's onViewAll. unbind sets the fields back to null.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityDetailsHomeEvolutionsViewHolder$$ViewBinder<T extends com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeEvolutionsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll' and method 'onViewAll'");
        target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
        // DebouncingOnClickListener passes the click on through doClick and drops rapid repeat
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recycler = null;
        target.textTitle = null;
        target.textViewAll = null;
    }
}
