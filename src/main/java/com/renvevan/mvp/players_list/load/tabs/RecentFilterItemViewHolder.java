/*
 * Shows one recent filter group in a list row: its relative age as the title, and one chip per
 * filter parameter in a horizontally scrollable flow layout. bind keeps the list's
 * PlayersListLoadListener and wires the clicks. The content area and each chip pass the group to
 * onItemClick, while delete passes it to onLoadCompleted. Because rows are recycled, bind resets
 * visibility, chips and scroll position on each call.
 */
package com.renvevan.mvp.players_list.load.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.Date;
import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BaseViewHolder;
import app.core.FilterGroup;
import app.core.FilterParam;
import app.core.ItemClickListener;
import core.RecentItem;
import core.UiUtils;

public class RecentFilterItemViewHolder extends BaseViewHolder<RecentItem> {
    @Bind(R.id.main_layout)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.flow_container)
    FlowLayout flowContainer;
    @Bind(R.id.layout_main_content)
    ViewGroup layoutMainContent;
    @Bind(R.id.text_delete)
    TextView textDelete;
    @Bind(R.id.horizontal_scroll)
    HorizontalScrollView horizontalScroll;
    private PlayersListLoadListener listener;
    private List<FilterParam> filters;

    public RecentFilterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(RecentItem item, int position, ItemClickListener itemClickListener) {
        // Any other listener type leaves the earlier one in place. With none stored, all clicks
        // are ignored.
        if (itemClickListener instanceof PlayersListLoadListener) {
            listener = (PlayersListLoadListener) itemClickListener;
        }

        if (item.getFilterGroup() != null && item.getFilterGroup().getFilters() != null) {
            filters = item.getFilterGroup().getFilters();

            // A missing date hides the title with INVISIBLE rather than GONE, so it still takes
            // its space and the chips keep their position.
            if (item.getFilterGroup().getDate() != null) {
                String date = formatDate(item.getFilterGroup().getDate());
                textTitle.setText(date);
                textTitle.setVisibility(View.VISIBLE);
            } else {
                textTitle.setVisibility(View.INVISIBLE);
            }

            flowContainer.setVisibility(View.VISIBLE);
            addFilterViews(item.getFilterGroup().getFilters(), item.getFilterGroup());
        } else {
            // With no filter group or no filter list, both title and chips are hidden, but the
            // click handlers are still set.
            textTitle.setVisibility(View.GONE);
            flowContainer.setVisibility(View.GONE);
        }
        layoutMainContent.setOnClickListener(v -> onContentClicked(item, v));
        // Delete passes the item's group rather than its adapter position.
        textDelete.setOnClickListener(v -> onDeleteClicked(item, v));
        UiUtils.applyItemBackground(layoutMainContent, UiUtils.getItemBackground());
        horizontalScroll.scrollTo(0, 0);
    }

    private String formatDate(Date date) {
        String base;
        // A value of 0 gives the today string and 1 gives the one-day string. Any other value,
        // such as 5 or a negative count, goes into the days-ago pattern through String.format, so
        // that pattern must hold a placeholder that accepts a long.
        long diff = UiUtils.daysSince(date);
        if (diff == 0) {
            base = FbApplication.getDataController().getString(R.string.filters_load_today);
        } else if (diff == 1) {
            base = FbApplication.getDataController().getString(R.string.filters_load_day_ago);
        } else {
            base = FbApplication.getDataController().getString(R.string.filters_load_days_ago);
            base = String.format(base, diff);
        }
        return base;
    }

    private void addFilterViews(List<FilterParam> filters, FilterGroup favItem) {
        // Previous chips are removed first. A leading chip built with 268 comes before one chip
        // per non-null parameter, each tagged with its parameter and labelled with its league
        // name.
        flowContainer.removeAllViews();

        AddedFilterView view = new AddedFilterView(flowContainer.getContext(), 268);
        flowContainer.addView(view);

        for (FilterParam filterParam : filters) {
            if (filterParam == null) {
                continue;
            }
            AddedFilterView viewAdd = new AddedFilterView(flowContainer.getContext(), 30);
            viewAdd.setTag(filterParam);
            viewAdd.setFilter(filterParam.getLeagueName(), new ApplyFiltersListener() {
                @Override
                public void onApply(Object object) {
                    if (listener != null) {
                        listener.onItemClick(favItem);
                    }
                }
            });
            flowContainer.addView(viewAdd);
        }
    }

    private void onContentClicked(RecentItem item, View v) {
        if (listener != null) {
            listener.onItemClick(item.getFilterGroup());
        }
    }

    private void onDeleteClicked(RecentItem item, View v) {
        if (listener != null) {
            listener.onLoadCompleted(item.getFilterGroup());
        }
    }

}
