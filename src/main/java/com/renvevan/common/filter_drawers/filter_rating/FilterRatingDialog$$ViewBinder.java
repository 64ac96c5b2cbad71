/*
 * Connects the rating filter dialog's views to its fields and its reset and apply taps to its
 * methods, after the parent binder has done its own binding. bind finds each view by id in the
 * source as a required view, passing the quoted field or method name for the failure message, and
 * casts it to the field's type. unbind runs the parent unbind and then clears the same fields.
 */
package com.renvevan.common.filter_drawers.filter_rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterRatingDialog$$ViewBinder<T extends FilterRatingDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first so the base dialog's fields are set before this class's
        // own; unbind keeps the same order.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.edit_min_rating, "field 'editMinRating'");
        target.editMinRating = finder.castView(view, R.id.edit_min_rating, "field 'editMinRating'");
        view = finder.findRequiredView(source, R.id.edit_max_rating, "field 'editMaxRating'");
        target.editMaxRating = finder.castView(view, R.id.edit_max_rating, "field 'editMaxRating'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
        // No cast is needed here because the field is declared as a plain View.
        target.viewApplyResetSpacing = view;
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        // The debouncing listener ignores quick repeat taps, so a fast double tap on reset does
        // not call onReset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApply();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.layoutMain = null;
        target.editMinRating = null;
        target.editMaxRating = null;
        target.recyclerView = null;
        target.layoutApplyResetButtons = null;
        target.viewApplyResetSpacing = null;
    }
}
