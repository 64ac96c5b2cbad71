/*
 * Connects the market index dialog to its inflated layout. bind looks up each required view by id,
 * casts it into the matching field of the dialog, and wires the close button to the dialog's
 * cancel handler. unbind clears those same fields. bind has to run after the layout is set,
 * because every lookup is required and fails when a view is absent.
 */
package com.renvevan.mvp.notifications.market.index_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MarketIndexDialog$$ViewBinder<T extends MarketIndexDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only names the field or method in the error raised when this view
        // is missing.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is typed as a plain View, so it is stored without a cast.
        target.divider = view;
        // The close button is looked up only to attach a listener; no field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        // The debouncing listener ignores a further click until the previous one has been handled,
        // so taps landing together call onCancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancel();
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
