/*
 * Hosts a tabbed screen whose pager shows the pages of a SearchTabsAdapter and whose tab strip
 * keeps the activity title and a NavigationController in step with the selected page. onCreate
 * records the application's current screen year and builds the adapter before any view exists.
 * onCreateView binds the views, wires the tabs, replaces that year and opens the tab named by the
 * arguments. onDestroyView puts the recorded year back, query changes are posted as QueryHolder
 * events, and the presenter also serves as the tracker.
 */
package com.renvevan.mvp.search_and_filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.core.BaseScreen;
import app.core.LocaleUtils;
import app.core.NavigationController;
import app.core.QueryHolder;
import app.core.ScreenEvent;
import app.core.SearchTabsAdapter;
import app.core.RenvevanUrls;
import app.core.ThemeUtils2;
import app.core.Token;

public class SearchAndFiltersFragment extends BaseFragment implements Token {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private SearchTabsAdapter pagerAdapter;
    /**
     * Screen year the application held before this fragment changed it; written in onCreate and
     * put back in onDestroyView.
     */
    private String savedPlatform;

    @Getter
    private NavigationController presenter = new NavigationController();

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public void onQueryChanged(String query) {
        // Posts each query change as a QueryHolder event through AppServices rather than handling
        // it here.
        AppServices.post(new QueryHolder(query));
    }

    @Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_and_filters, container, false);
		ButterKnife.bind(this, view);
        setupTabs();
        // The year is set to the current version first, so a key.year argument further down
        // overrides it and not the reverse.
        FbApplication.getInstance().setCurrentScreenYear(RenvevanUrls.getVersion());
        presenter.openTarget(this);
        applyTheme();

        // Open the tab requested by the arguments
        if (getArguments() != null && getArguments().containsKey("key.type")) {
            // Only 783 and 884 are recognised; any other key.type value leaves the pager where it
            // is.
            if (getArguments().getInt("key.type") == 783) {
                pager.setCurrentItem(SearchTabsAdapter.TAB_FAVORITES);
            } else if (getArguments().getInt("key.type") == 884) {
                pager.setCurrentItem(SearchTabsAdapter.TAB_SEARCH);
            }
        }

        // Use the year passed in the arguments, if any
        if (getArguments() != null && getArguments().containsKey("key.year")) {
            FbApplication.getInstance().setCurrentScreenYear(getArguments().getString("key.year"));
        }

		return view;
	}

    /**
     * The null check lets this be called before onCreateView has bound the pager, in which case
     * nothing happens.
     */
    public void selectDefaultTab() {
        if (pager != null) {
            pager.setCurrentItem(SearchTabsAdapter.getDefaultTab());
        }
    }

    /**
     * One isDarkTheme check picks the light or dark resource for the background, tab text, tab
     * tint and shadow, so every part follows the same theme; the views must already be bound.
     */
    public void applyTheme() {
        final boolean isDarkTheme = ThemeUtils2.isDarkTheme();
        ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark, isDarkTheme);
        ThemeUtils2.applyTabTextColor(layoutMain, R.id.tabs, R.color.text_primary_light, R.color.text_primary_dark, isDarkTheme);
        ThemeUtils2.applyTint(layoutMain, R.id.tabs, R.color.tab_selected_color, R.color.tab_selected_color, isDarkTheme);
        ThemeUtils2.applyTabColors(layoutMain, R.id.tabs, R.color.text_primary_light, R.color.tab_selected_color, R.color.text_primary_dark, R.color.tab_selected_color, isDarkTheme);
        ThemeUtils2.applyDrawable(layoutMain, R.id.shadow, R.drawable.bg_tabs_shadow_light, R.drawable.bg_tabs_shadow_dark, isDarkTheme);
    }

    @Override
    public String getTitle2() {
        return "Main Search and Filters";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        FbApplication.getInstance().setCurrentScreenYear(savedPlatform);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because onCreate runs before onCreateView, which overwrites the year.
        savedPlatform = FbApplication.getInstance().getCurrentScreenYear();
        // The adapter uses the child fragment manager, so its pages belong to this fragment; it is
        // built once here and attached to the pager in setupTabs.
        pagerAdapter = new SearchTabsAdapter(getChildFragmentManager());
        AppServices.post(new ScreenEvent(getTitle2()));
    }

    private void setupTabs() {
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs on every selection, whatever the tab.
                presenter.hideOverlay();

                // In tablet landscape mode the last tab is exempt, otherwise the first one
                if (LocaleUtils.isTablet() && LocaleUtils.isLandscape()) {
                    if (tabs != null) {

                        // Example: with three tabs, getTabCount() - 1 is 2, so positions 0 and 1
                        // dismiss progress and position 2 keeps it.
                        if (tab.getPosition() != tabs.getTabCount() - 1) {
                            presenter.dismissProgress();
                        }
                    }
                } else {
                    if (tab.getPosition() != 0) {
                        presenter.dismissProgress();
                    }
                }

                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This block sets the title highlight for the requested tab directly, using the same
        // 783/884 mapping that onCreateView then applies to the pager.
        if (getArguments() != null && getArguments().containsKey("key.type")) {
            if (getArguments().getInt("key.type") == 783) {
                selectTab(SearchTabsAdapter.TAB_FAVORITES);
            } else if (getArguments().getInt("key.type") == 884) {
                selectTab(SearchTabsAdapter.TAB_SEARCH);
            }
        }
    }

    /**
     * Highlights the activity title only when position is the favorites tab; does nothing if no
     * GlobalActivity instance exists.
     */
    private void selectTab(int position) {
        if (GlobalActivity.getInstance() == null) return;
        GlobalActivity.getInstance().setTitleSearchHighlight(position == SearchTabsAdapter.TAB_FAVORITES);
    }
}
