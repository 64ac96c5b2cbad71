/*
 * Shows a leaderboard screen with one tab page per board type, a "my ranks" panel with one stat
 * group per board, and a user search. The fragment is the view side of UserRankingsPresenter.
 * onCreateView binds the views, restores the selected board type, attaches the presenter, and then
 * asks it for the player and club data. The presenter calls back through setListener, showResult,
 * onError and onRefresh. The selected board type is shared by the tab pager, the stat-group
 * highlights and the player requests. The search field pushes its query into the presenter, and
 * onRefresh reads the query back to decide whether boards or search results are shown.
 */
package com.renvevan.mvp.user_rankings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.AuthorView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.AuthorInfo;
import app.core.BaseFragment;
import app.core.BoardType;
import app.core.DetailsView;
import app.core.ImageLoader;
import app.core.ItemListAdapter;
import app.core.LeaderboardValue;
import app.core.UserRankingsPresenter;
import app.core.PriceTrendBinder;
import app.core.UserRankingsItem;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;
import app.core.UserRanks;
import app.core.UserRankingsPagerAdapter;
import app.core.ViewUtils3;

public class UserRankingsFragment extends BaseFragment implements DetailsView {

    /**
     * Fixed label sent with the ScreenEvent in onCreate; the visible title comes from a string
     * resource instead.
     */
    private static final String USER_RANKINGS_TITLE = "User Rankings";

    /**
     * Bundle key under which selectedType is saved by its enum name.
     */
    private static final String SAVED_SELECTED_TYPE = "user_rankings_selected_type";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.layout_my_ranks)
    ViewGroup layoutMyRanks;
    @Bind(R.id.author_view_my_ranks)
    AuthorView authorViewMyRanks;
    @Bind(R.id.text_my_ranks_name)
    TextView textMyRanksName;
    @Bind(R.id.layout_my_ranks_badges)
    ViewGroup layoutMyRanksBadges;
    @Bind(R.id.image_my_ranks_level)
    ImageView imageMyRanksLevel;
    @Bind(R.id.layout_my_ranks_xp)
    ViewGroup layoutMyRanksXp;
    @Bind(R.id.layout_my_ranks_streak)
    ViewGroup layoutMyRanksStreak;
    @Bind(R.id.layout_my_ranks_karma)
    ViewGroup layoutMyRanksKarma;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.layout_boards)
    ViewGroup layoutBoards;
    @Bind(R.id.layout_search_results)
    ViewGroup layoutSearchResults;
    @Bind(R.id.recycler_search_results)
    RecyclerView recyclerSearchResults;
    @Bind(R.id.text_search_no_results)
    TextView textSearchNoResults;

    /**
     * Created with the fragment rather than with its view, so it outlives view re-creation and is
     * attached again in each onCreateView.
     */
    private UserRankingsPresenter presenter = new UserRankingsPresenter();

    private UserRankingsPagerAdapter pagerAdapter;
    private ItemListAdapter searchResultsAdapter;
    /**
     * Starts on XP until a saved state or a tab selection replaces it.
     */
    private BoardType selectedType = BoardType.XP;

    /**
     * Feeds each edit of the search box to the presenter and toggles the clear icon.
     */
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty, so the presenter always receives a non-null
            // string from here.
            String query = (s == null) ? "" : s.toString();
            // The null check covers edits that arrive once the view has been destroyed. An empty
            // query hides the clear icon and any text shows it.
            if (imageClear != null) imageClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.setSearchQuery(query);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public UserRankingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return USER_RANKINGS_TITLE;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringRes(R.string.user_rankings_title);
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        editSearch.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        // Built on the child fragment manager in onCreate, so the same adapter is reused when the
        // view is re-created.
        pagerAdapter = new UserRankingsPagerAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_user_rankings, container, false);
        // Binding must come first, because every step below reads the bound fields.
        ButterKnife.bind(this, view);
        // The type is restored before setupPager so that the pager opens on the saved board.
        // Enum.valueOf throws if the saved name matches no BoardType.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_SELECTED_TYPE)) {
            selectedType = BoardType.valueOf(savedInstanceState.getString(SAVED_SELECTED_TYPE));
        }
        // Attached before setupSearch, because that step calls onRefresh, which reads the query
        // and results from the presenter.
        presenter.attachView(this);
        setupPager();
        setupStatGroups();
        setupSearch();
        onLoaded();
        textScreenTitle.setText(getPageName());
        showEmptyState(textScreenTitle, viewToolbarSpace);
        presenter.requestPlayer(selectedType);
        presenter.loadClub();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the presenter, then nulls each view and the search adapter. The null
        // guards in setListener, onRefresh and updateSelectionHighlights then make late callbacks
        // return early.
        super.onDestroyView();
        presenter.unregisterScreen();
        layoutMain = null;
        textScreenTitle = null;
        viewToolbarSpace = null;
        tabs = null;
        pager = null;
        layoutMyRanks = null;
        authorViewMyRanks = null;
        textMyRanksName = null;
        layoutMyRanksBadges = null;
        imageMyRanksLevel = null;
        layoutMyRanksXp = null;
        layoutMyRanksStreak = null;
        layoutMyRanksKarma = null;
        editSearch = null;
        imageClear = null;
        layoutBoards = null;
        layoutSearchResults = null;
        recyclerSearchResults = null;
        textSearchNoResults = null;
        searchResultsAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the enum name, which onCreateView turns back into a BoardType.
        outState.putString(SAVED_SELECTED_TYPE, selectedType.name());
        super.onSaveInstanceState(outState);
    }

    private void setupPager() {
        pager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive instead of destroying them when
        // the user switches tabs.
        pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps to a board type through the adapter. That type drives a
                // new player request, the highlight of the matching stat group and a club reload.
                selectedType = pagerAdapter.getTypeAt(tab.getPosition());
                presenter.requestPlayer(selectedType);
                updateSelectionHighlights();
                presenter.loadClub();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Jumps to the page for the restored type without animation. The tab listener is
        // registered first, so it is already in place when this jump selects a tab.
        pager.setCurrentItem(pagerAdapter.getPositionForType(selectedType), false);
    }

    private void setupStatGroups() {
        setupStatGroup(layoutMyRanksXp, BoardType.XP);
        setupStatGroup(layoutMyRanksStreak, BoardType.STREAK);
        setupStatGroup(layoutMyRanksKarma, BoardType.KARMA);
    }

    /**
     * Sets the board's icon on the group's image_stat child and makes the whole group act as a
     * shortcut to that board's tab.
     */
    private void setupStatGroup(ViewGroup group, BoardType type) {
        ImageView image = group.findViewById(R.id.image_stat);
        image.setImageDrawable(FbApplication.getInstance().getDrawableRes(UserRankingsStatUtils.getStatIcon(type)));
        group.setOnClickListener(v -> selectStatType(type, v));
    }

    private void selectStatType(BoardType type, View v) {
        if (pager != null) {
            // An animated page change. The tab listener then updates selectedType and the
            // requests, so this method does not touch them itself.
            pager.setCurrentItem(pagerAdapter.getPositionForType(type));
        }
    }

    private void setupSearch() {
        recyclerSearchResults.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        searchResultsAdapter = new ItemListAdapter();
        recyclerSearchResults.setAdapter(searchResultsAdapter);
        editSearch.setHint(FbApplication.getInstance().getStringRes(R.string.user_rankings_search_hint));
        editSearch.addTextChangedListener(searchTextWatcher);
        editSearch.setFocusableInTouchMode(true);
        onRefresh();
    }

    @Override
    public void setListener(final @Nullable UserRanks userRanks) {
        // A null panel means the view is gone, so there is nothing to bind. A null userRanks hides
        // the panel instead.
        if (layoutMyRanks == null) return;
        if (userRanks == null) {
            layoutMyRanks.setVisibility(View.GONE);
            return;
        }

        AuthorInfo user = userRanks.getUser();
        textMyRanksName.setText(user.getName());
        authorViewMyRanks.bindAuthor(user, 48);
        ViewUtils3.showBadges(layoutMyRanksBadges, user.getBadges(), 16);
        imageMyRanksLevel.setImageBitmap(ImageLoader.getLevelBitmap(user.getLevel()));

        // Each stat group gets the rank, trend and value of its own board; the panel is made
        // visible only after all three are filled.
        bindStatGroup(layoutMyRanksXp, BoardType.XP, userRanks.getXp());
        bindStatGroup(layoutMyRanksStreak, BoardType.STREAK, userRanks.getStreak());
        bindStatGroup(layoutMyRanksKarma, BoardType.KARMA, userRanks.getKarma());
        layoutMyRanks.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // true starts a player refresh through the presenter, and false hides its progress.
            presenter.requestPlayerRefresh();
        } else {
            presenter.hideProgress();
        }
    }

    @Override
    public void showResult(BoardType boardType) {
        // Only board pages whose type matches the board that just loaded rebind their entries; the
        // other pages are left alone.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserRankingsBoardFragment
                    && ((UserRankingsBoardFragment) fragment).getBoardType() == boardType) {
                ((UserRankingsBoardFragment) fragment).bindEntries();
            }
        }
    }

    @Override
    public void onError() {
        // On error every board page rebinds, and the search area is then refreshed as well.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserRankingsBoardFragment) {
                ((UserRankingsBoardFragment) fragment).bindEntries();
            }
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (layoutMain == null) return;
        // A non-null query switches the screen from the boards to the search results
        String query = presenter.getSearchQuery();
        // For example, a query of "" still counts as searching because it is non-null; only null
        // shows the boards.
        boolean isSearching = query != null;
        layoutBoards.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        layoutSearchResults.setVisibility(isSearching ? View.VISIBLE : View.GONE);

        List<UserRanks> results = presenter.getSearchResults();
        Integer myClubId = presenter.getUserClubId();
        List items = new ArrayList<>();
        if (isSearching && results != null) {
            for (UserRanks entry : results) {
                // An entry is flagged when its user id equals the id from getUserClubId. The null
                // check avoids unboxing a missing id.
                boolean isMe = myClubId != null && entry.getUser().getId() == myClubId.intValue();
                items.add(new UserRankingsItem(entry, isMe));
            }
        }
        // When not searching, or when there are no results yet, an empty list is set, which clears
        // any earlier results.
        searchResultsAdapter.setItems(items);
        // The "no results" text shows only for a search that returned an empty list, not while
        // results are still null.
        textSearchNoResults.setVisibility(isSearching && results != null && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void startTracking() {
        super.startTracking();
        // Shows the page name once tracking of the screen starts.
        showMessage2(getPageName());
    }

    private void bindStatGroup(ViewGroup group, BoardType type, LeaderboardValue value) {
        ((TextView) group.findViewById(R.id.text_stat_rank)).setText(UserRankingsStatUtils.formatRank(value.getRank()));
        TextView textTrend = group.findViewById(R.id.text_stat_trend);
        ImageView imageTrend = group.findViewById(R.id.image_stat_trend);
        TextView textValue = group.findViewById(R.id.text_stat_value);
        // With no rank, the trend text and value are cleared and the trend arrow hidden, so a
        // group re-bound from ranked to unranked keeps no old numbers.
        if (value.getRank() == null) {
            textTrend.setText(null);
            imageTrend.setVisibility(View.GONE);
            textValue.setText(null);
            return;
        }
        PriceTrendBinder.bindPriceTrend(value.getTrend(), textTrend, imageTrend);
        textValue.setText(UserRankingsStatUtils.formatStatValue(getResources(), type, value.getValue()));
    }

    /**
     * Passes the selected or the not-selected light/dark background pair to ThemeUtils2 for the
     * view with the given id inside layoutMain.
     */
    private void applySelectedBackground(int viewId, boolean selected) {
        if (selected) {
            ThemeUtils2.setBackgroundDrawable(layoutMain, viewId,
                    R.drawable.bg_global_search_selected_light,
                    R.drawable.bg_global_search_selected_dark);
        } else {
            ThemeUtils2.setBackgroundDrawable(layoutMain, viewId,
                    R.drawable.bg_global_search_not_selected_light,
                    R.drawable.bg_global_search_not_selected_dark);
        }
    }

    /**
     * Highlights the stat group whose board equals selectedType and un-highlights the other two.
     * It returns early when the view is gone, because tab events can outlive it.
     */
    private void updateSelectionHighlights() {
        if (layoutMain == null) return;
        applySelectedBackground(R.id.layout_my_ranks_xp, selectedType == BoardType.XP);
        applySelectedBackground(R.id.layout_my_ranks_streak, selectedType == BoardType.STREAK);
        applySelectedBackground(R.id.layout_my_ranks_karma, selectedType == BoardType.KARMA);
    }

    @Override
    public void onLoaded() {
        ThemeUtils2.setBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark_new);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);

        // The light and dark tab colours are passed separately, and isDarkMode picks between them
        // at the call site.
        ThemeUtils2.setTabTextColors(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.text_tabs_light,
                R.color.text_secondary_dark_new, R.color.text_primary_dark_new, ThemeUtils2.isDarkMode());
        ThemeUtils2.setTabIndicatorColor(layoutMain, R.id.tabs, R.color.text_tabs_light, R.color.green_primary);

        ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_my_ranks_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setChildBackgroundColor(layoutMain, R.id.divider_my_ranks, R.color.popup_lines_light, R.color.popup_lines_dark);

        for (ViewGroup group : new ViewGroup[]{layoutMyRanksXp, layoutMyRanksStreak, layoutMyRanksKarma}) {
            ThemeUtils2.setTextColor(group, R.id.text_stat_rank, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setTextColor(group, R.id.text_stat_trend, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setTextColor(group, R.id.text_stat_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        }
        // Re-run here so that highlights are redrawn with the current theme's drawables.
        updateSelectionHighlights();

        ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.layout_search,
                R.drawable.bg_global_search_not_selected_light,
                R.drawable.bg_global_search_not_selected_dark);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_search,
                R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setImageTint(layoutMain, R.id.image_clear,
                R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setTextColor(layoutMain, R.id.edit_search,
                R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setHintColor(layoutMain, R.id.edit_search,
                R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.setCursorDrawable(layoutMain, R.id.edit_search,
                R.drawable.popup_cursor_light, R.drawable.popup_cursor_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_search_no_results, R.color.text_primary_light, R.color.text_primary_dark);

        // Redraws search result rows so they pick up the theme. This is safe before setupSearch
        // only because of the null check in notifySearchResultsChanged.
        notifySearchResultsChanged();

        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserRankingsBoardFragment) ((UserRankingsBoardFragment) fragment).applyTheme();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void notifySearchResultsChanged() {
        // The adapter exists from setupSearch until onDestroyView nulls it.
        if (searchResultsAdapter != null) {
            searchResultsAdapter.notifyDataSetChanged();
        }
    }
}
