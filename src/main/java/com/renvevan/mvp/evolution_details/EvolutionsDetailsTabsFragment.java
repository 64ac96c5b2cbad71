/*
 * Shows the evolution details screen for one evolution as a tab bar over a swipeable pager of
 * child pages. The evolution's id, year and title travel in the fragment arguments set by
 * newInstance, and the getters read them back when asked. onCreateView binds the views, attaches
 * the presenter and wires the pager adapter to the tabs. Each tab selection then notifies the
 * presenter, runs the adapter's page hooks and can notify the hosting activity. onDestroyView
 * detaches the presenter and releases the adapter, so the next view gets a new one.
 */
package com.renvevan.mvp.evolution_details;

import app.core.BaseScreen;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.LockableViewPager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.tabs.TabLayout;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import core.EvolutionDetailsPagerAdapter;
import core.EvolutionDetailsTabsPresenter;
import core.EvolutionDetailsTabsView;
import app.core.PreferencesManager;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

public class EvolutionsDetailsTabsFragment extends BaseFragment implements EvolutionDetailsTabsView {

    /**
     * newInstance and the getters must use the same key strings, or the getters return null.
     */
    private static final String KEY_EVOLUTION_ID = "EvolutionsDetailsTabsFragment.key.evolution.id";
    private static final String KEY_EVOLUTION_TITLE = "EvolutionsDetailsTabsFragment.key.evolution.title";
    private static final String KEY_EVOLUTION_YEAR = "EvolutionsDetailsTabsFragment.key.evolution.year";

    @Bind(R.id.tabs) TabLayout tabLayout;
    @Bind(R.id.pager_tabs) LockableViewPager tabsPager;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.divider) View divider;

    private EvolutionDetailsPagerAdapter pagerAdapter;
    private int selectedTabPosition = 0;

    @Getter
    private EvolutionDetailsTabsPresenter presenter = new EvolutionDetailsTabsPresenter();

    /**
     * The values go into an arguments Bundle rather than fields, so the framework can restore them
     * when it recreates the fragment.
     */
    public static EvolutionsDetailsTabsFragment newInstance(String evolutionId, String evolutionYear, String evolutionTitle) {
        Bundle args = new Bundle();
        args.putString(KEY_EVOLUTION_ID, evolutionId);
        args.putString(KEY_EVOLUTION_YEAR, evolutionYear);
        args.putString(KEY_EVOLUTION_TITLE, evolutionTitle);
        EvolutionsDetailsTabsFragment fragment = new EvolutionsDetailsTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTopLevelScreen() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "Evolutions Details";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return getEvolutionTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_evolution_details_tabs, container, false);
        // The views must be bound before setupTabs, which uses tabLayout, tabsPager and divider.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        setupTabs();
        GlobalActivity.getInstance().setTopBarTitle(getEvolutionTitle());
        return view;
    }

    @Override
    public void refreshSelectedTab() {
        // The adapter is null before the first view is built and after onDestroyView. The selected
        // index comes from the tab bar, not from selectedTabPosition.
        if (pagerAdapter != null) {
            pagerAdapter.onPageSelected(tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();

        // Releasing the adapter and setting it to null here makes setupTabs build a new adapter
        // for the next view instead of reusing one tied to the destroyed pager.
        if (pagerAdapter != null) {
            pagerAdapter.release();
            pagerAdapter = null;
        }
    }

    private void setupTabs() {
        // The adapter is built on the child fragment manager, so its pages are children of this
        // fragment. The null check keeps an adapter that already exists.
        if (pagerAdapter == null) {
            pagerAdapter = new EvolutionDetailsPagerAdapter(getChildFragmentManager(), getEvolutionId(), getEvolutionTitle(), getEvolutionYear());
        }
        tabsPager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current page stay alive instead of being rebuilt on
        // every swipe.
        tabsPager.setOffscreenPageLimit(5);
        tabsPager.setSwipeLocked(false);
        // Builds the tabs from the adapter's pages and keeps the selected tab and the current page
        // in step.
        tabLayout.setupWithViewPager(tabsPager);

        divider.setVisibility(View.VISIBLE);

        // This listener is added after setupWithViewPager, so only selections made from then on
        // reach it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                // The presenter hears about the change first. Then, if an adapter exists, its four
                // page hooks run in order for the new index. The activity is told only when the
                // bottom-ad preference is forced and an activity instance exists.
                presenter.onTabChanged();

                if (pagerAdapter != null) {
                    pagerAdapter.onPageSelected(tab.getPosition());
                    pagerAdapter.refreshPage(tab.getPosition());
                    pagerAdapter.showPageContent(tab.getPosition());
                    pagerAdapter.notifyPageChanged(tab.getPosition());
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
        });
        ViewUtils3.applyTabFont(tabLayout, R.font.poppins_semibold_family);
    }

    /**
     * Returns null when no arguments were set. The title and year getters behave the same way.
     */
    public String getEvolutionId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_ID);
        }
        return null;
    }

    public String getEvolutionTitle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_TITLE);
        }
        return null;
    }

    public String getEvolutionYear() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_YEAR);
        }
        return null;
    }
}
