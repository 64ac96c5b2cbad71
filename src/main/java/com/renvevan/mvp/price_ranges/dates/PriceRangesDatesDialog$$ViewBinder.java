/*
 * Connects PriceRangesDatesDialog's fields to the views of its content layout. It routes three
 * click targets (clear, cancel and ok) to the dialog's methods through debounced listeners. unbind
 * nulls the eight stored references and leaves the listeners attached.
 */
package com.renvevan.mvp.price_ranges.dates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PriceRangesDatesDialog$$ViewBinder<T extends com.renvevan.mvp.price_ranges.dates.PriceRangesDatesDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with its quoted description if the id is absent, and
        // castView fails on a type mismatch. The dialog layout must therefore contain every id
        // listed here with compatible view classes.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // The clear icon is both stored as valueClearButton and wired to onClear, so its
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is declared as a plain View, so the found view is assigned without a
        // cast.
        target.divider = view;
        // The cancel and ok buttons are required but kept in no field; only their clicks are
        // routed.
        view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.button_ok, "method 'onOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOk();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.recyclerView = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.layoutSearch = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.divider = null;
    }
}
