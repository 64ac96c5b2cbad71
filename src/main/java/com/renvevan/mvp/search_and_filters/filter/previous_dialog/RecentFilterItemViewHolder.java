/*
 * Shows one recently used filter set in a list row as its filter texts joined by " | ", followed
 * by a bracketed year label. bind keeps the listener only if it is a RecentFilterActions and
 * stores the set, and a debounced tap on the row passes that set to onRecentSelected. The row has
 * no delete control, and theme colors are reapplied on every bind.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.items.RecentFilterModel;
import com.renvevan.mvp.search_and_filters.filter.models.FilterItem;
import com.renvevan.mvp.search_and_filters.filter.models.RecentFilterSet;
import com.renvevan.mvp.search_and_filters.recent.RecentFilterActions;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.utils.FormatUtils;
import com.renvevan.utils.ResourceUtils;
import com.renvevan.utils.ViewColorUtils;

import java.util.List;

public class RecentFilterItemViewHolder extends BaseViewHolder<RecentFilterModel> {

    @Bind(R.id.text_filters)
    TextView textFilters;

    @Bind(R.id.main_layout)
    ViewGroup layoutMain;

    private List<FilterItem> filters;
    private RecentFilterSet filterSet;
    /**
     * Only replaced when a bind passes a RecentFilterActions, so a listener from an earlier bind
     * survives a bind that passes another kind.
     */
    private RecentFilterActions actions;

    public RecentFilterItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void applyThemeColors() {
        ViewColorUtils.setTextColorForTheme(layoutMain, R.id.text_filters, R.color.text_primary_light, R.color.text_primary_dark);
        ViewColorUtils.setBackgroundColorForTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    @Override
    public void bind(RecentFilterModel item, int position, ItemClickListener listener) {
        if (listener instanceof RecentFilterActions) {
            actions = (RecentFilterActions) listener;
        }

        // Without a set or its filters, both are cleared so a tap can't select the previous row's.
        if (item.getFilterSet() != null && item.getFilterSet().getFilters() != null) {
            filterSet = item.getFilterSet();
            filters = item.getFilterSet().getFilters();
            textFilters.setText(buildFilterText(item.getFilterSet()));
            textFilters.setVisibility(View.VISIBLE);
        } else {
            filterSet = null;
            filters = null;
            textFilters.setVisibility(View.GONE);
        }

        applyThemeColors();
    }

    /**
     * Puts " | " between neighbouring entries, so a list of A, B and C gives "A | B | C", and then
     * appends the year label.
     */
    private String buildFilterText(RecentFilterSet set) {
        String text = "";

        if (set == null || set.getFilters() == null) {
            return text;
        }

        // Reads the field that bind assigned from this set's getFilters() just before the call. An
        // empty list returns "" with no year label.
        if (filters.size() == 0) {
            return text;
        }

        for (int i = 0; i < set.getFilters().size(); i++) {
            text = text + set.getFilters().get(i).getText();
            if (i != set.getFilters().size() - 1) {
                text = text + " | ";
            }
        }

        // Append the year the filters apply to
        if (set.getYear() == null) {
            // A set without a year shows the current year, inserted as is.
            text = text + " [" + ResourceUtils.getCurrentYear() + "]";
        } else if (FormatUtils.parseYear(set.getYear()) != 0) {
            int year = FormatUtils.parseYear(set.getYear());
            // Only a nonzero parseYear result reaches this branch, and the year is printed with
            // the format pattern ResourceUtils picks for it.
            text = text + " [" + String.format(ResourceUtils.getYearFormat(year), year) + "]";
        } else if (set.getYear().equals("all")) {
            // The literal "all" shows the localized all-years label; any other year text that
            // parses to 0 adds no label at all.
            text = text + " [" + FbApplication.getInstance().getResourceString(R.string.generations_all_years) + "]";
        }

        return text;
    }

    /**
     * Reports the set stored by the latest bind, which is null when that item had no set or no
     * filter list.
     */
    @OnClick(R.id.main_layout)
    public void onLayoutContainer() {
        if (actions != null) {
            actions.onRecentSelected(filterSet);
        }
    }
}
