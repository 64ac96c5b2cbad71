/*
 * Shows a tabbed stats screen: a ViewPager fed by a StatsPagerAdapter, with a TabLayout and drop
 * shadow above it, themed for the light or dark setting. The adapter is built once in onCreate on
 * the child fragment manager. Views are bound, wired and attached to the GraphsPresenter in
 * onCreateView and released in onDestroyView. Selecting the first or second page reports a
 * tab-tracking call through that presenter.
 */
package com.renvevan.mvp.player.pager.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import core.GraphStyles;
import app.core.GraphsPresenter;
import app.core.GraphsView;
import app.core.PreferencesManager;
import core.StatsPagerAdapter;
import app.core.ThemeUtils2;

public class StatsGeneralFragment extends Fragment implements GraphsView {
    StatsPagerAdapter pagerAdapter;
    @Bind(R.id.stats_general_tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.stats_general_view_pager)
    ViewPager viewPager;
    @Bind(R.id.stats_general_tabs_dropshadow)
    View dropshadow;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    GraphsPresenter presenter = new GraphsPresenter();

    /**
     * Required by GraphsView; this screen has no title to update, so the method does nothing.
     */
    @Override
    public void updateTitle(String date, String time) {
    }

    @Override
    public void applyTheme() {
        // Reads layoutMain, so it relies on the views having been bound in onCreateView.
        boolean isDark = PreferencesManager.isDefaultEnabled();
        ThemeUtils2.applyTabLayoutTheme(layoutMain, R.id.stats_general_tab_layout, R.color.bg_main_light, R.color.bg_main_dark, isDark);
        ThemeUtils2.applyDropshadowTheme(layoutMain, R.id.stats_general_tabs_dropshadow, 0, 4, isDark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the same adapter and its child fragments
        // survive view recreation.
        pagerAdapter = new StatsPagerAdapter(getChildFragmentManager(), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_stats_general, container, false);
        ButterKnife.bind(this, fragment);

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of the default of
        // one.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are tracked; any later page sends nothing.
                switch (position) {
                    case 0:
                        presenter.trackTab(586);
                        break;
                    case 1:
                        presenter.trackTab(997);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        dropshadow.setBackgroundDrawable(FbApplication.getDataController().getDrawable(GraphStyles.getDropshadowDrawable()));
        presenter.attachView(this);

        applyTheme();

        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and unbinds the views after the superclass call; the fragment and
        // its adapter remain for the next onCreateView.
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
    }
}
