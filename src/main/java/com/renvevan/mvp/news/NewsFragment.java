package com.renvevan.mvp.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.HomeResponse;
import app.core.LocaleUtils;
import app.core.NewsPagerAdapter;
import app.core.NewsPresenter;
import app.core.NewsTopic;
import app.core.NewsTabsView;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NewsFragment extends BaseFragment implements NewsTabsView, ScreenContract {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    private NewsPresenter presenter = new NewsPresenter();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (PreferencesManager.isBottomAdForce()) {
                if (GlobalActivity.getInstance() != null)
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
    private NewsPagerAdapter adapter;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "News";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getStringResource(R.string.news_title);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @Override
    public void applyTheme() {
        ThemeUtils2.applyTabTheme(tabs);
        ThemeUtils2.applyBackground(layoutMain, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.divider_top, R.color.screen_top_divider_light_new, R.color.screen_top_divider_dark_new);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.tabs, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeUtils2.applyChildBackground(layoutMain, R.id.layout_pager, R.color.screen_bg_primary_light_new, R.color.screen_bg_primary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_news, container, false);
        ButterKnife.bind(this, view);
        applyTheme();
        presenter.attach(this);
        presenter.loadTopics();
        showMessage2(getPageName());
        setupAppBar(appBarLayout, presenter);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onTopicsLoaded(HomeResponse response) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        titles.add(FbApplication.getDataController().getStringResource(R.string.news_tab_1));
        ids.add(null);
        titles.add(FbApplication.getDataController().getStringResource(R.string.news_tab_2));
        ids.add(null);
        for (NewsTopic topic : response.getData().getTopics()) {
            titles.add(topic.getName());
            ids.add(topic.getId());
        }
        if (LocaleUtils.isRtl() && LocaleUtils.isRtlReverseEnabled()) {
            tabs.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            titles = ViewUtils3.reverseList(titles);
            ids = ViewUtils3.reverseList(ids);
        }
        adapter = new NewsPagerAdapter(getChildFragmentManager(), titles, ids, response);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(0);
        tabs.setupWithViewPager(pager);
        ViewUtils3.setupTabs(tabs, titles, new ViewUtils3.TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected();
            }
        });
        tabs.addOnTabSelectedListener(tabSelectedListener);
        if (LocaleUtils.isRtl() && LocaleUtils.isRtlReverseEnabled()) {
            pager.setCurrentItem(tabs.getTabCount() - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    @Generated
    public NewsPresenter getTracker() {
        return presenter;
    }
}
