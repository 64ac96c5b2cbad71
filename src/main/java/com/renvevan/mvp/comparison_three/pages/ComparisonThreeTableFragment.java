/*
 * Shows one tab of a three-way player comparison as a list. The three players and the tab's title
 * are set from outside. onCreateView then inflates the layout, binds the recycler view, attaches
 * the presenter, creates the adapter and loads the tab. loadSelectedTab maps the title to one of
 * five list builders in ComparisonLists and hands the result to the adapter.
 */
package com.renvevan.mvp.comparison_three.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;

import x.AdapterOptions;
import app.core.AppDataFacade;
import app.core.BaseFragment;
import app.core.PlayerInformationData;
import x.ComparisonLists;
import x.ComparisonThreePresenter;
import x.ComparisonThreeView;
import x.PlayerGenerationsAdapter;

public class ComparisonThreeTableFragment extends BaseFragment implements ComparisonThreeView {

    private PlayerInformationData item1;
    private PlayerInformationData item2;
    private PlayerInformationData item3;
    private String tabTitle;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private boolean initialized = false;
    @Getter
    private ComparisonThreePresenter presenter = new ComparisonThreePresenter();
    protected PlayerGenerationsAdapter adapter;

    /**
     * Each loader passes all three players to one ComparisonLists builder and replaces the
     * adapter's items with the list it returns.
     */
    private void loadStats() {
        adapter.setItems(ComparisonLists.buildStatsItems(item1, item2, item3));
    }

    private void loadRpp() {
        adapter.setItems(ComparisonLists.buildRppItems(item1, item2, item3));
    }

    private void loadPgp() {
        adapter.setItems(ComparisonLists.buildPgpItems(item1, item2, item3));
    }

    private void loadPrice() {
        adapter.setItems(ComparisonLists.buildPriceItems(item1, item2, item3));
    }

    private void loadInfo() {
        adapter.setItems(ComparisonLists.buildInfoItems(item1, item2, item3));
    }

    public void loadSelectedTab() {
        // Returns early until onCreateView has made the adapter, or while no title is set. This
        // lets the setters be called before the view exists, since onCreateView loads the tab
        // itself.
        if (adapter == null || tabTitle == null) {
            return;
        }
        AppDataFacade appResources = FbApplication.getAppResources();
        // The title is matched against localized string resources, so it must equal one of them
        // exactly; a title that matches none leaves the adapter's items unchanged.
        if (tabTitle.equals(appResources.getString(R.string.comparison_three_stats))) {
            loadStats();
        } else if (tabTitle.equals(appResources.getString(R.string.comparison_three_rpp))) {
            loadRpp();
        } else if (tabTitle.equals(appResources.getString(R.string.comparison_three_pgp))) {
            loadPgp();
        } else if (tabTitle.equals(appResources.getString(R.string.comparison_three_info))) {
            loadInfo();
        } else if (tabTitle.equals(appResources.getString(R.string.comparison_three_price))) {
            loadPrice();
        }
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /**
     * With a null title and isAllowed false, getPageName returns null and isTrackingEnabled
     * returns false.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public String getPageName() {
        return getPageTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return isAllowed();
    }

    public void setItem1(PlayerInformationData item1) {
        this.item1 = item1;
    }

    public void setItem2(PlayerInformationData item2) {
        this.item2 = item2;
    }

    public void setItem3(PlayerInformationData item3) {
        this.item3 = item3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_comparison_three_table, container, false);
        ButterKnife.bind(this, v);
        presenter.attach(this);

        adapter = new PlayerGenerationsAdapter(new AdapterOptions(false));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        // Loading comes last because it needs the adapter created above, and it uses the players
        // and title given earlier through the setters.
        loadSelectedTab();

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
