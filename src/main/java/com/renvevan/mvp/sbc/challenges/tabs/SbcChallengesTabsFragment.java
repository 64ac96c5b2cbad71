/*
 * Fragment that hosts a tab strip over a view pager of challenge pages, wired to a presenter that
 * also serves as its tracker. onCreateView inflates the layout, binds views, attaches the
 * presenter, builds the pager adapter from the arguments and an optional comment thread ID, then
 * sets up the tabs. onDestroyView detaches the presenter and releases the adapter, so each new
 * view gets a fresh adapter. The arguments also supply the item set used for the page name.
 */
package com.renvevan.mvp.sbc.challenges.tabs;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.core.BaseFragment;
import app.core.SbcSetResponse;
import app.core.ViewUtils3;
import app.core.SbcChallengesTabsPagerAdapter;
import app.core.SbcChallengesTabsPresenter;
import app.core.SbcChallengesTabsView;

public class SbcChallengesTabsFragment extends BaseFragment implements SbcChallengesTabsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    private SbcChallengesTabsPagerAdapter pagerAdapter;

    /**
     * Created once per fragment instance, so it outlives view recreation; it is attached and
     * detached with each view.
     */
    private SbcChallengesTabsPresenter presenter = new SbcChallengesTabsPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.screen_sbc_challenges_tabs, container, false);
        // Binding must happen before setupTabs and hideToolbarSpaceForDevice, which use the bound
        // fields.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // onDestroyView nulls the adapter, so this builds a new one for every created view.
        if (pagerAdapter == null) {
            pagerAdapter = new SbcChallengesTabsPagerAdapter(getChildFragmentManager(), getArguments(), getThreadId());
        }

        setupTabs();
        hideToolbarSpaceForDevice();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (pagerAdapter != null) {
            pagerAdapter.release();
            pagerAdapter = null;
        }
    }

    private void hideToolbarSpaceForDevice() {
        if (FbApplication.getInstance().getCurrentScreen() == 813) {
            viewToolbarSpace.setVisibility(View.GONE);
        }
    }

    private void setupTabs() {
        tabsPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of the default
        // one.
        tabsPager.setOffscreenPageLimit(3);
        // Must follow setAdapter: the tab layout builds its tabs from the pager's adapter.
        tabs.setupWithViewPager(tabsPager);

        ViewUtils3.setupTabLayout(tabs, ViewUtils3.getTabTitles(pagerAdapter), new ViewUtils3.TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected();
            }
        });

        // Open the second tab when a comment thread was passed in
        if (getThreadId() != null && tabs.getTabAt(1) != null) {
            // Index 1 is the second tab; the null check covers adapters with fewer than two pages.
            tabs.getTabAt(1).select();
        }
    }

    private SbcSetResponse getItemSet() {
        Bundle bundle = getArguments();
        if (bundle == null) return null;
        return bundle.getParcelable("KEY_ITEM_SET");
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public SbcChallengesTabsPresenter getTracker() {
        return presenter;
    }

    @Nullable
    public String getThreadId() {
        Bundle bundle = getArguments();
        // Returns null when there are no arguments or the key is absent.
        if (bundle != null && bundle.containsKey("SbcChallengesTabsFragment.key.comments.top.comment.thread.id")) {
            return bundle.getString("SbcChallengesTabsFragment.key.comments.top.comment.thread.id");
        }
        return null;
    }

    @Override
    public String getPageName() {
        SbcSetResponse set = getItemSet();
        if (set != null && set.getName() != null) {
            return set.getName();
        } else {
            // Falls back to a string resource when no item set or no set name was passed.
            return FbApplication.getDataController().getString(R.string.drawer_sbc_solutions);
        }
    }
}
