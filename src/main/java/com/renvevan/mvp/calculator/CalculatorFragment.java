package com.renvevan.mvp.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import lombok.Generated;

import com.renvevan.EventBus;
import app.core.ScreenEvent;
import core.CalculatorPagerAdapter;
import core.CalculatorPresenter;
import app.core.BaseFragment;
import core.CalculatorView;
import app.core.LocaleUtils;
import app.core.ThemeUtils2;

public class CalculatorFragment extends BaseFragment implements CalculatorView {
    private CalculatorPresenter presenter = new CalculatorPresenter();
    private CalculatorPagerAdapter pagerAdapter;

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public CalculatorPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void applyThemeColors() {
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyTabTextColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils2.applyTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_dark);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public String getTitle2() {
        return "Tax calculator";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringById(R.string.drawer_calculator);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(new ScreenEvent(getTitle2()));
        pagerAdapter = new CalculatorPagerAdapter(getChildFragmentManager());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_calculator, container, false);
        ButterKnife.bind(this, v);
        presenter.attachView(this);
        setupTabs();
        applyThemeColors();
        textScreenTitle.setText(getPageName());
        showEmptyState(textScreenTitle, viewToolbarSpace);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void setupTabs() {
        tabsPager.setAdapter(pagerAdapter);
        tabsPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(tabsPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Open on the last tab when both conditions hold
        if (LocaleUtils.isRightToLeft() && LocaleUtils.shouldStartFromLastTab()) {
            tabsPager.setCurrentItem(tabLayout.getTabCount() - 1);
        }
    }
}
