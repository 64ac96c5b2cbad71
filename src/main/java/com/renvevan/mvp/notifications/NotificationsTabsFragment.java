/*
 * Hosts a tabbed notifications screen: a ViewPager of child pages from NotificationsPagerAdapter
 * linked to a TabLayout, with a title and back, add and settings controls. onCreate reports a
 * screen event and builds the pager adapter on the child fragment manager. onCreateView binds the
 * views, links the tabs to the pager, preselects a tab from the default-tab argument and attaches
 * the presenter. Each tab selection goes to both the presenter and the adapter, and the add
 * control calls the adapter method for the selected tab. onDestroyView releases the adapter and
 * detaches the presenter.
 */
package com.renvevan.mvp.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import shared.NotificationsPagerAdapter;
import common.NotificationsTabsPresenter;
import app.core.PageListener;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class NotificationsTabsFragment extends BaseFragment implements PageListener {
    private static final String KEY_DEFAULT_TAB = "NotificationsTabsFragment.key.default.tab";
    @Bind(R.id.tabs_notifications)
    TabLayout tabs;
    @Bind(R.id.pager_notifications)
    ViewPager pager;
    @Bind(R.id.text_title)
    TextView textScreenTitle;

    /**
     * Built once in onCreate and set on each new pager in setupTabs, while onDestroyView calls
     * release on it each time the view goes. Its pages live under getChildFragmentManager, so they
     * belong to this fragment.
     */
    private NotificationsPagerAdapter pagerAdapter;
    @Getter
    private NotificationsTabsPresenter presenter = new NotificationsTabsPresenter();

    public static NotificationsTabsFragment newInstance(int defaultTab) {
        Bundle args = new Bundle();
        args.putInt(KEY_DEFAULT_TAB, defaultTab);
        NotificationsTabsFragment fragment = new NotificationsTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event uses the fixed text from getTitle2, while the on-screen title comes from the
        // string resource through getPageName.
        AppServices.register(new ScreenEvent(getTitle2()));
        pagerAdapter = new NotificationsPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_notifications_tabs, container, false);
        ButterKnife.bind(this, view);
        textScreenTitle.setText(getPageName());
        setupTabs();
        presenter.attach(this);
        if (!FbApplication.getDataController().isLoggedIn()) {
            presenter.loadData();
        }

        return view;
    }

    private void setupTabs() {
        // The adapter is set before setupWithViewPager so the tabs are built from its pages. The
        // offscreen limit sets how many neighbouring pages the pager keeps alive.
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(NotificationsPagerAdapter.OFFSCREEN_PAGE_LIMIT);
        tabs.setupWithViewPager(pager);
        // On each selection the presenter is told of the change and the adapter gets the new
        // position. GlobalActivity is told as well, but only when
        // PreferencesManager.isBottomAdForce is true and an instance exists.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged();
                if (pagerAdapter != null) {
                    pagerAdapter.setCurrentTab(tab.getPosition());
                }
                if (PreferencesManager.isBottomAdForce()) {
                    if (GlobalActivity.getInstance() != null) {
                        GlobalActivity.getInstance().onTabChanged();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ViewUtils3.applyTabTypeface(tabs, R.font.poppins_semibold_family);

        // Preselect the tab requested by the caller; some choices also refresh the current page
        int tab = getDefaultTab();
        // 441 and 996 select the second and third tab and then call refreshCurrent; 409 selects
        // the third tab without a refresh. Any other value, including the default 152, leaves the
        // pager on its starting page. When getTabAt returns null no tab is selected, but
        // refreshCurrent still runs.
        switch (tab) {
            case 441:
                TabLayout.Tab tempTab = tabs.getTabAt(NotificationsPagerAdapter.TAB_SECOND);
                if (tempTab != null) {
                    tempTab.select();

                }
                pagerAdapter.refreshCurrent();
                break;
            case 996:
                tempTab = tabs.getTabAt(NotificationsPagerAdapter.TAB_THIRD);
                if (tempTab != null) {
                    tempTab.select();

                }
                pagerAdapter.refreshCurrent();
                break;
            case 409:
                tempTab = tabs.getTabAt(NotificationsPagerAdapter.TAB_THIRD);
                if (tempTab != null) {
                    tempTab.select();
                }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Returns 152 when there are no arguments or no stored default tab; newInstance always stores
     * one.
     */
    public int getDefaultTab() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_DEFAULT_TAB)) {
            return arguments.getInt(KEY_DEFAULT_TAB);
        }
        return 152;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pagerAdapter is set in onCreate, which runs before any view exists, so it is not null
        // here.
        pagerAdapter.release();
        presenter.detach();
    }

    @Override
    public void onPageSelected(int page) {
        // Skips setCurrentItem when the pager already shows the page; passing false jumps to the
        // page without a scroll animation.
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page, false);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the setCurrentTab call the tab listener makes, using the tab selected now.
        // getSelectedTabPosition returns -1 while no tab is selected.
        if (pagerAdapter != null) {
            pagerAdapter.setCurrentTab(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getTitle2() {
        return "Notifications";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.notifications_title);
    }

    @OnClick(R.id.text_add)
    void onAddNotification() {
        // The selected tab decides which add method of the adapter runs; a position matching none
        // of TAB_FIRST, TAB_SECOND and TAB_THIRD does nothing.
        if (pagerAdapter != null) {
            if (tabs.getSelectedTabPosition() == NotificationsPagerAdapter.TAB_FIRST) {
                pagerAdapter.addFirstTabNotification();
            } else if (tabs.getSelectedTabPosition() == NotificationsPagerAdapter.TAB_SECOND) {
                pagerAdapter.addSecondTabNotification();
            } else if (tabs.getSelectedTabPosition() == NotificationsPagerAdapter.TAB_THIRD) {
                pagerAdapter.addThirdTabNotification();
            }
        }
    }

    @OnClick(R.id.image_notifications_settings)
    void onSettings() {
        presenter.openSettings();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation is left to the global activity, and nothing happens when no instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }
}
