/*
 * Wires the dialog's layout into its @Bind fields and @OnClick handlers after the base dialog
 * binder has bound its own views. Every lookup is required, so a layout that lacks one of these
 * ids fails during bind. The clear icon gets both a field and a click handler, while the reset and
 * apply texts get only handlers. unbind undoes the field assignments so the dialog no longer holds
 * these views.
 */
package com.renvevan.common.filter_drawers.common_list;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterEvoCategoriesDialog$$ViewBinder<T extends FilterEvoCategoriesDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so the base FilterDialog fields are set before this
        // subclass's views are looked up.
        super.bind(finder, target, source);

        View view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearPressed'");
        target.imageSearchClear = finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so one tap clears the search text once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        // Reset and apply are bound only to handlers; their views are not stored on the dialog.
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared here; the click listeners set in bind stay attached to
        // their views.
        super.unbind(target);
        target.recyclerView = null;
        target.layoutApplyResetButtons = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.textTitle = null;
        target.layoutSearch = null;
    }
}
