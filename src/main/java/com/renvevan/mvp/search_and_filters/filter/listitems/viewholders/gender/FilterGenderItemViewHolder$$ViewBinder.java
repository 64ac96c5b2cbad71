/*
 * Connects the gender filter view holder to its layout. It stores the expanded container in
 * layoutMain and sends taps on the all, men and women labels to the matching holder methods.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.gender;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterGenderItemViewHolder$$ViewBinder<T extends FilterGenderItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
        // Each label gets its own debouncing listener, so rapid repeat taps are dropped. A missing
        // id fails here with the quoted description.
        view = (View) finder.findRequiredView(source, R.id.text_gender_all, "method 'onFilterAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterAll();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_gender_men, "method 'onFilterMen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterMen();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_gender_women, "method 'onFilterWomen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterWomen();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners set in bind stay on the views.
        target.layoutMain = null;
    }
}
