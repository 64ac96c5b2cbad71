package com.renvevan.mvp.import_analysis_results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import app.core.ApplyFiltersListener;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CompletedChallenge;
import app.core.FilterParam;
import app.core.ImportAnalysisResultsClickListener;
import app.core.ImportAnalysisResultsPresenter;
import app.core.ImportAnalysisResultsView;
import app.core.ImportAnalyzerItem;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import core.UiUtils;

public class ImportAnalysisResultsFragment extends BaseFragment implements ImportAnalysisResultsView {

    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_analyse_results)
    ViewGroup layoutAnalyseResults;
    @Bind(R.id.recycler_results)
    RecyclerView recyclerResults;
    @Bind(R.id.filters_container)
    FlowLayout layoutFilters;
    @Bind(R.id.scroll_filters)
    ScrollView scrollFilters;
    @Bind(R.id.layout_filter_buttons)
    ViewGroup layoutFilterButtons;
    @Bind(R.id.layout_mark)
    ViewGroup layoutMark;
    @Bind(R.id.image_hide_cc)
    ImageView imageHideCc;
    @Bind(R.id.image_show_cc)
    ImageView imageShowCc;
    @Bind(R.id.image_mark_cc)
    ImageView imageMarkCc;
    @Bind(R.id.image_unmark_cc)
    ImageView imageUnmarkCc;
    @Bind(R.id.text_hide_cc)
    TextView textHideCc;
    @Bind(R.id.text_show_cc)
    TextView textShowCc;
    @Bind(R.id.text_mark_cc)
    TextView textMarkCc;
    @Bind(R.id.text_unmark_cc)
    TextView textUnmarkCc;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private boolean ccVisible = true;
    private boolean markApplied = true;

    private ImportAnalysisResultsPresenter presenter = new ImportAnalysisResultsPresenter();

    private ItemListAdapter adapter;

    private List<ImportAnalyzerItem> analysisResults;
    private List<CompletedChallenge> userItems;

    @Generated
    @Override
    public ImportAnalysisResultsPresenter getTracker() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_import_analise_results, container, false);
        ButterKnife.bind(this, v);
        presenter.attach(this);
        UiUtils.setImageColor(imageBg, R.color.bg_solid_dark_common);

        setupRecycler();
        updateCcVisibility();

        layoutAnalyseResults.setVisibility(View.VISIBLE);
        presenter.openSavedSquad();

        textScreenTitle.setText(getPageName());

        setupAppBar(appBarLayout, presenter);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new ImportAnalysisResultsClickListener(presenter));
        recyclerResults.setAdapter(adapter);
        recyclerResults.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    @OnClick(R.id.layout_players)
    public void onFilterPlayers() {
        presenter.openPlayerFilter();
    }

    @OnClick(R.id.layout_sets)
    public void onFilterSets() {
        presenter.openSetFilter();
    }

    @OnClick(R.id.layout_rewards)
    public void onFilterPacks() {
        presenter.openPackFilter();
    }

    @OnClick(R.id.layout_coins)
    public void onFilterCoins() {
        presenter.openCoinsFilter();
    }

    @OnClick(R.id.layout_reward_type)
    public void onFilterReward() {
        presenter.openRewardFilter();
    }

    @OnClick(R.id.layout_cost_to_complete)
    public void onFilterPrice() {
        presenter.openPriceFilter();
    }

    @OnClick(R.id.button_clear)
    public void onClearFilters() {
        presenter.clearFilters();
        presenter.openSavedSquad();
    }

    @OnClick(R.id.button_apply)
    public void onApplyFilters() {
        clearResults();
        presenter.openSavedSquad();
    }

    @OnClick(R.id.layout_hide)
    public void onLayoutHide() {
        ccVisible = !ccVisible;
        updateCcVisibility();
    }

    @OnClick(R.id.layout_mark)
    public void onLayoutMark() {
        markApplied = !markApplied;
        updateCcVisibility();
    }

    private void updateCcVisibility() {
        if (!ccVisible) {
            layoutMark.setVisibility(View.GONE);
            textShowCc.setVisibility(View.VISIBLE);
            textHideCc.setVisibility(View.GONE);
            imageShowCc.setVisibility(View.VISIBLE);
            imageHideCc.setVisibility(View.GONE);
        } else {
            layoutMark.setVisibility(View.VISIBLE);
            textShowCc.setVisibility(View.GONE);
            textHideCc.setVisibility(View.VISIBLE);
            imageShowCc.setVisibility(View.GONE);
            imageHideCc.setVisibility(View.VISIBLE);
            if (markApplied) {
                textUnmarkCc.setVisibility(View.VISIBLE);
                textMarkCc.setVisibility(View.GONE);
                imageUnmarkCc.setVisibility(View.VISIBLE);
                imageMarkCc.setVisibility(View.GONE);
            } else {
                textUnmarkCc.setVisibility(View.GONE);
                textMarkCc.setVisibility(View.VISIBLE);
                imageUnmarkCc.setVisibility(View.GONE);
                imageMarkCc.setVisibility(View.VISIBLE);
            }
        }
        applyUserItems(userItems);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getResourceString(R.string.import_analise_results_title);
    }

    @Override
    public String getScreenName() {
        return "Import Analyser";
    }

    ApplyFiltersListener filterRemoveListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filterTag) {
            int filterCount = presenter.filterCount();
            presenter.removeFilter(filterTag);
            if (filterCount == 1) {
                clearResults();
                presenter.openSavedSquad();
            }
        }
    };

    @Override
    public void setFilters(List<FilterParam> filters) {
        layoutFilters.removeAllViews();
        if (filters.size() == 0) {
            scrollFilters.setVisibility(View.GONE);
            layoutFilterButtons.setVisibility(View.GONE);
        } else {
            scrollFilters.setVisibility(View.VISIBLE);
            layoutFilterButtons.setVisibility(View.VISIBLE);
            for (FilterParam filter : filters) {
                AddedFilterView view = new AddedFilterView(getContext());
                view.setTag(filter);
                view.setFilter(filter.getLeagueName(), filterRemoveListener);
                layoutFilters.addView(view);
            }

            scrollFilters.post(new Runnable() {
                @Override
                public void run() {
                    scrollFilters.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    public void clearResults() {
        adapter.clearItems();
    }

    @Override
    public void setResults(List<ImportAnalyzerItem> results) {
        this.analysisResults = results;
        textNoData.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setItems(results);
    }

    // Marks results the user has already completed; completed ones are left out unless ccVisible is set.
    @Override
    public void applyUserItems(List<CompletedChallenge> items) {
        this.userItems = items;

        if (analysisResults == null) {
            return;
        }

        if (items == null) {
            return;
        }

        for (int i = 0; i < analysisResults.size(); i++) {
            ImportAnalyzerItem entry = analysisResults.get(i);
            if (entry.getItem() == null) {
                continue;
            }
            entry.setMarkCC(markApplied);
            boolean complete = false;
            for (CompletedChallenge userItem : items) {
                if (entry.getItem().getName().equalsIgnoreCase(userItem.getName()) && entry.getItem().getSetName().equalsIgnoreCase(userItem.getSetName())) {
                    complete = true;
                    break;
                }
            }
            if (complete) {
                entry.setCompleted(true);
            } else {
                if (entry.isCompleted()) {
                    entry.setCompleted(false);
                }
            }
        }

        List<ImportAnalyzerItem> displayItems = new ArrayList<>();
        if (ccVisible) {
            displayItems.addAll(analysisResults);
            adapter.setItems(displayItems);
        } else {
            for (ImportAnalyzerItem entry : analysisResults) {
                if (!entry.isCompleted()) {
                    displayItems.add(entry);
                }
            }
            adapter.setItems(displayItems);
        }
    }
}
