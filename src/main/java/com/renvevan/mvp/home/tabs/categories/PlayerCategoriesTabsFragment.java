package com.renvevan.mvp.home.tabs.categories;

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
import com.google.android.material.tabs.TabLayout;

import lombok.Generated;

import app.core.BaseFragment;
import app.core.CategoriesPagerAdapter;
import app.core.PlayerCategoriesPresenter;
import app.core.Releasable;
import app.core.ViewUtils3;

public class PlayerCategoriesTabsFragment extends BaseFragment implements Releasable {

    public static String DEFAULT_TAB_POSITION_KEY = "PlayerCategoriesTabsFragment.default.tab.position";
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    private boolean firstLoad = true;
    private CategoriesPagerAdapter pagerAdapter;
    private PlayerCategoriesPresenter presenter = new PlayerCategoriesPresenter();
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (pagerAdapter == null) {
                return;
            }
            presenter.onTabChanged(tab.getPosition());
            if (tab.getPosition() == CategoriesPagerAdapter.FIRST_TAB) {
                presenter.onFirstTabSelected();
            } else if (tab.getPosition() == CategoriesPagerAdapter.SECOND_TAB) {
                presenter.onSecondTabSelected();
            }
            pagerAdapter.selectTab(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //do nothing
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //do nothing
        }
    };
    private View rootView13;


    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new CategoriesPagerAdapter(getChildFragmentManager());
        }
        pagerAdapter.selectTab(getDefaultTabPosition());
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(5);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabListener);

        if (getDefaultTabPosition() != 0) {
            tabs.getTabAt(getDefaultTabPosition()).select();
        } else {
            presenter.onFirstTabSelected();
        }
        ViewUtils3.applyFont(tabs, R.font.poppins_semibold_family);
    }

    public static PlayerCategoriesTabsFragment newInstance(int defaultTabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEFAULT_TAB_POSITION_KEY, defaultTabPosition);
        PlayerCategoriesTabsFragment f = new PlayerCategoriesTabsFragment();
        f.setArguments(bundle);
        return f;
    }

    private void clear() {
        if (pagerAdapter != null) {
            pagerAdapter.destroy();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public int getDefaultTabPosition() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getInt(DEFAULT_TAB_POSITION_KEY);
        }
        return 0;
    }

    @Override
    @Generated
    public PlayerCategoriesPresenter getTracker() {
        return presenter;
    }

    @Override
    public void release() {
        if (pagerAdapter != null) {
            pagerAdapter.selectTab(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.players_categories_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView13 = inflater.inflate(R.layout.screen_player_categories_tabs, container, false);
        ButterKnife.bind(this, rootView13);
        presenter.attachView(this);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }
        setupViewPager();
        presenter.setTabPosition(getDefaultTabPosition());
        return rootView13;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.clear();
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
