/*
 * Hosts the player-selection screen as tabs whose content comes from child fragments in one shared
 * container. onCreateView builds the tab list from the arguments and the current screen year and
 * puts the first child on screen; later selections go through the tab listener to
 * showChildFragment. Children are created lazily per position, cached under position-based tags,
 * hidden and shown rather than replaced, and refreshed each time they come to the front. setupTabs
 * and createTabFragment must agree on which position holds which tab, because the position is the
 * only link between a tab and its fragment.
 */
package com.renvevan.mvp.select_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.select_player.tabs.my_evo.MyEvolutionPlayersForBuilderFragment;
import com.renvevan.mvp.select_player.tabs.select.SelectPlayerFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.AppServices;
import app.core.Marker6;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;
import app.core.SelectPlayerPresenter;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;
import app.core.BaseFragment;
import app.core.BaseScreen;

public class SelectPlayerTabsFragment extends BaseFragment implements Marker6 {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.text_title)
    TextView textTitle;

    private View rootView;

    /**
     * Returned by getTracker; attached in onCreateView and unregistered in onDestroyView.
     */
    private SelectPlayerPresenter presenter = new SelectPlayerPresenter();

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showChildFragment(tab.getPosition());
            // When bottom ads are forced, the activity hears about every tab change; its singleton
            // may be absent, so it is checked first.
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
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one event per creation, named Builder_Select_Player_ followed by the current screen
        // year.
        AppServices.register(new TrackCommonEvent(String.format("%s_%s", "Builder_Select_Player", FbApplication.getInstance().getCurrentScreenYear())));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_builder_select_player_tabs, container, false);
        ButterKnife.bind(this, rootView);
        textTitle.setText(FbApplication.getDataController().getString(R.string.builder_select_player_title));
        setupTabs(FbApplication.getInstance().getCurrentScreenYear());
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Null when there are no arguments or the key is missing; the value is forwarded unchanged to
     * the recommended tab.
     */
    public String getSelectedCardPositions() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SELECTED_CARD_POSITIONS")) {
            return getArguments().getString("SELECTED_CARD_POSITIONS");
        }
        return null;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.builder_select_player_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    /**
     * Tab order is fixed: search first, recommended second only with the suggestion filter, then
     * my evolution and saved for a current or previous version year. For example, an evolution
     * year without the filter gives search, my evolution and saved at positions 0 to 2.
     */
    private void setupTabs(String screenYear) {
        // Clearing first keeps a rebuilt view from stacking duplicate tabs.
        tabs.removeAllTabs();
        final List<String> tabTitles = new ArrayList<>();
        String searchPlayerTab = FbApplication.getDataController().getString(R.string.builder_select_player_search_tab);
        tabTitles.add(searchPlayerTab);
        if (hasSuggestionFilter()) {
            String suggestionsTab = FbApplication.getDataController().getString(R.string.builder_recommended_title);
            tabTitles.add(suggestionsTab);
        }
        if (isEvolutionSelection(screenYear)) {
            String myEvoTab = FbApplication.getDataController().getString(R.string.builder_select_player_my_evo_tab);
            tabTitles.add(myEvoTab);
            String savedTab = FbApplication.getDataController().getString(R.string.evolution_hub_saved_title);
            tabTitles.add(savedTab);
        }
        for (String title : tabTitles) {
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(title);
            tabs.addTab(tab);
        }
        // TabLayout selects the first tab as it is added, before this listener exists, so that
        // selection never reaches showChildFragment and the branches below must put the first
        // child on screen themselves.
        tabs.addOnTabSelectedListener(tabSelectedListener);
        ViewUtils3.setTabsFont(tabs, R.font.poppins_semibold_family);
        if (hasSuggestionFilter()) {
            if (tabs.getTabCount() > 1) {
                // Preselect the recommended tab; the listener shows its fragment
                TabLayout.Tab selectedTab = tabs.getTabAt(1);
                Objects.requireNonNull(selectedTab).select();
            }
        } else if (tabs.getTabCount() > 0) {
            showChildFragment(0);
        }
    }

    /**
     * Missing arguments or key give false; the key, spaces included, must match the one written in
     * createSelectPlayerFragment.
     */
    public boolean hasSuggestionFilter() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("HAS SUGGESTION FILTER")) {
            return getArguments().getBoolean("HAS SUGGESTION FILTER");
        }
        return false;
    }

    /**
     * Decides both whether the evolution tabs exist and how positions above 0 map to fragments.
     */
    private boolean isEvolutionSelection(String screenYear) {
        return ViewUtils3.isEqual(screenYear, RenvevanUrls.getVersion()) || ViewUtils3.isEqual(screenYear, RenvevanUrls.getPreviousVersion());
    }

    /**
     * Within one transaction every existing child is hidden, then the cached fragment for the
     * position is shown or a new one is added under its tag; nothing is removed, so cached
     * children keep their state between switches.
     */
    private void showChildFragment(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // For example, position 2 gives child_fragment_2; tags stay valid only while the tab order
        // is unchanged.
        String tag = "child_fragment_" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        for (Fragment childFragment : fragmentManager.getFragments()) {
            transaction.hide(childFragment);
        }

        if (fragment == null) {
            fragment = createTabFragment(position);
            // A position with no fragment returns before commit, so the hides are dropped and the
            // current child stays visible.
            if (fragment == null) return;

            transaction.add(R.id.fragment_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
        refreshFragment(fragment);
    }

    /**
     * Mirrors setupTabs: 0 is always search. For an evolution year with the filter, 1 is
     * recommended, 2 my evolution and 3 saved; without it, 1 is my evolution and 2 saved. Other
     * years map only 1, to the recommended fragment. Anything else gives null.
     */
    private Fragment createTabFragment(int position) {
        if (position == 0) {
            return createPlayersListFragment();
        } else {
            if (isEvolutionSelection(FbApplication.getInstance().getCurrentScreenYear())) {
                if (hasSuggestionFilter()) {
                    if (position == 1) {
                        return createSelectPlayerFragment();
                    } else if (position == 2) {
                        return createMyEvoFragment();
                    } else if (position == 3) {
                        return createSavedFragment();
                    }
                } else {
                    if (position == 1) {
                        return createMyEvoFragment();
                    } else if (position == 2) {
                        return createSavedFragment();
                    }
                }
            } else {
                if (position == 1) {
                    return createSelectPlayerFragment();
                }
            }
        }
        return null;
    }

    /**
     * Called on every show: both list fragments reload their current page and the evolution
     * fragment re-enables its ad items through clear; other types are left alone.
     */
    private void refreshFragment(Fragment fragment) {
        if (fragment instanceof PlayersListTabsFragment) {
            PlayersListTabsFragment playersListTabsFragment = (PlayersListTabsFragment) fragment;
            playersListTabsFragment.refreshCurrentPage();
        } else if (fragment instanceof SelectPlayerFragment) {
            SelectPlayerFragment selectPlayerFragment = (SelectPlayerFragment) fragment;
            selectPlayerFragment.refreshCurrentPage();
        } else if (fragment instanceof MyEvolutionPlayersForBuilderFragment) {
            MyEvolutionPlayersForBuilderFragment myEvolutionPlayersForBuilderFragment = (MyEvolutionPlayersForBuilderFragment) fragment;
            myEvolutionPlayersForBuilderFragment.clear();
        }
    }

    /**
     * Current version, previous version and the literal all each choose their own first argument;
     * any other year falls back to the current-version values.
     */
    private PlayersListTabsFragment createPlayersListFragment() {
        if (FbApplication.getInstance().getCurrentScreenYear().equals(RenvevanUrls.getVersion())) {
            return PlayersListTabsFragment.newInstance(518, RenvevanUrls.getVersion(), null, null);
        } else if (FbApplication.getInstance().getCurrentScreenYear().equals(RenvevanUrls.getPreviousVersion())) {
            return PlayersListTabsFragment.newInstance(464, RenvevanUrls.getPreviousVersion(), null, null);
        } else if (FbApplication.getInstance().getCurrentScreenYear().equals("all")) {
            return PlayersListTabsFragment.newInstance(17, RenvevanUrls.getVersion(), null, null);
        } else {
            return PlayersListTabsFragment.newInstance(518, RenvevanUrls.getVersion(), null, null);
        }
    }

    /**
     * Forwards selection type, screen type, card positions and filter flag so the recommended list
     * sees the same selection context as this screen.
     */
    private SelectPlayerFragment createSelectPlayerFragment() {
        SelectPlayerFragment selectPlayerFragment = new SelectPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SELECTION_TYPE", getSelectionType());
        bundle.putInt("SELECTION_SCREEN_TYPE", getSelectionScreenType());
        bundle.putString("SELECTED_CARD_POSITIONS", getSelectedCardPositions());
        bundle.putBoolean("HAS SUGGESTION FILTER", hasSuggestionFilter());
        selectPlayerFragment.setArguments(bundle);
        return selectPlayerFragment;
    }

    private int getSelectionScreenType() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SELECTION_SCREEN_TYPE")) {
            return getArguments().getInt("SELECTION_SCREEN_TYPE");
        }
        return 822;
    }

    private String getSelectionType() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("SELECTION_TYPE");
    }

    /**
     * My evolution and saved use one class and differ only in the type, 550 or 713, which the
     * child reads back through getCount for its title and requests.
     */
    private MyEvolutionPlayersForBuilderFragment createMyEvoFragment() {
        MyEvolutionPlayersForBuilderFragment myEvolutionPlayersForBuilderFragment = new MyEvolutionPlayersForBuilderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SELECTION_TYPE", getSelectionType());
        bundle.putInt("MyEvolutionPlayersForBuilderFragment.type.key", 550);
        bundle.putString("MyEvolutionPlayersForBuilderFragment.year.key", FbApplication.getInstance().getCurrentScreenYear());
        myEvolutionPlayersForBuilderFragment.setArguments(bundle);
        return myEvolutionPlayersForBuilderFragment;
    }

    private MyEvolutionPlayersForBuilderFragment createSavedFragment() {
        MyEvolutionPlayersForBuilderFragment myEvolutionPlayersForBuilderFragment = new MyEvolutionPlayersForBuilderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SELECTION_TYPE", getSelectionType());
        bundle.putInt("MyEvolutionPlayersForBuilderFragment.type.key", 713);
        bundle.putString("MyEvolutionPlayersForBuilderFragment.year.key", FbApplication.getInstance().getCurrentScreenYear());
        myEvolutionPlayersForBuilderFragment.setArguments(bundle);
        return myEvolutionPlayersForBuilderFragment;
    }

    /**
     * Called from onDestroy; removes the listener only if the tab strip is still bound, then drops
     * the reference.
     */
    private void clear() {
        if (tabs != null) {
            tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = null;
    }
}
