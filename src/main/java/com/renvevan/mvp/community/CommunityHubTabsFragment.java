/*
 * Shows a community screen made of a title, a background image, and a TabLayout kept in step with
 * a ViewPager2 of four hub pages. onCreateView binds views, sets the first background and builds
 * the tabs. It then jumps to the start page given by the argument code and attaches the presenter.
 * Selecting a tab swaps the background and may notify the global activity, and it reloads the
 * my-hubs page once when the presenter flags it. onQueryChanged reloads the current tab and my
 * hubs on a flagged refresh. onDestroyView unhooks the mediator and adapter, and onDestroy
 * releases the pages and listener.
 */
package com.renvevan.mvp.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommunityHubTabsPresenter;
import app.core.CommunityHubTabsView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class CommunityHubTabsFragment extends BaseFragment implements CommunityHubTabsView {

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
    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Getter
    private CommunityHubTabsPresenter presenter = new CommunityHubTabsPresenter();
    private CommunityHubPagerAdapter adapter;
    private TabLayoutMediator mediator;
    private CommunityHubPagerAdapter.CommunityHubPagerListener pagerListener = new CommunityHubPagerAdapter.CommunityHubPagerListener() {

    };
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The activity hears about tab changes only when the bottom-ad-force preference is on
            // and an activity instance exists.
            if (PreferencesManager.isBottomAdForce() && GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().onTabChanged();
            }
            updateBackground(tab.getPosition());
            if (presenter.isMyHubsRefreshNeeded() && tab.getPosition() == 3) {
                // The flag is cleared before the reload, so each flag set causes only one reload.
                presenter.setMyHubsRefreshNeeded(false);
                adapter.refreshMyHubs();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private View rootView;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    private int getDefaultTab() {
        Bundle bundle = getArguments();
        // With no arguments or no key the result is 509, so a fragment built without newInstance
        // opens on the clubs page.
        if (bundle != null && bundle.containsKey("CommunityHubTabsFragment.default.tab.key")) {
            return bundle.getInt("CommunityHubTabsFragment.default.tab.key");
        } else {
            return 509;
        }
    }

    private void setupTabs() {
        // The adapter outlives the view. A recreated view reattaches the same adapter and page
        // instances instead of building new ones.
        if (adapter == null) {
            adapter = new CommunityHubPagerAdapter(this, pagerListener);
        }
        divider.setVisibility(View.VISIBLE);
        pager.setAdapter(adapter);
        // A limit of 4 covers the largest distance between pages, 3, so all four pages stay alive
        // and reload calls reach live fragments.
        pager.setOffscreenPageLimit(4);
        // Labels come from the position; a position above 3 would get no text.
        mediator = new TabLayoutMediator(tabs, pager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(FbApplication.getInstance().getLocalizedString(R.string.community_tab_clubs));
                    break;
                case 1:
                    tab.setText(FbApplication.getInstance().getLocalizedString(R.string.community_tab_leagues));
                    break;
                case 2:
                    tab.setText(FbApplication.getInstance().getLocalizedString(R.string.community_tab_nations));
                    break;
                case 3:
                    tab.setText(FbApplication.getInstance().getLocalizedString(R.string.community_tab_hubs));
                    break;
            }
        });
        // The mediator needs the pager to have its adapter already, which is why setAdapter comes
        // first.
        mediator.attach();
        // Registered before setCurrentItem, so jumping to another page goes through onTabSelected
        // and updates the background.
        tabs.addOnTabSelectedListener(tabListener);
        ViewUtils3.setTabsFont(tabs, R.font.poppins_semibold_family);

        // Tab codes 509, 225 and 634 open the clubs, leagues and nations pages.
        if (getDefaultTab() == 509) {
            pager.setCurrentItem(0, false);
        } else if (getDefaultTab() == 225) {
            pager.setCurrentItem(1, false);
        } else if (getDefaultTab() == 634) {
            pager.setCurrentItem(2, false);
        }
    }

    public static CommunityHubTabsFragment newInstance(int tabId) {
        Bundle bundle = new Bundle();
        bundle.putInt("CommunityHubTabsFragment.default.tab.key", tabId);
        CommunityHubTabsFragment fragment = new CommunityHubTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Position 3 has no branch here, so the my-hubs page keeps the previous background.
     */
    private void updateBackground(int tab) {
        if (tab == 0) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmapByName("bg_community_hub_club"));
        } else if (tab == 1) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmapByName("bg_community_hub_league"));
        } else if (tab == 2) {
            imageBg.setImageBitmap(FbApplication.getInstance().getBitmapByName("bg_community_hub_nation"));
        }
    }

    private void clear() {
        if (adapter != null) {
            adapter.releaseFragments();
        }
        // tabs may already be null when this runs after the view has been torn down, hence the
        // check.
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabListener);
        }
        tabListener = null;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getLocalizedString(R.string.community_title);
    }

    @Override
    public String getTitle2() {
        // This fixed string, unlike the localized page name, is what onCreate registers as the
        // screen event.
        return "Communities";
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_community_tabs, container, false);
        ButterKnife.bind(this, rootView);
        // The first page's background is set up front because onTabSelected is not raised for a
        // page that is already current.
        updateBackground(0);
        textTitle.setText(getPageName());
        setupTabs();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
        pagerListener = null;
    }

    @Override
    public void onDestroyView() {
        // The mediator is detached before the pager loses its adapter. The adapter itself stays in
        // the field so a new view can reuse it.
        if (mediator != null) {
            mediator.detach();
            mediator = null;
        }
        if (pager != null) {
            pager.setAdapter(null);
        }
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onQueryChanged(String query) {
        // A refresh runs only when the adapter exists, the presenter has flagged one, and the
        // query equals this class's full name. Both flags are then cleared. If the selected tab is
        // 3, the my-hubs page is reloaded twice.
        if (adapter != null && presenter.isRefreshNeeded() && ViewUtils3.isEqual(query, CommunityHubTabsFragment.class.getName())) {
            presenter.setRefreshNeeded(false);
            presenter.setMyHubsRefreshNeeded(false);
            adapter.refreshTab(tabs.getSelectedTabPosition());
            adapter.refreshMyHubs();
        }
    }
}
