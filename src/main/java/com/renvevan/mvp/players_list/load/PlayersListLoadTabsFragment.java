/*
 * Hosts a tab strip and a pager that switch between load lists, with a back button that navigates
 * up through the global activity. onCreate records a screen event. onCreateView inflates the
 * layout, binds the views, builds the pager and attaches the presenter. onDestroyView detaches the
 * presenter before the superclass tears down the view. Views must be bound before setupPager runs,
 * because it uses divider, pager and tabs.
 */
package com.renvevan.mvp.players_list.load;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableViewPager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BasePresenter;
import core.LoadTabsPagerAdapter;
import core.LoadTabsPresenter;
import core.LoadTabsView;
import app.core.ScreenEvent;
import core.UiUtils;

public class PlayersListLoadTabsFragment extends BaseFragment implements LoadTabsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    LockableViewPager pager;
    @Bind(R.id.divider)
    View divider;
    protected LoadTabsPagerAdapter pagerAdapter;
    private LoadTabsPresenter presenter = new LoadTabsPresenter();

    /**
     * The adapter instance is kept when the view is rebuilt. The pager and tabs are wired again
     * each time, because they belong to the newly inflated view.
     */
    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new LoadTabsPagerAdapter(getChildFragmentManager());
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(pagerAdapter);
        // Up to two neighbouring pages stay alive. setupWithViewPager then builds the tabs from
        // the adapter's page titles and links tab taps to page changes.
        pager.setOffscreenPageLimit(2);
        pager.setSwipeLocked(true);
        tabs.setupWithViewPager(pager);
        UiUtils.setTabsFont(tabs, R.font.poppins_semibold_family);
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.filters_load_title);
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Refreshing leaves this screen: it only navigates up.
     */
    @Override
    public void refresh() {
        onBack();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // When no activity instance exists, the back action does nothing.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.screen_players_list_load_tabs, container, false);
        ButterKnife.bind(this, mainView);
        setupPager();
        presenter.attachView(this);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
