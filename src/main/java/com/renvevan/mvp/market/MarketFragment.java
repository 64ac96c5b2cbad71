/*
 * Hosts the market screen as tabbed pages. onCreateView inflates and binds the layout, records the
 * URL version as the current screen year, builds a pager adapter from five string arrays, links it
 * to the tab strip and attaches a presenter. Selecting a page refreshes it through the adapter,
 * and selecting a tab notifies the presenter. Through this fragment the presenter can jump to a
 * page by notification index, refresh the visible page, or size the header.
 */
package com.renvevan.mvp.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.RenvevanUrls;
import app.core.MarketPagerAdapter;
import app.core.MarketScreenPresenter;
import core.MarketScreenView;
import app.core.PreferencesManager;
import app.core.ScreenContract;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class MarketFragment extends BaseFragment implements MarketScreenView, ScreenContract {

    /**
     * Created in the constructor, so it exists before any view. It is attached in onCreateView and
     * detached in onDestroyView.
     */
    @Getter private MarketScreenPresenter tracker;
    private MarketPagerAdapter adapter;

    @Bind(R.id.tabs_market) TabLayout tabs;
    @Bind(R.id.pager_market) ViewPager pagerMarket;
    @Bind(R.id.layout_app_bar_header) ViewGroup layoutHeader;
    @Bind(R.id.text_screen_title) TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space) View viewToolbarSpace;

    /**
     * Header height cached from the first non-zero measurement. A value of 0 means it has not been
     * measured yet.
     */
    int headerHeight = 0;

    public MarketFragment() {
        this.tracker = new MarketScreenPresenter();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.market_title);
    }

    @Override
    public boolean onBackPressed() {
        return tracker.handleBack();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_market, container, false);
        // Views must be bound before setupPager and the title use them. The presenter is attached
        // only after the pager exists.
        ButterKnife.bind(this, view);

        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
        setupPager();
        textScreenTitle.setText(getPageName());
        tracker.attach(this);
        showEmptyState(textScreenTitle, viewToolbarSpace);
        return view;
    }

    private void setupPager() {
        String[] types = FbApplication.getDataController().getStringArray(R.array.market_tabs_titles);
        adapter = new MarketPagerAdapter(getChildFragmentManager(), types,
                FbApplication.getDataController().getStringArray(R.array.market_types),
                FbApplication.getDataController().getStringArray(R.array.market_players100_requests),
                FbApplication.getDataController().getStringArray(R.array.market_graph_types),
                FbApplication.getDataController().getStringArray(R.array.market_graph_titles));
        pagerMarket.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so nearby tabs are not
        // recreated when switching.
        pagerMarket.setOffscreenPageLimit(4);
        pagerMarket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection, by swipe or by tab, asks the adapter to refresh the page
                // at that position.
                if (adapter != null) {
                    adapter.refreshFragment(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter so the tab strip takes its tabs and titles from the adapter.
        tabs.setupWithViewPager(pagerMarket);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tracker.onTabSelected();
                // The activity hears of the tab change only when the bottom ad is forced and an
                // activity instance exists.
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
        ViewUtils3.applyFont(tabs, R.font.poppins_semibold_family);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Jumps without animation to the page matching the notification index. A -1 result or a
     * position past the adapter's page count is ignored.
     */
    @Override
    public void selectIndex(String index) {
        int position = indexOfNotification(index);
        if (position != -1 && position < adapter.getCount()) {
            pagerMarket.setCurrentItem(position, false);
        }
    }

    /**
     * Linear search in which an array position is used directly as a page position. For example, a
     * match at the third entry gives 2, and no match gives -1.
     */
    private int indexOfNotification(String notification) {
        String[] strings = FbApplication.getDataController().getStringArray(R.array.notifications_market_indexes);
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(notification)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void updateHeaderHeight() {
        // getHeight is 0 before the header is laid out, so the cache stays 0 and the next call
        // tries again. Once the value is non-zero it is never re-read.
        if (this.headerHeight == 0) {
            headerHeight = layoutHeader.getHeight();
        }
        ViewUtils3.setViewHeight(layoutHeader, headerHeight);
    }

    @Override
    public void refreshCurrentPage() {
        if (adapter != null) {
            // The selected tab position follows the pager because of setupWithViewPager.
            adapter.refreshFragment(tabs.getSelectedTabPosition());
        }
    }

    @Override
    public String getTitle2() {
        return "Market";
    }

    @Override
    public void resetHeaderOffset() {
        // Restores the header to the cached height, which is still 0 until updateHeaderHeight has
        // measured it.
        ViewUtils3.setHeight(layoutHeader, headerHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detach();
    }
}
