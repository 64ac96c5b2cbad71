/*
 * Binds FilterMyClubCardTypeDialog to its layout. After the parent binder has set up the shared
 * fields, bind looks up the recycler, the apply/reset button row, the title and the search row and
 * stores them on the dialog. It then wires the reset and apply views to onReset and onApply
 * through debouncing click listeners. unbind lets the parent clear its fields first, then nulls
 * the four fields set here.
 */
package com.renvevan.common.filter_drawers.my_club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterMyClubCardTypeDialog$$ViewBinder<T extends FilterMyClubCardTypeDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the fields and handlers of the FilterDialog part are in place before this
        // dialog's own.
        super.bind(finder, target, source);
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.layoutApplyResetButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutSearch = finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        // Debouncing keeps a rapid double tap from running onReset twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReset();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
        // The same debouncing applies to apply, so one burst of taps delivers the filters once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
        target.layoutApplyResetButtons = null;
        target.textTitle = null;
        target.layoutSearch = null;
    }
}
