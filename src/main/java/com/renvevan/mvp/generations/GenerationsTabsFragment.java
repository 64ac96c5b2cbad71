package com.renvevan.mvp.generations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Locale;

import lombok.Generated;

import app.core.CardVersionGroup;
import app.core.GenerationsPagerAdapter;
import app.core.GenerationsFilterPresenter;
import app.core.GenerationsView;
import app.core.PreferencesManager;
import app.core.AppServices;
import app.core.ScreenEvent;
import app.core.BaseFragment;
import app.core.ViewUtils3;

public class GenerationsTabsFragment extends BaseFragment implements GenerationsView {
    public static String PLAYER_ID_KEY = "GenerationsTabsFragment.KEY.PLAYER.ID";
    public static String PLAYER_NAME_KEY = "GenerationsTabsFragment.KEY.PLAYER.NAME";
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager2 pager;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_filter)
    TextView textFilter;
    int selectedFilter = 0b100100000;
    private GenerationsPagerAdapter pagerAdapter;
    private TabLayoutMediator tabMediator;
    private GenerationsFilterPresenter presenter = new GenerationsFilterPresenter();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The filter is not offered on the third tab
            if (tab.getPosition() != 2) {
                textFilter.setVisibility(View.VISIBLE);
                textFilter.setClickable(true);
            } else {
                textFilter.setVisibility(View.INVISIBLE);
                textFilter.setClickable(false);
            }

            if (pagerAdapter != null) {
                pagerAdapter.refreshFragment(tab.getPosition());
            }

            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null)
                GlobalActivity.getInstance().onTabChanged();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private String getPlayerId() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(PLAYER_ID_KEY)) {
            return null;
        }
        return args.getString(PLAYER_ID_KEY);
    }

    private String getPlayerName() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(PLAYER_NAME_KEY)) {
            return "";
        }
        return args.getString(PLAYER_NAME_KEY);
    }

    private void setupTabs() {
        if (pagerAdapter == null) {
            pagerAdapter = new GenerationsPagerAdapter(this);
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(4);
        tabMediator = new TabLayoutMediator(tabs, pager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(FbApplication.getInstance().getStringResource(R.string.generations_all_versions));
                    break;
                case 1:
                    tab.setText(FbApplication.getInstance().getStringResource(R.string.generations_best_worst));
                    break;
                case 2:
                    tab.setText(FbApplication.getInstance().getStringResource(R.string.generations_first_now));
                    break;
            }
        });
        tabMediator.attach();
        tabs.addOnTabSelectedListener(tabSelectedListener);
        ViewUtils3.setTabsFont(tabs, R.font.poppins_semibold_family);
    }

    @Override
    @Generated
    public GenerationsFilterPresenter getTracker() {
        return presenter;
    }

    @Override
    public void setSelectedFilter(int selectedFilter) {
        this.selectedFilter = selectedFilter;
        if (pagerAdapter != null) {
            pagerAdapter.applyFilter(selectedFilter);
        }
    }

    @Override
    public void showVersions(List<CardVersionGroup> versions) {
        if (pagerAdapter != null) {
            pagerAdapter.setPlayers(versions, selectedFilter);
        }
    }

    @Override
    public void refreshSelectedTab() {
        if (isTopFragment()) {
            pagerAdapter.refreshFragment(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getPageName() {
        return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.generations_title), getPlayerName());
    }

    @Override
    public String getTitle2() {
        return "Generations Players";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public static GenerationsTabsFragment newInstance(String playerId, String playerName) {
        Bundle bundle = new Bundle();
        bundle.putString(PLAYER_ID_KEY, playerId);
        bundle.putString(PLAYER_NAME_KEY, playerName);
        GenerationsTabsFragment fragment = new GenerationsTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_generations_tabs, container, false);
        ButterKnife.bind(this, view);
        textTitle.setText(getPageName());
        setupTabs();
        presenter.attachView(this);
        presenter.loadVersions(getPlayerId());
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
        tabMediator.detach();
        presenter.detachView();
    }

    private void clear() {
        if (pagerAdapter != null) {
            pagerAdapter.releaseFragments();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = null;
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_filter)
    public void onFilter() {
        presenter.showFilterDialog(selectedFilter);
    }
}
