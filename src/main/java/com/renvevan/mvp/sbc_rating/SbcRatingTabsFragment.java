package com.renvevan.mvp.sbc_rating;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.SbcRatingDataItem;
import app.core.SbcRatingPagerAdapter;
import x.SbcRatingPresenter;
import core.SbcRatingSelection;
import x.SbcRatingView;

/**
 * Fragment containing the SBC Rating screen.
 */
public class SbcRatingTabsFragment extends BaseFragment implements SbcRatingView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textScreenTitle;
    @Bind(R.id.text_reset)
    TextView textReset;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;

    private SbcRatingPresenter presenter = new SbcRatingPresenter();

    private SbcRatingPagerAdapter pagerAdapter;

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            new Handler().postDelayed(() -> hideResetButton(), 300);
            if (pagerAdapter != null) {
                pagerAdapter.refreshFragments();
            }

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

        private void hideResetButton() {
            textReset.setVisibility(View.GONE);
        }
    };

    private int getSelectedCount() {
        Fragment current = pagerAdapter.getFragmentAt(tabs.getSelectedTabPosition());
        if (current instanceof SbcRatingFragment) {
            return ((SbcRatingFragment) current).getRating();
        }

        return 0;
    }

    private List<SbcRatingSelection> getSelectedCombinations() {
        Fragment current = pagerAdapter.getFragmentAt(tabs.getSelectedTabPosition());
        if (current instanceof SbcRatingFragment) {
            return ((SbcRatingFragment) current).getItems();
        }

        return null;
    }

    private void setupPager() {
        // one tab per rating from 75 to 93
        int[] items = new int[19];
        for (int i = 0; i < 19; i++) {
            items[i] = 75 + i;
        }
        pagerAdapter = new SbcRatingPagerAdapter(getChildFragmentManager(), items);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(tabListener);

        TabLayout.Tab tab = tabs.getTabAt(11);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public SbcRatingPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "SBC Rating";
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getResString(R.string.drawer_sbc_rating_combinations);
    }

    @Override
    public void updateResults(List<SbcRatingSelection> selections, List<SbcRatingDataItem> items) {
        if (selections == null || selections.isEmpty()) {
            textReset.setVisibility(View.GONE);
        } else {
            textReset.setVisibility(View.VISIBLE);
        }
        pagerAdapter.updateFragmentAt(tabs.getSelectedTabPosition(), selections, items);
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        resetSelection();
    }

    private void resetSelection() {
        Fragment current = pagerAdapter.getFragmentAt(tabs.getSelectedTabPosition());
        if (current instanceof SbcRatingFragment) {
           ((SbcRatingFragment) current).refresh(false);
        }
        textReset.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_calculator)
    void onCalculator() {
        presenter.calculate(getSelectedCount(), getSelectedCombinations());
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_rating_tabs, container, false);
        ButterKnife.bind(this, view);

        presenter.attach(this);

        textScreenTitle.setText(getPageName());
        setupPager();
        presenter.load();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clear();
    }

    private void clear() {
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }


}
