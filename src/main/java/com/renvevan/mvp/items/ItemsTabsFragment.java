/*
 * Hosts a two-page tab screen: a TabLayout tied to a ViewPager2 whose pages come from
 * ItemsTabsAdapter, built from the year and starting tab given to newInstance. onCreateView binds
 * views, sets the top bar title, runs setupTabs and then attaches the presenter. onDestroyView
 * detaches the mediator and presenter, and onDestroy releases the adapter and tab listener.
 * Selecting a tab refreshes that page and, when the bottom ad is forced, tells GlobalActivity.
 */
package com.renvevan.mvp.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.AppServices;
import app.core.ItemsTabsAdapter;
import app.core.ItemsTabsPresenter;
import app.core.ItemsTabsView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;

public class ItemsTabsFragment extends BaseFragment implements ItemsTabsView {

    private static final String KEY_YEAR = "ItemsTabsFragment.KEY.YEAR";
    private static final String KEY_ACTIVE_TAB = "ItemsTabsFragment.KEY.ACTIVE.TAB";

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.pager) ViewPager2 pager;
    @Bind(R.id.divider) View divider;

    @Getter
    private ItemsTabsPresenter presenter = new ItemsTabsPresenter();

    private ItemsTabsAdapter adapter;

    private TabLayoutMediator tabMediator;

    /**
     * Kept in a field so clear() removes the same instance that setupTabs added.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (adapter != null) {
                adapter.refreshTab(tab.getPosition());
            }
            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null){
                GlobalActivity.getInstance().onTabChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    /**
     * Returns 0, the first tab, when there are no arguments or no key, so setupTabs skips the
     * explicit selection.
     */
    private int getActiveTab() {
        if (getArguments() == null || !getArguments().containsKey(KEY_ACTIVE_TAB)) {
            return 0;
        }
        return getArguments().getInt(KEY_ACTIVE_TAB);
    }

    private String getYear() {
        if (getArguments() == null || !getArguments().containsKey(KEY_YEAR)) {
            return null;
        }
        return getArguments().getString(KEY_YEAR);
    }

    private void setupTabs() {
        // The adapter field is cleared only in onDestroy, so when the view is rebuilt after
        // onDestroyView the existing adapter is reused.
        if (adapter == null) {
            adapter = new ItemsTabsAdapter(this, getYear());
        }

        divider.setVisibility(View.VISIBLE);

        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(3);
        tabMediator = new TabLayoutMediator(tabs, pager,

                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText(FbApplication.getInstance().getResourceString(R.string.items_chem_style_title));
                            break;
                        case 1:
                            tab.setText(FbApplication.getInstance().getResourceString(R.string.items_managers_title));
                            break;
                    }
                }
        );
        // attach must follow setAdapter because the mediator builds tabs from the pager's adapter,
        // and getTabAt below needs those tabs to exist.
        tabMediator.attach();

        tabs.addOnTabSelectedListener(tabListener);

        // For example, activeTab 1 selects the second tab, which fires tabListener because it was
        // added above, and then tells the adapter the current tab. An index with no tab makes
        // requireNonNull throw.
        if (getActiveTab() != 0) {
            Objects.requireNonNull(tabs.getTabAt(getActiveTab())).select();
            adapter.setCurrentTab(getActiveTab());
        }
    }

    private void clear() {
        if (adapter != null) {
            adapter.clear();
        }

        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }

    public static ItemsTabsFragment newInstance(String year, int activeTab) {
        Bundle args = new Bundle();
        args.putString(KEY_YEAR, year);
        args.putInt(KEY_ACTIVE_TAB, activeTab);

        ItemsTabsFragment fragment = new ItemsTabsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Refreshes only the selected page, and only when isTopFragment() reports true.
     */
    @Override
    public void refreshItems() {
        if (isTopFragment()) {
            adapter.refreshTab(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getScreenName() {
        return "Items";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getResourceString(R.string.items_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_items_tabs, container, false);
        ButterKnife.bind(this, view);
        GlobalActivity.getInstance().setTopBarTitle(getPageName());
        setupTabs();
        // The presenter is attached after the tabs are set up, so calls such as refreshItems find
        // the adapter and tabs ready.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlinks the old view's TabLayout from its pager, and setupTabs makes a new mediator when
        // the view is created again.
        tabMediator.detach();
        presenter.detachView();
    }
}
