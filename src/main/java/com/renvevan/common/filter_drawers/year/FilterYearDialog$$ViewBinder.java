/*
 * Finds the year dialog's recycler, mode switch texts, scroll container and switch layout in the
 * source and stores them on the target, after the parent binder has handled the inherited fields.
 * Each of the two mode texts is stored and also given a debounced click handler that calls onBase
 * or onEvolution. unbind nulls only the fields and leaves those handlers on the views.
 */
package com.renvevan.common.filter_drawers.year;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterYearDialog$$ViewBinder<T extends FilterYearDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Required lookup, then a cast to the field's RecyclerView type; a missing id fails here
        // with the field name in the message.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        // The description names both the field and the method, so an error for a missing id
        // reports both uses of this view.
        view = finder.findRequiredView(source, R.id.text_base, "field 'textBase' and method 'onBase'");
        target.textBase = finder.castView(view, R.id.text_base, "field 'textBase'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0) {
                        target.onBase();
                    }
                });
        view = finder.findRequiredView(source, R.id.text_evolution, "field 'textEvolution' and method 'onEvolution'");
        target.textEvolution = finder.castView(view, R.id.text_evolution, "field 'textEvolution'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0) {
                        target.onEvolution();
                    }
                });
        view = finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScroll'");
        target.nestedScroll = finder.castView(view, R.id.nested_scroll, "field 'nestedScroll'");
        // Stored so the dialog can hide the whole switch when hideSwitch is set.
        view = finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutSwitch = finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared before this subclass's five fields.
        super.unbind(target);
        target.recyclerView = null;
        target.textBase = null;
        target.textEvolution = null;
        target.nestedScroll = null;
        target.layoutSwitch = null;
    }
}
