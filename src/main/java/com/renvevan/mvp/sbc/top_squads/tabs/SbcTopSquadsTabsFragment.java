/*
 * Hosts a tabbed pager whose adapter is built from the fragment arguments and attached to the
 * ViewPager, with the TabLayout mirroring the pager's pages. Each view creation binds views, makes
 * this fragment the event presenter's listener, sets up tabs and applies theme colors through
 * invoke. Tab selections go to the presenter and, when a preference forces the bottom ad, to the
 * global activity. onDestroyView unregisters the screen and drops the adapter, which is why
 * onCreateView rebuilds it when null.
 */
package com.renvevan.mvp.sbc.top_squads.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import app.core.BaseFragment;
import app.core.Callback2;
import app.core.EventListenerPresenter;
import app.core.LocaleUtils;
import app.core.PreferencesManager;
import app.core.SbcPagerAdapter;
import app.core.ThemeUtils2;

public class SbcTopSquadsTabsFragment extends BaseFragment implements Callback2 {

    @Bind(R.id.tabs)
    TabLayout tabLayout;

    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private SbcPagerAdapter adapter;

    /**
     * Used by the tab listener and the lifecycle methods; getTracker exposes it, and onCreateView
     * makes this fragment its listener.
     */
    private EventListenerPresenter presenter = new EventListenerPresenter();

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public EventListenerPresenter getTracker() {
        return presenter;
    }


    /**
     * Each call passes the same color resource for both color arguments and targets children of
     * layoutMain by id, so it needs bound views.
     */
    @Override
    public void invoke() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_dark, R.color.bg_main_dark);
        ThemeUtils2.applyTabTextColor(layoutMain, R.id.tabs, R.color.text_tabs_dark, R.color.text_tabs_dark);
        ThemeUtils2.applyTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_dark, R.color.text_tabs_dark);
        ThemeUtils2.applyChildBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_dark, R.color.popup_lines_dark);
        ThemeUtils2.applyChildTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_dark, R.color.text_primary_dark);
    }


    @Override
    public String getPageName() {
        return FbApplication.getAppResources().getString(R.string.drawer_sbc_solutions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SbcPagerAdapter(getChildFragmentManager(), getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_squads_tabs, container, false);
        ButterKnife.bind(this,view);
        presenter.setListener(this);
        // onDestroyView nulls the adapter, but onCreate does not run again when only the view is
        // recreated, so the adapter is rebuilt here.
        if (adapter == null) {
            adapter = new SbcPagerAdapter(getChildFragmentManager(), getArguments());
        }

        setupTabs();
        invoke();
        return view;
    }

    private void setupTabs() {
        tabsPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // off screen.
        tabsPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(tabsPager);
        // With a right-to-left language and forced RTL layout, the pager starts on the last tab,
        // at index tabCount minus one.
        if (LocaleUtils.isRtlLanguage() && LocaleUtils.isRtlLayoutForced()) {
            tabsPager.setCurrentItem(tabLayout.getTabCount() - 1);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged();
                // The global activity is a static instance that may be absent, so it is checked
                // before the tab change is forwarded.
                if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().onTabChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        // Child fragments are cleared and the adapter released; the next onCreateView creates a
        // fresh one.
        if (adapter != null) {
            adapter.clearFragments();
            adapter = null;
        }
    }
}
