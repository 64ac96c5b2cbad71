/*
 * Shows a three-way cost choice (both, free, paid) and reports it to a listener as a list of
 * filter parameters. onCreate inflates the layout and binds the views, then marks the option that
 * matches the filters passed to the constructor. Each click handler builds a fresh list holding
 * zero or one filter and hands it to the listener, so every choice replaces the previous one
 * rather than adding to it. The list given to the constructor is only read here.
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
import app.core.EvoFilterCost;
import app.core.EvoFilterCostRange;
import app.core.FilterParam;
import app.core.ViewUtils3;

public class FilterEvolutionCostDialog extends FilterDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_free_paid) TextView textFreePaid;
    @Bind(R.id.text_free) TextView textFree;
    @Bind(R.id.text_paid) TextView textPaid;

    /**
     * May be null; a click then does nothing but call hideLoading.
     */
    private CostFilterListener listener;
    private List<FilterParam> filters;

    public FilterEvolutionCostDialog(DialogContext dialogContext, List<FilterParam> filters, CostFilterListener listener) {
        super(dialogContext);
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * Always leaves exactly one of the three options selected. The first EvoFilterCost or
     * EvoFilterCostRange in the list decides, and any later ones are ignored. A null list, or a
     * list with neither type, selects free_paid. Example: a list holding an EvoFilterCostRange
     * whose value reads "true" selects textFree.
     */
    private void updateCostSelection() {
        if (filters == null) {
            textFreePaid.setSelected(true);
            textFree.setSelected(false);
            textPaid.setSelected(false);
            return;
        }

        for (FilterParam filter : filters) {
            if (filter instanceof EvoFilterCost) {
                // The value from getLeagueId is compared as text with "true". This matches onPaid,
                // which sends EvoFilterCost(true), so that filter is read back as paid, and any
                // other value as free.
                if (ViewUtils3.equalsText(filter.getLeagueId(), "true")) {
                    textFreePaid.setSelected(false);
                    textFree.setSelected(false);
                    textPaid.setSelected(true);
                } else {
                    textFreePaid.setSelected(false);
                    textFree.setSelected(true);
                    textPaid.setSelected(false);
                }
                return;
            }

            if (filter instanceof EvoFilterCostRange) {
                // Mirrors onFree, which sends EvoFilterCostRange(true), so "true" here is read
                // back as free and any other value as paid.
                if (ViewUtils3.equalsText(filter.getLeagueId(), "true")) {
                    textFreePaid.setSelected(false);
                    textFree.setSelected(true);
                    textPaid.setSelected(false);
                } else {
                    textFreePaid.setSelected(false);
                    textFree.setSelected(false);
                    textPaid.setSelected(true);
                }
                return;
            }
        }

        // Default to free_paid if no EvoFilterCost or EvoFilterCostRange filter
        textFreePaid.setSelected(true);
        textFree.setSelected(false);
        textPaid.setSelected(false);
    }

    @OnClick(R.id.text_free_paid)
    void onFreePaid() {
        if (listener != null) {
            // An empty list means no cost restriction, and updateCostSelection reads it back as
            // free_paid.
            List<FilterParam> emptyFilters = new ArrayList<>();
            listener.onFiltersSelected(emptyFilters);
        }
        // hideLoading runs after the listener and also when no listener is set.
        hideLoading();
    }

    @OnClick(R.id.text_free)
    void onFree() {
        if (listener != null) {
            List<FilterParam> filters = new ArrayList<>();
            filters.add(new EvoFilterCostRange(true));
            listener.onFiltersSelected(filters);
        }
        hideLoading();
    }

    @OnClick(R.id.text_paid)
    void onPaid() {
        if (listener != null) {
            List<FilterParam> filters = new ArrayList<>();
            filters.add(new EvoFilterCost(true));
            listener.onFiltersSelected(filters);
        }
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_evolution_cost);
        // Binding must follow setContentView so the views exist. It must also come before
        // updateCostSelection, which reads the bound fields.
        ButterKnife.bind(this, this);
        setupListeners();
        updateCostSelection();
    }

    public interface CostFilterListener {
        void onFiltersSelected(List<FilterParam> filters);
    }
}
