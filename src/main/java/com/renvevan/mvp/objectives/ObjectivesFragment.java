/*
 * Shows objectives grouped into tabs in a ViewPager, with three switches whose states are saved
 * through FavoritesManager and reported to an ObjectivesPresenter. onCreateView binds the views
 * and sets up the toolbar, switches and app bar. It then attaches this fragment to the presenter
 * and asks it to load, and results come back through the ObjectivesView callbacks.
 * onObjectivesLoaded sorts the tabs, builds a new ObjectivesPagerAdapter and wires the pager and
 * tab listeners. It then picks the first tab to show from the fragment arguments, which the two
 * static factories fill.
 */
package com.renvevan.mvp.objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

import lombok.Getter;

import common.AlternateTabComparator;
import app.core.BaseFragment;
import common.DefaultTabComparator;
import app.core.EventBusHelper;
import common.FavoritesManager;
import common.ObjectivesMode;
import common.ObjectivesPagerAdapter;
import common.ObjectivesPresenter;
import common.ObjectivesResponse;
import app.core.ObjectivesView;
import common.ScreenOpenedEvent;

public class ObjectivesFragment extends BaseFragment implements ObjectivesView {

    /**
     * Argument keys written by the two factories and read back by getTabArg, getPositionArg and
     * getHasBurgerButtonArg.
     */
    public static String HAS_BURGER_BUTTON_KEY = "ObjectivesFragment.HAS.BURGER.BUTTON.KEY";
    public static String TAB_KEY = "ObjectivesFragment.TAB.KEY";
    public static String POSITION_KEY = "ObjectivesFragment.POSITION.KEY";
    /**
     * Null until the first successful onObjectivesLoaded, which replaces it on every call; the
     * page listener dereferences it only after it is set.
     */
    private ObjectivesPagerAdapter adapter;
    @Getter
    private ObjectivesPresenter presenter = new ObjectivesPresenter();
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.pager_tabs)
    ViewPager tabsPager;
    @Bind(R.id.switch_hide_completed)
    Switch switchHideCompleted;
    @Bind(R.id.switch_compact_mode)
    Switch switchCompactMode;
    @Bind(R.id.switch_favorites_only)
    Switch switchFavorites;
    @Bind(R.id.layout_switches)
    ViewGroup layoutSwitches;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;
    @Bind(R.id.text_no_data)
    TextView textNoData;

    /**
     * Returns -1 when there are no arguments or TAB_KEY is absent, as with newInstance, so -1
     * means no tab was requested; an explicit tab of -1 is treated the same way.
     */
    private int getTabArg() {
        if (getArguments() != null && getArguments().containsKey(TAB_KEY)) {
            return getArguments().getInt(TAB_KEY);
        }
        return -1;
    }

    private int getPositionArg() {
        if (getArguments() != null && getArguments().containsKey(POSITION_KEY)) {
            return getArguments().getInt(POSITION_KEY);
        }
        return -1;
    }

    /**
     * Defaults to true when the flag is absent, which keeps the in-fragment title and spacer
     * visible in setupToolbar.
     */
    private boolean getHasBurgerButtonArg() {
        if (getArguments() != null && getArguments().containsKey(HAS_BURGER_BUTTON_KEY)) {
            return getArguments().getBoolean(HAS_BURGER_BUTTON_KEY);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted from onCreate rather than onCreateView, so recreating only the view does not
        // report the screen again.
        EventBusHelper.post(new ScreenOpenedEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_objectives, container, false);
        // Binding has to come before the setup calls below, since they all read the bound fields.
        ButterKnife.bind(this, view);
        setupToolbar();
        setupSwitches();
        setupAppBar(appBarLayout, presenter);
        setupToolbar(textScreenTitle, viewToolbarSpace);
        // The view is attached before the load request, so callbacks made during loading have a
        // fragment to act on.
        presenter.attachView(this);
        presenter.loadObjectives();
        return view;
    }

    private void setupSwitches() {
        // Each switch gets its saved state before its listener is set, so this first setChecked
        // neither writes the value back nor notifies the presenter.
        switchHideCompleted.setChecked(FavoritesManager.isHideCompleted());
        switchHideCompleted.setOnCheckedChangeListener((compoundButton1, isChecked1) -> {
            FavoritesManager.setHideCompleted(isChecked1);
            presenter.onHideCompletedChanged();
        });

        switchCompactMode.setChecked(FavoritesManager.isCompactMode());
        switchCompactMode.setOnCheckedChangeListener((compoundButton1, isChecked1) -> {
            FavoritesManager.setCompactMode(isChecked1);
            presenter.onCompactModeChanged();
        });

        switchFavorites.setChecked(FavoritesManager.isFavoritesOnly());
        switchFavorites.setOnCheckedChangeListener((compoundButton1, isChecked1) -> {
            FavoritesManager.setFavoritesOnly(isChecked1);
            presenter.onFavoritesOnlyChanged();
        });
    }

    private void setupToolbar() {
        // With a burger button, the fragment shows its own title and spacer; without one, it hides
        // them and puts the title on GlobalActivity's toolbar instead.
        if (getHasBurgerButtonArg()) {
            viewToolbarSpace.setVisibility(View.VISIBLE);
            textScreenTitle.setVisibility(View.VISIBLE);
        } else {
            viewToolbarSpace.setVisibility(View.GONE);
            textScreenTitle.setVisibility(View.GONE);
            GlobalActivity.getInstance().setToolbarTitle(getScreenTitle());
        }
        Utils.setImageBackground(imageBg, R.color.bg_solid_dark_common);
    }

    @Override
    public void refreshObjectives() {
        // Before the first load there is no adapter, so this does nothing.
        if (adapter != null) {
            adapter.reloadPages();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onObjectivesLoaded(ObjectivesResponse response) {
        // A missing response, data or tab list shows the no-data text and stops, leaving any
        // earlier adapter in place. An empty tab list is not caught here and goes on to build an
        // adapter with no pages.
        if (response == null || response.getData() == null || response.getData().getTabs() == null) {
            textNoData.setVisibility(View.VISIBLE);
            return;
        }
        textNoData.setVisibility(View.GONE);
        // Collections.sort reorders this list in place, so the response's own tab list ends up in
        // the chosen order.
        List tabsList = response.getData().getTabs();
        if (ObjectivesMode.isSupported() && ObjectivesMode.isEnabled()) {
            Collections.sort(tabsList, new AlternateTabComparator());
        } else {
            Collections.sort(tabsList, new DefaultTabComparator());
        }
        adapter = new ObjectivesPagerAdapter(getChildFragmentManager(), appBarLayout, tabsList);
        tabsPager.setAdapter(adapter);
        tabsPager.setOffscreenPageLimit(3);
        tabsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The switch row is hidden only while the page that the adapter names as its
                // no-switches tab is selected.
                if (position == adapter.getNoSwitchesTabPosition()) {
                    layoutSwitches.setVisibility(View.GONE);
                } else {
                    layoutSwitches.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(tabsPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabChanged();
                // The activity is told only when the notification setting is on and an activity
                // instance exists.
                if (FavoritesManager.isTabChangeNotificationEnabled() && GlobalActivity.getInstance() != null) {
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

        // A requested tab takes precedence: newInstanceWithTabAndPosition(true, 2, 5) selects tab
        // 2 and asks the adapter to scroll that tab to position 5. A position is used only when a
        // tab is also given. Without a tab, the alternate mode opens the last tab, for example
        // index 3 of 4 tabs.
        if (getTabArg() != -1) {
            tabsPager.setCurrentItem(getTabArg());
            if (getPositionArg() != -1) {
                adapter.scrollToPosition(getTabArg(), getPositionArg());
            }
        } else {
            if (ObjectivesMode.isSupported() && ObjectivesMode.isEnabled()) {
                tabsPager.setCurrentItem(tabLayout.getTabCount() - 1);
            }
        }
    }

    @Override
    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter is reattached each time a new
        // view is created.
        presenter.detachView();
    }

    @Override
    public String getPageName() {
        return getScreenTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return FbApplication.getInstance().getResourceString(R.string.objectives_title);
    }

    @Override
    public String getScreenName() {
        // Fixed name sent in the ScreenOpenedEvent from onCreate, independent of the localized
        // title.
        return "Objectives";
    }

    public static ObjectivesFragment newInstance(Boolean hasBurgerButton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_BURGER_BUTTON_KEY, hasBurgerButton);
        ObjectivesFragment objectivesFragment = new ObjectivesFragment();
        objectivesFragment.setArguments(bundle);
        return objectivesFragment;
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException, and the
     * same holds for newInstance.
     */
    public static ObjectivesFragment newInstanceWithTabAndPosition(Boolean hasBurgerButton, int tab, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_BURGER_BUTTON_KEY, hasBurgerButton);
        bundle.putInt(TAB_KEY, tab);
        bundle.putInt(POSITION_KEY, position);
        ObjectivesFragment objectivesFragment = new ObjectivesFragment();
        objectivesFragment.setArguments(bundle);
        return objectivesFragment;
    }
}
