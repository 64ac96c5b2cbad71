/*
 * Shows one favorite filter in a list row: its name as a title, and one chip per filter parameter
 * inside a horizontally scrollable flow layout beside a delete action. Taps on the content or any
 * chip report the favorite through onLoadFailed, and delete reports the row position through
 * onProgress. Rows are recycled, so bind resets visibility, chips and scroll on each call.
 */
package com.renvevan.mvp.players_list.load.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BaseViewHolder;
import app.core.FavoriteFilter;
import app.core.FavoriteItem;
import app.core.FilterParam;
import app.core.ItemClickListener;
import core.UiUtils;

public class FavoriteFilterItemViewHolder extends BaseViewHolder<FavoriteItem> {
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

    public FavoriteFilterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FavoriteItem item, int position, ItemClickListener itemClickListener) {
        // A listener of any other type is ignored and the earlier one is kept, so clicks do
        // nothing until a PlayersListLoadListener has been supplied.
        if (itemClickListener instanceof PlayersListLoadListener) {
            listener = (PlayersListLoadListener) itemClickListener;
        }
        if (item.getFilter() != null && item.getFilter().getFilters() != null) {
            filters = item.getFilter().getFilters();
            textTitle.setText(item.getFilter().getName());
            textTitle.setVisibility(View.VISIBLE);
            flowContainer.setVisibility(View.VISIBLE);
            addFilterViews(item.getFilter().getFilters(), item.getFilter());
        } else {
            // Without a filter list, the title and chips are hidden, but the click handlers below
            // are still attached.
            textTitle.setVisibility(View.GONE);
            flowContainer.setVisibility(View.GONE);
        }
        layoutMainContent.setOnClickListener(v -> onContentClicked(item, v));
        textDelete.setOnClickListener(v -> onDeleteClicked(position, v));
        UiUtils.applyItemBackground(layoutMainContent, UiUtils.getItemBackground());
        // Returns a recycled row to its start, since a previous item may have left it scrolled
        // sideways.
        horizontalScroll.scrollTo(0, 0);
    }

    private void addFilterViews(List<FilterParam> filters, FavoriteFilter favItem) {
        // Old chips from a recycled row are cleared first. A leading chip built with 268 is added,
        // then one chip per non-null parameter, each tagged with its parameter and labelled with
        // its league name.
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
                        listener.onLoadFailed(favItem);
                    }
                }
            });
            flowContainer.addView(viewAdd);
        }
    }

    private void onContentClicked(FavoriteItem item, View v) {
        if (listener != null) {
            listener.onLoadFailed(item.getFilter());
        }
    }

    private void onDeleteClicked(int position, View v) {
        if (listener != null) {
            listener.onProgress(position);
            // 400 ms after the position is reported, the row scrolls back to its start. Nothing
            // happens when no listener is set.
            horizontalScroll.postDelayed(() -> resetScroll(), 400);
        }
    }

    private void resetScroll() {
        horizontalScroll.scrollTo(0, 0);
    }
}
