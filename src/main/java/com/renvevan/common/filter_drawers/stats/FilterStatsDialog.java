/*
 * Shows a scrollable list of player stats, each with an editable minimum and maximum, and returns
 * each stat whose range differs from the default 1 to 99 as a StatFilter. onCreate loads the stat
 * models, builds the recycler, copies any filters passed in onto those models and posts a refresh
 * of the adapter items. Row view holders write edits straight into the same models, so Apply and
 * the visibility checks read the models and not the views.
 */
package com.renvevan.common.filter_drawers.stats;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterParam;
import app.core.FilterStatModel;
import app.core.ItemListAdapter;
import app.core.PlayerStatFilterItem;
import app.core.ResourceLoader2;
import com.renvevan.gateway.response.StatFilter;
import app.core.ViewUtils3;

public class FilterStatsDialog extends FilterDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.view_reset_apply_spacing)
    View viewApplyResetSpacing;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    private ItemListAdapter adapter;
    private List<FilterStatModel> statItems;
    private List<FilterParam> filters;
    private StatsApplyListener callback;
    /**
     * Set by Reset so the buttons stay visible while every range is back at its default. Nothing
     * in this class clears it again.
     */
    private boolean resetPressed = false;
    private boolean hasPresetFilters = false;

    public FilterStatsDialog(DialogContext context, List<FilterParam> filters, StatsApplyListener callback) {
        super(context);
        this.filters = filters;
        this.callback = callback;
    }

    private void setupRecycler() {
        // The relay becomes the adapter's listener. View holders call it when an edit field
        // finishes, and here that only re-evaluates button visibility.
        adapter = new ItemListAdapter(new StatsFilterRelay(new StatsRangeListener() {
            @Override
            public void onRangeChanged(int position, String leagueId, String nationId, int min, int max) {
                updateApplyResetVisibility();
            }
        }));
        LinearLayoutManager layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Fixes the list at 65% of screen height, for example 1300 px on a 2000 px screen.
        ViewUtils3.setViewHeight(recycler, Math.round(ViewUtils3.getScreenHeight() * 0.65f));
    }

    // 1 and 99 are the default bounds; anything else counts as an active filter
    private boolean hasActiveFilters() {
        if (statItems == null) {
            return false;
        }
        for (FilterStatModel item : statItems) {
            // getIsTitle is a Boolean that may be null, and a null counts as a regular stat row.
            if (item.getIsTitle() != null && item.getIsTitle()) {
                continue;
            }
            if (item.getMin() != 1) {
                return true;
            }
            if (item.getMax() != 99) {
                return true;
            }
        }
        return false;
    }

    private void updateApplyResetVisibility() {
        if (hasActiveFilters() || resetPressed || hasPresetFilters) {
            layoutApplyResetButtons.setVisibility(View.VISIBLE);
            viewApplyResetSpacing.setVisibility(View.VISIBLE);
        } else {
            layoutApplyResetButtons.setVisibility(View.GONE);
            viewApplyResetSpacing.setVisibility(View.GONE);
        }
    }

    private void postRefresh() {
        // Runs from the view's message queue after onCreate returns, so the items are built from
        // the models as applySavedFilters left them.
        recycler.post(() -> refreshAdapterItems());
    }

    private void refreshAdapterItems() {
        adapter.setItems(buildAdapterItems(statItems));
    }

    /**
     * Changes the loaded models in place; title rows keep their values.
     */
    private void resetFilterItems() {
        if (statItems != null) {
            for (FilterStatModel item : statItems) {
                if (item.getIsTitle() != null && item.getIsTitle()) {
                    continue;
                }
                item.setMin(1);
                item.setMax(99);
            }
        }
    }

    /**
     * Resets first so that ranges from an earlier call do not remain, then copies each
     * StatFilter's min and max onto rows whose getter matches its key, ignoring case.
     * hasPresetFilters is set for every StatFilter, even one that matched no row.
     */
    private void applySavedFilters() {
        resetFilterItems();
        if (filters == null) {
            return;
        }
        for (FilterParam filter : filters) {
            if (filter instanceof StatFilter) {
                for (FilterStatModel item : statItems) {
                    if (item.getIsTitle() != null && item.getIsTitle()) {
                        continue;
                    }
                    if (item.getGetter().equalsIgnoreCase(filter.getKey().toLowerCase())) {
                        StatFilter statFilter = (StatFilter) filter;
                        item.setMin(statFilter.getMin());
                        item.setMax(statFilter.getMax());
                    }
                }
                hasPresetFilters = true;
            }
        }
        updateApplyResetVisibility();
    }

    // Each item also carries whether the entry before it is a title
    private List<PlayerStatFilterItem> buildAdapterItems(List<FilterStatModel> data) {
        // Each flag comes from the model added just before it. For data [title A, stat x, stat y]
        // the flags are false, true, false.
        List<PlayerStatFilterItem> items = new ArrayList<>();
        if (data != null) {
            boolean lastIsTitle = false;
            for (FilterStatModel stat : data) {
                if (items.size() != 0) {
                    lastIsTitle = Boolean.TRUE.equals(items.get(items.size() - 1).getModel().getIsTitle());
                } else {
                    lastIsTitle = false;
                }
                items.add(new PlayerStatFilterItem(stat, lastIsTitle));
            }
        }
        return items;
    }

    /**
     * After the base class clears its key listener, every range also returns to its default.
     */
    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        resetFilterItems();
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        if (callback != null) {
            ArrayList<FilterParam> result = new ArrayList<>();
            // Title rows and rows still at exactly 1 and 99 are skipped; a row set to 5 to 99
            // yields StatFilter(name, getter, 5, 99).
            for (FilterStatModel item : statItems) {
                if (item.getIsTitle() != null && item.getIsTitle()) {
                    continue;
                }
                if (item.getMin() == 1 && item.getMax() == 99) {
                    continue;
                }
                StatFilter statFilter = new StatFilter(item.getName(), item.getGetter(), item.getMin(), item.getMax());
                result.add(statFilter);
            }
            callback.onFiltersApplied(result);
        }
        hideLoading();
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        resetFilterItems();
        // Redraws the rows so their edit fields show the defaults; the listener is not called.
        adapter.notifyDataSetChanged();
        resetPressed = true;
        updateApplyResetVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_stats_players_list);

        ButterKnife.bind(this, this);
        setupListeners();
        // statItems must be loaded before applySavedFilters and the posted refresh, because both
        // read it.
        statItems = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getFilterStats();

        setupRecycler();
        applySavedFilters();
        postRefresh();
    }

    public interface StatsApplyListener {
        void onFiltersApplied(List<FilterParam> filters);
    }

    /**
     * The view holder passes a stat's name and getter in the leagueId and nationId slots.
     */
    public interface StatsRangeListener {
        void onRangeChanged(int position, String leagueId, String nationId, int min, int max);
    }

}
