/*
 * Shows one recent filter group as a single line of league names and returns that group's filter
 * list when the row is tapped. bind keeps the callback only if it is a FavoriteFilterCallback. It
 * then caches the filters, sets the text and its visibility, and recolors the row.
 * onLayoutContainer later passes the cached list to that callback. listener keeps its previous
 * value when the callback given to bind is not a FavoriteFilterCallback.
 */
package com.renvevan.mvp.filter.previous_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.model.items.RecentFilter;
import app.core.FilterParam;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import com.renvevan.utils.ViewStyler;

import java.util.List;

public class RecentFilterItemViewHolder extends BaseViewHolder<RecentFilter> {
    @Bind(2131362690)
    ViewGroup layoutMain;
    @Bind(2131363347)
    TextView textFilters;
    private FavoriteFilterCallback listener;
    private List<FilterParam> filters;

    public RecentFilterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyColors() {
        ViewStyler.applyTextColor(layoutMain, 2131363347, 2131100161, 2131100160);
        ViewStyler.applyImageColor(layoutMain, 2131362052, 2131100058, 2131100057);
    }

    @OnClick(2131362690)
    public void onLayoutContainer() {
        if (listener != null) {
            // filters is null when the last bound item had no group or list, so the callback can
            // receive null.
            listener.onFiltersSelected(filters);
        }
    }

    @Override
    public void bind(RecentFilter object, int position, ItemClickListener callback) {
        if (callback instanceof FavoriteFilterCallback) {
            this.listener = (FavoriteFilterCallback) callback;
        }

        if (object.getFilterGroup() != null && object.getFilterGroup().getFilters() != null) {
            filters = object.getFilterGroup().getFilters();
            textFilters.setText(buildFilterText(filters));
            textFilters.setVisibility(View.VISIBLE);
        } else {
            // The list is cleared so a tap on this row cannot send a list left over from an
            // earlier bind.
            filters = null;
            textFilters.setVisibility(View.GONE);
        }

        // The row is recolored on every bind, even when the text is hidden.
        applyColors();
    }

    /**
     * Puts " | " between entries but not after the last. Two items with league names A and B give
     * "A | B". A null or empty list gives an empty string.
     */
    private String buildFilterText(List<FilterParam> items) {
        String text = "";
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                text += items.get(i).getLeagueName();
                if (i != (items.size() - 1)) {
                    text += " | ";
                }
            }
        }

        return text;
    }
}
