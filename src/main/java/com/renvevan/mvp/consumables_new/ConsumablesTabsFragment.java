/*
 * Hosts a two-tab pager of consumables pages with custom tab views, themed colors and
 * right-to-left support. onCreateView binds the views and the presenter, then builds the tabs once
 * per view through loadTabs. loadTabs assembles titles, widths and icon addresses, reverses them
 * for right-to-left layouts, creates the pager adapter and passes control to setupTabs. setupTabs
 * links the tabs to the pager, gives each a custom view, and dims or highlights tabs as the
 * selection changes. onDestroyView destroys the presenter and releases the adapter, so the next
 * view starts with fresh tabs.
 */
package com.renvevan.mvp.consumables_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import x.ConsumablesPagerAdapter;
import app.core.BaseFragment;
import x.ConsumablesTabsPresenter;
import x.ConsumablesTabsView;
import x.ThemeUtils;
import x.RtlUtils;

public class ConsumablesTabsFragment extends BaseFragment implements ConsumablesTabsView {

    @Bind(R.id.tabs) TabLayout tabLayout;
    @Bind(R.id.pager_tabs) ViewPager tabsPager;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_screen_title) TextView textScreenTitle;
    @Bind(R.id.appBarLayout) AppBarLayout appBarLayout;
    @Bind(R.id.view_toolbar_space) View viewToolbarSpace;
    /**
     * Lombok generates a getter for the presenter.
     */
    @Getter private ConsumablesTabsPresenter presenter = new ConsumablesTabsPresenter();
    private ConsumablesPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_consumables_tabs, container, false);
        ButterKnife.bind(this, view);
        presenter.bindView(this);
        // The adapter is null on a fresh fragment and after onDestroyView, so tabs are rebuilt for
        // every new view. It also has to exist before applyThemeColors below, which refreshes it.
        if (pagerAdapter == null) {
            loadTabs();
        }
        textScreenTitle.setText(getScreenTitle());
        applyThemeColors();
        setupAppBar(appBarLayout, presenter);
        setupToolbar(textScreenTitle, viewToolbarSpace);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        // Release runs only if tabs were built, and the field is nulled so release never runs
        // twice on the same adapter.
        if (pagerAdapter != null) {
            pagerAdapter.release();
            pagerAdapter = null;
        }
    }

    private void setupTabs(List<String> tabTitles, List<String> tabIcons) {
        tabsPager.setAdapter(pagerAdapter);
        // With a limit of 3, both pages of the two tabs stay alive while the other one is shown.
        tabsPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(tabsPager);
        // Tabs come from the adapter's pages, while tabTitles and tabIcons are read at the same
        // index, so both lists need at least as many entries as there are tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewGroup tabView;
            if (RtlUtils.isRtlLanguage() && RtlUtils.isRtlSupported()) {
                tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.consumables_tab_rtl, null);
            } else {
                tabView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.consumables_tab, null);
            }
            TextView label = (TextView) tabView.findViewById(R.id.text_title);
            label.setText(tabTitles.get(i));
            ImageView icon = (ImageView) tabView.findViewById(R.id.image_icon);
            Utils.loadImage(tabIcons.get(i), icon);
            // Only the first tab starts at full opacity, and the rest stay dimmed until the
            // listener below changes them.
            if (i == 0) {
                highlightTab(tabView);
            } else {
                dimTab(tabView);
            }
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected();
                highlightTab(tab.getCustomView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                dimTab(tab.getCustomView());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // In right-to-left mode the lists were reversed, so the last tab holds the first entry of
        // the original order. With two tabs the pager moves to index 1, and because the listener
        // is already in place, that tab is highlighted and tab 0 is dimmed.
        if (RtlUtils.isRtlLanguage() && RtlUtils.isRtlSupported()) {
            tabsPager.setCurrentItem(tabLayout.getTabCount() - 1);
        }
        applyTabColors();
    }

    private void loadTabs() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(FbApplication.getInstance().getStringResource(R.string.consumables_position));
        tabTitles.add(FbApplication.getInstance().getStringResource(R.string.consumables_chemistry));
        ArrayList<Integer> tabWidths = new ArrayList<>();
        tabWidths.add(360);
        tabWidths.add(865);
        ArrayList<String> tabIcons = new ArrayList<>();
        tabIcons.add("https://cdn.renvevan.com/design/img/consumables/yellow/positions.png");
        tabIcons.add("https://cdn.renvevan.com/design/img/consumables/yellow/chemistry.png");
        // All three lists are reversed together so titles, widths and icons stay paired by index.
        if (RtlUtils.isRtlLanguage() && RtlUtils.isRtlSupported()) {
            tabTitles = Utils.reverseStrings(tabTitles);
            tabWidths = Utils.reverseIntegers(tabWidths);
            tabIcons = Utils.reverseStrings(tabIcons);
        }
        pagerAdapter = new ConsumablesPagerAdapter(getChildFragmentManager(), tabTitles, tabWidths);
        setupTabs(tabTitles, tabIcons);
    }

    /**
     * Full alpha on both the label and the icon marks the selected tab, while dimTab sets 0.5.
     * Both methods return early on a null view, since a tab may lack a custom view.
     */
    private void highlightTab(View view) {
        if (view == null) {
            return;
        }
        TextView label = (TextView) view.findViewById(R.id.text_title);
        label.setAlpha(1.0f);
        ImageView icon = (ImageView) view.findViewById(R.id.image_icon);
        icon.setAlpha(1.0f);
    }

    private void dimTab(View view) {
        if (view == null) {
            return;
        }
        TextView label = (TextView) view.findViewById(R.id.text_title);
        label.setAlpha(0.5f);
        ImageView icon = (ImageView) view.findViewById(R.id.image_icon);
        icon.setAlpha(0.5f);
    }

    private void applyTabColors() {
        // Only the title text color is themed here, and tabs or custom views that are null are
        // skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            TextView tabTitle = (TextView) tabView.findViewById(R.id.text_title);
            ThemeUtils.setTextColor(tabTitle, R.color.text_primary_light, R.color.text_primary_dark);
        }
    }

    @Override
    public String getScreenTitle() {
        return FbApplication.getInstance().getStringResource(R.string.drawer_consumables);
    }

    @Override
    public void applyThemeColors() {
        ThemeUtils.setBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setTabTextColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils.setChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils.setChildTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        // The adapter is refreshed only when it exists, so calling this before the tabs are loaded
        // themes just the fragment's own views.
        if (pagerAdapter != null) {
            pagerAdapter.refreshTheme();
        }
    }

    @Override
    public String getPageName() {
        return getScreenTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isAppBarEnabled() {
        return true;
    }
}
