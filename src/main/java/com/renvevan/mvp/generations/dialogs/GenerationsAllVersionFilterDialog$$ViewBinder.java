/*
 * Finds the dialog's main layout and its two version-option text views in the source view and
 * stores them in the dialog's fields, after the parent binder has bound the shared filter views.
 * Clicks on the two options go to onAllCards and onBaseCards. unbind first runs the parent's
 * unbind and then clears the same three fields, so the dialog keeps no references to these views.
 */
package com.renvevan.mvp.generations.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class GenerationsAllVersionFilterDialog$$ViewBinder<T extends GenerationsAllVersionFilterDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so the inherited filter-dialog fields are set before this
        // subclass looks up its own views.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.text_all_cards, "field 'textAllCards' and method 'onAllCards'");
        target.textAllCards = (TextView) finder.castView(view, R.id.text_all_cards, "field 'textAllCards'");
        // The debouncing listener turns quick repeated taps into one call, so onAllCards is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllCards();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_base_cards, "field 'textBaseCards' and method 'onBaseCards'");
        target.textBaseCards = (TextView) finder.castView(view, R.id.text_base_cards, "field 'textBaseCards'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBaseCards();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.textAllCards = null;
        target.textBaseCards = null;
    }
}
