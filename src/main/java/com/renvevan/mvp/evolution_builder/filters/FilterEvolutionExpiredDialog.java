/*
 * Offers a yes/no choice about expired entries and reports it to a listener as a single
 * ExcludeExpiredFilter. onCreate binds the views and marks the option that matches the
 * constructor's filter list. Yes sends ExcludeExpiredFilter(false) and no sends
 * ExcludeExpiredFilter(true), each in a new one-item list, which replaces the earlier choice.
 */
package com.renvevan.mvp.evolution_builder.filters;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.ExcludeExpiredFilter;
import app.core.FilterParam;
import app.core.ViewUtils3;

public class FilterEvolutionExpiredDialog extends FilterDialog {
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_yes) TextView textYes;
    @Bind(R.id.text_no) TextView textNo;

    private FilterEvolutionExpiredDialog.ExpiredFilterListener listener;
    private List<FilterParam> filters;

    public FilterEvolutionExpiredDialog(DialogContext dialogContext, List<FilterParam> filters, FilterEvolutionExpiredDialog.ExpiredFilterListener listener) {
        super(dialogContext);
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Only the first ExcludeExpiredFilter in the list counts. A value reading "true", as sent by
     * onNo, marks no. Any other value, a null list, or a list without that filter marks yes.
     */
    private void updateExpiredSelection() {
        if (filters == null) {
            textYes.setSelected(true);
            textNo.setSelected(false);
            return;
        }

        for (FilterParam filter : filters) {
            if (filter instanceof ExcludeExpiredFilter) {
                if (ViewUtils3.equalsText(filter.getLeagueId(), "true")) {
                    textYes.setSelected(false);
                    textNo.setSelected(true);
                } else {
                    textYes.setSelected(true);
                    textNo.setSelected(false);
                }
                return;
            }
        }

        // Default to yes when no expired filter is present
        textYes.setSelected(true);
        textNo.setSelected(false);
    }

    @OnClick(R.id.text_no)
    void onNo() {
        if (listener != null) {
            List<FilterParam> filters = new ArrayList<>();
            // The true flag here is what updateExpiredSelection later reads back as the no option.
            filters.add(new ExcludeExpiredFilter(true));
            listener.onFiltersSelected(filters);
        }
        // Runs after the listener is told, and also when no listener is set.
        hideLoading();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        if (listener != null) {
            List<FilterParam> filters = new ArrayList<>();
            filters.add(new ExcludeExpiredFilter(false));
            listener.onFiltersSelected(filters);
        }
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_expired);
        // Must follow setContentView and precede updateExpiredSelection, which reads the bound
        // fields.
        ButterKnife.bind(this, this);
        setupListeners();
        updateExpiredSelection();
    }

    public interface ExpiredFilterListener {
        void onFiltersSelected(List<FilterParam> filters);
    }
}
