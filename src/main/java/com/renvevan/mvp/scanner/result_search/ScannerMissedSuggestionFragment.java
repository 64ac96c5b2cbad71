/*
 * Shows players to pick for a missed scanner result, in two modes that share one screen.
 * Suggestion mode loads players by suggested ids or by the scanned name into one list. Search mode
 * starts when the search box gets focus: typed queries fill a second list, shown as single rows or
 * as rows of three cards. The presenter calls back through SearchResultsView. appendPlayers feeds
 * suggestions and showPlayers feeds search, and each side keeps its own page number, loading flag
 * and end flag. Scroll listeners use those flags to request the next page, and setRefreshing
 * re-enables ad rows while scrolling is locked.
 */
package com.renvevan.mvp.scanner.result_search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableLinearLayoutManager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.AdListItem;
import app.core.AdapterConfig;
import app.core.AppServices;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.ScannerPackDetailsItem;
import app.core.PlayerStatsUtil;
import app.core.RecyclerTouchEvent;
import app.core.ScannerResult3PlayersItem;
import app.core.SearchResultsView;
import app.core.SuggestionPresenter;
import app.core.PremiumUtils;
import x.SpaceItem;
import x.ViewAnimationUtils;

public class ScannerMissedSuggestionFragment extends BaseFragment implements SearchResultsView {
    /**
     * Argument bundle keys, written by newInstance and read back by the getters and
     * getSelectedIndex.
     */
    private static final String KEY_PLAYER_NAME = "ScannerResultSearchFragment.key.player.name";
    private static final String KEY_PLAYER_RATING = "ScannerResultSearchFragment.key.player.rating";
    private static final String KEY_LIST_POSITION = "ScannerResultSearchFragment.key.list.position";
    private static final String KEY_SUGGESTED_IDS = "ScannerResultSearchFragment.key.suggested.ids";

    /**
     * Picks the search result layout: true builds rows of three cards, false builds one row per
     * player. Only onTextList and onTextCards change it.
     */
    private boolean cardsMode = false;
    /**
     * Set when the search box gains focus and cleared by showSuggestionMode. onClose and
     * setRefreshing branch on it.
     */
    private boolean searchMode = false;

    /**
     * The loading flag blocks a second page request until appendPlayers runs. The end flag
     * is set when a page returns fewer than 32 players.
     */
    private boolean suggestionLoading = false;
    private boolean suggestionEnd = false;
    /**
     * One-based page of suggestions last requested. onCreateView sets it to 1 and the scroll
     * listener raises it before each further request.
     */
    private int suggestionPage = 1;

    /**
     * Same paging rules as the suggestion flags, cleared in showPlayers and reset by
     * onClear.
     */
    private boolean searchLoading = false;
    private boolean searchEnd = false;
    /**
     * Set back to 1 by every query of three or more characters and by onClear, so the next results
     * replace the list instead of appending.
     */
    private int searchPage = 1;

    /**
     * All search players received since the last page-1 result. updateSearchList rebuilds the
     * whole search list from it when the layout mode changes.
     */
    private List<SearchPlayer> players = new ArrayList<>();
    /**
     * Both adapters are created in onCreate, before any view exists, so the callbacks can use
     * them.
     */
    private ItemListAdapter suggestionAdapter;
    private ItemListAdapter searchAdapter;
    @Getter
    private SuggestionPresenter presenter = new SuggestionPresenter();
    private LockableLinearLayoutManager suggestionLayoutManager;
    private LockableLinearLayoutManager searchLayoutManager;

    @Bind(R.id.layout_main)ViewGroup layoutMain;
    @Bind(R.id.recycler_suggestion)RecyclerView recyclerSuggestions;
    @Bind(R.id.text_title)TextView textTitle;
    @Bind(R.id.layout_list_cards_switch)ViewGroup layoutListCardSwitch;
    @Bind(R.id.edit_search)EditText editSearch;
    @Bind(R.id.image_clear)ImageView imageClear;
    @Bind(R.id.layout_search)ViewGroup layoutSearch;
    @Bind(R.id.recycler_search)RecyclerView recyclerSearch;
    @Bind(R.id.text_list)TextView textList;
    @Bind(R.id.text_cards)TextView textCards;
    @Bind(R.id.layout_suggestion_description)ViewGroup layoutSuggestionDescription;
    @Bind(R.id.text_suggestion_title)TextView textSuggestionTitle;
    @Bind(R.id.progress_pagination)ProgressBar progressPagination;
    @Bind(R.id.text_suggestion_description)TextView textSuggestionDescription;
    @Bind(R.id.progress_suggestion)ProgressBar progressSuggestion;

    /**
     * Requests the next suggestion page once the last item comes into view, unless a request is
     * pending or the last page was short.
     */
    private RecyclerView.OnScrollListener suggestionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (suggestionLoading || suggestionEnd) return;
            int itemsCount = suggestionLayoutManager.getChildCount();
            int totalCount = suggestionLayoutManager.getItemCount();
            int currentPage = suggestionLayoutManager.findFirstCompletelyVisibleItemPosition();
            // Example: 10 children attached, first fully visible item at 25, 35 items in total, so
            // 25 + 10 >= 35 and the next page loads. A negative first position means no item is
            // fully visible, and nothing loads then.
            if ((currentPage + itemsCount) >= totalCount && currentPage >= 0) {
                // The page is bumped before the request so appendPlayers can tell page 1,
                // which replaces the list, from later pages, which append.
                suggestionPage++;
                suggestionLoading = true;

                presenter.loadSuggestions(getPlayerName(), suggestionPage);
            }
        }
    };
    /**
     * Paging for search results, using the same end-of-list test as the suggestion listener.
     */
    private RecyclerView.OnScrollListener searchScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (searchLoading || searchEnd) return;
            int itemsCount = searchLayoutManager.getChildCount();
            int totalCount = searchLayoutManager.getItemCount();
            int currentPage = searchLayoutManager.findFirstCompletelyVisibleItemPosition();
            // shouldLoadMore also requires a full first page, counted in the current layout's
            // rows, before any paging happens.
            if ((currentPage + itemsCount) >= totalCount
                    && currentPage >= 0 && shouldLoadMore(totalCount, cardsMode))
            {
                searchPage++;
                searchLoading = true;
                // The query is read again from the search box, so later pages follow whatever text
                // is there now.
                presenter.searchPlayers(editSearch.getText().toString(), searchPage);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first AdapterConfig flag is true for the suggestion adapter and false for the search
        // adapter. Both receive the screen's page count of 720 and the presenter.
        suggestionAdapter = new ItemListAdapter(new AdapterConfig(true, getPageCount(), presenter));
        searchAdapter = new ItemListAdapter(new AdapterConfig(false, getPageCount(), presenter));
    }

    /**
     * Calls hideAds on every ad row whose holder is a PlayerScreenAdsItemViewHolder. Ad rows
     * without such a holder are skipped.
     */
    private void releaseAds() {
        // Only holders that findViewHolderForAdapterPosition returns are reached. A null adapter,
        // as when onCreate never ran, skips that list.
        if (suggestionAdapter != null) {
            for (int i = 0; i < suggestionAdapter.getItemCount(); i++) {
                if (suggestionAdapter.getItem(i) instanceof AdListItem) {
                    RecyclerView.ViewHolder holder = recyclerSuggestions.findViewHolderForAdapterPosition(i);
                    if (holder instanceof PlayerScreenAdsItemViewHolder) {
                        ((PlayerScreenAdsItemViewHolder) holder).hideAds();
                    }
                }

            }
        }

        if (searchAdapter != null) {
            for (int i = 0; i < searchAdapter.getItemCount(); i++) {
                if (searchAdapter.getItem(i) instanceof AdListItem) {
                    RecyclerView.ViewHolder holder = recyclerSearch.findViewHolderForAdapterPosition(i);
                    if (holder instanceof PlayerScreenAdsItemViewHolder) {
                        ((PlayerScreenAdsItemViewHolder) holder).hideAds();
                    }
                }

            }
        }

    }

    /**
     * Deals players round robin into three columns, then zips the columns into rows of three.
     * Example with 7 players: column 1 gets 1, 4, 7, column 2 gets 2, 5 and column 3 gets 3, 6,
     * giving rows (1,2,3), (4,5,6) and (7,null,null).
     */
    private List<Countable> buildSearchItems(List<SearchPlayer> players, String initialRating, int adPosition, boolean showAd) {
        List<Countable> items = new ArrayList<>();
        if (players == null) return items;
        List<PlayerInformationData> cardsColumn1 = new ArrayList<>();
        List<PlayerInformationData> cardsColumn2 = new ArrayList<>();
        List<PlayerInformationData> cardsColumn3 = new ArrayList<>();
        int column = 1;
        for (int i = 0; i < players.size(); i++) {
            // A null player, or one with no built record, is skipped before column advances, so
            // the next card takes its slot.
            if (players.get(i) == null) continue;
            PlayerInformationData cardWrapper = PlayerStatsUtil.buildPlayerRecord(players.get(i));
            if (cardWrapper == null) continue;
            switch (column) {
                case 1:
                    cardsColumn1.add(cardWrapper);
                    break;
                case 2:
                    cardsColumn2.add(cardWrapper);
                    break;
                case 3:
                    cardsColumn3.add(cardWrapper);
                    break;
            }

            column++;
            if (column == 4) column = 1;
        }

        for (int i = 0; i < cardsColumn1.size(); i++) {
            PlayerInformationData playerBelow1 = cardsColumn1.get(i);
            PlayerInformationData playerBelow2 = cardsColumn2.size() > i ? cardsColumn2.get(i) : null;
            PlayerInformationData playerBelow3 = cardsColumn3.size() > i ? cardsColumn3.get(i) : null;
            ScannerResult3PlayersItem scannerMissedItemolumn = new ScannerResult3PlayersItem(playerBelow1, playerBelow2, playerBelow3,
                    false);
            items.add(scannerMissedItemolumn);
        }

        // Inserts a spacer, an ad and another spacer at adPosition; each insert at the same index
        // pushes the earlier one down. Example with adPosition 2 and 4 rows: r0, r1, space, ad,
        // space, r2, r3. If adPosition equals the row count, the block goes at the end.
        if (!PremiumUtils.isAdFree() && items.size() >= adPosition && showAd) {
            SpaceItem adSpace = new SpaceItem(8);
            items.add(adPosition, adSpace);
            AdListItem adPlayerScreenItem = new AdListItem(true, 0);
            items.add(adPosition, adPlayerScreenItem);
            SpaceItem adSpace2 = new SpaceItem(8);
            items.add(adPosition, adSpace2);

        }

        return items;
    }

    /**
     * Builds one list row per non-null player, even when its record could not be built.
     */
    private List<Countable> buildListItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players == null) return items;

        for (int i = 0; i < players.size(); i++) {
            if (players.get(i) == null) continue;
            PlayerInformationData cardWrapper = PlayerStatsUtil.buildPlayerRecord(players.get(i));
            ScannerPackDetailsItem listItem = new ScannerPackDetailsItem(cardWrapper);

            // Rows with no record or no card info, and the row just above them, lose their
            // divider.
            if ((cardWrapper == null) || (cardWrapper.getCardInfo() == null)) {
                listItem.setDividerVisible(false);
                if (!items.isEmpty() && items.get(items.size() - 1) instanceof ScannerPackDetailsItem) {
                    ScannerPackDetailsItem previousItem = (ScannerPackDetailsItem) items.get(items.size() - 1);
                    previousItem.setDividerVisible(false);
                }
            }
            items.add(listItem);
        }
        // Needs more than six rows. Rows 0 to 5 stay first, then spacer, ad, spacer at positions 6
        // to 8, then the remaining rows.
        if (!PremiumUtils.isAdFree() && items.size() > 6) {
            SpaceItem adSpace2 = new SpaceItem(8);
            items.add(6, adSpace2);
            AdListItem adPlayerScreenItem = new AdListItem(true, 0);
            items.add(6, adPlayerScreenItem);
            SpaceItem adSpace = new SpaceItem(8);
            items.add(6, adSpace);
        }
        return items;
    }

    /**
     * onClear runs first, which empties the query, the search list and the search paging state
     * before the suggestion list is shown again.
     */
    private void showSuggestionMode() {
        onClear();
        editSearch.clearFocus();
        searchMode = false;
        layoutListCardSwitch.setVisibility(View.GONE);
        layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_not_selected_dark));
        layoutSuggestionDescription.setVisibility(View.VISIBLE);
        recyclerSuggestions.setVisibility(View.VISIBLE);
        recyclerSearch.setVisibility(View.GONE);
    }

    /**
     * Each list gets its own lockable layout manager, which refreshSearchCards and
     * refreshSuggestionCards lock and unlock. setOnScrollListener keeps a single listener, so
     * onDestroyView can remove it by passing null.
     */
    private void setupRecyclers() {
        suggestionLayoutManager = new LockableLinearLayoutManager(FbApplication.getContext());
        recyclerSuggestions.setAdapter(suggestionAdapter);
        recyclerSuggestions.setLayoutManager(suggestionLayoutManager);
        recyclerSuggestions.setOnScrollListener(suggestionScrollListener);

        searchLayoutManager = new LockableLinearLayoutManager(FbApplication.getContext());
        recyclerSearch.setAdapter(searchAdapter);
        recyclerSearch.setLayoutManager(searchLayoutManager);
        recyclerSearch.setOnScrollListener(searchScrollListener);

        // Only the search list posts a RecyclerTouchEvent. The touch is never consumed, so
        // scrolling still works.
        recyclerSearch.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
    }

    /**
     * Gaining focus is the only way into search mode. Each text change shows or hides the clear
     * icon, and any text of three or more characters starts a fresh page-1 search.
     */
    private void setupSearchInput() {
        editSearch.setHint(FbApplication.getInstance().getStringResource(R.string.scanner_missed_search_hint));

        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showSearchMode();
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // onClear calls setText(null), which arrives here as empty text. That hides the
                // icon and starts no search.
                String text = charSequence == null ? "" : charSequence.toString();
                imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                if (text.length() > 2) {
                    searchPage = 1;
                    presenter.searchPlayers(text, searchPage);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Thresholds in rows per mode. A full page of 32 players makes 11 card rows (10 of three and
     * one of two), or 32 list rows.
     */
    private boolean shouldLoadMore(int totalCount, boolean isCardsMode) {
        if (isCardsMode) {
            return totalCount >= 11;
        } else {
            return totalCount >= 32;
        }
    }

    private void hideProgressPagination() {
        progressPagination.setVisibility(View.GONE);
    }

    /**
     * Returns false so the RecyclerView still handles the touch after the event is registered.
     */
    private static boolean onRecyclerTouch(View v, MotionEvent event) {
        AppServices.register(new RecyclerTouchEvent());
        return false;
    }

    /**
     * A null check is needed because this runs 300 ms after it is posted.
     */
    private void restoreSearchScroll() {
        if (searchLayoutManager != null) searchLayoutManager.unlock();
    }

    private void restoreSuggestionScroll() {
        if (suggestionLayoutManager != null) {
            suggestionLayoutManager.unlock();
        }
    }

    /**
     * Suggested ids travel as one string made by ViewAnimationUtils.listToString; getSuggestedIds
     * splits it back with stringToList.
     */
    public static ScannerMissedSuggestionFragment newInstance(String playerName, String playerRating, int listPosition, List<String> suggestedIds) {
        Bundle args = new Bundle();
        args.putString(KEY_PLAYER_NAME, playerName);
        args.putString(KEY_PLAYER_RATING, playerRating);
        args.putInt(KEY_LIST_POSITION, listPosition);
        args.putString(KEY_SUGGESTED_IDS, ViewAnimationUtils.listToString(suggestedIds));
        ScannerMissedSuggestionFragment fragment = new ScannerMissedSuggestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any id other than text_cards highlights the list option.
     */
    private void highlightViewMode(int id) {
        if (id == R.id.text_list) {
            textList.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
            textCards.setBackground(null);
        } else if (id == R.id.text_cards) {
            textList.setBackground(null);
            textCards.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
        } else {
            textList.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
            textCards.setBackground(null);
        }
    }

    private void showSearchMode() {
        searchMode = true;
        layoutListCardSwitch.setVisibility(View.VISIBLE);
        layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_selected_dark));
        layoutSuggestionDescription.setVisibility(View.GONE);
        recyclerSuggestions.setVisibility(View.GONE);
        recyclerSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the whole search list from the accumulated players. In card mode the ad is included
     * only while searchPage is 1; in list mode buildListItems adds it whenever there are more than
     * six rows.
     */
    private void updateSearchList() {
        if (cardsMode) {
            searchAdapter.setItems(buildSearchItems(players, getPlayerRating(), 2, searchPage == 1));
        } else {
            searchAdapter.setItems(buildListItems(players));
        }
    }

    /**
     * When ads may show, scrolling is locked until the next layout pass. The listener removes
     * itself so it runs once, and a post 300 ms later also unlocks, whichever comes first.
     */
    private void refreshSearchCards() {
        if (!PremiumUtils.isAdFree()) {
            searchLayoutManager.lock();
            recyclerSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (searchLayoutManager != null) {
                        searchLayoutManager.unlock();
                    }
                    recyclerSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Each ad row is enabled or disabled by the current ad-free state and rebound through
        // notifyItemChanged.
        for (int i = 0; i < searchAdapter.getItemCount(); i++) {
            if (searchAdapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) searchAdapter.getItem(i)).setEnabled(!PremiumUtils.isAdFree());
                searchAdapter.notifyItemChanged(i);
            }
        }
        recyclerSearch.postDelayed(this::restoreSearchScroll, 300);
    }

    /**
     * Same lock, ad toggle and delayed unlock as refreshSearchCards, applied to the suggestion
     * list.
     */
    private void refreshSuggestionCards() {
        if (!PremiumUtils.isAdFree()) {
            suggestionLayoutManager.lock();
            recyclerSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (suggestionLayoutManager != null) {
                        suggestionLayoutManager.unlock();
                    }
                    recyclerSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        for (int i = 0; i < suggestionAdapter.getItemCount(); i++) {
            if (suggestionAdapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) suggestionAdapter.getItem(i)).setEnabled(!PremiumUtils.isAdFree());
                suggestionAdapter.notifyItemChanged(i);
            }
        }
        recyclerSuggestions.postDelayed(this::restoreSuggestionScroll, 300);
    }

    @OnClick(R.id.image_clear)
    void onClear() {
        editSearch.setText(null);
        searchAdapter.clearItems();
        players.clear();
        searchPage = 1;
        searchLoading = false;
        searchEnd = false;
    }

    @OnClick(R.id.layout_toolbar)
    void onClose() {
        if (searchMode) {
            showSuggestionMode();
        } else if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_scanner_results_search, container, false);
        ButterKnife.bind(this, view);
        textTitle.setText(getTitle());
        textSuggestionTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.scanner_suggestion_title), getPlayerName()));
        setupSearchInput();
        setupRecyclers();

        presenter.attachView(this);

        List<String> suggestedIds = getSuggestedIds();
        // Suggested ids, when present, take priority over the name-based suggestion search.
        if (suggestedIds != null && suggestedIds.size() > 0) {
            presenter.loadPlayersByIds(suggestedIds, 0, new ArrayList<>());
        } else {
            suggestionPage = 1;
            presenter.loadSuggestions(getPlayerName(), suggestionPage);
        }

        presenter.trackScreen("Scanner_add_missing_player");
        return view;
    }

    @Override
    public void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        recyclerSuggestions.setOnScrollListener(null);
        recyclerSearch.setOnScrollListener(null);
    }

    @Override
    public void hideProgress() {
        editSearch.clearFocus();
    }

    /**
     * Returns null when there are no arguments or the key is absent; getPlayerRating and
     * getSuggestedIds follow the same rule.
     */
    public String getPlayerName() {
        Bundle args = getArguments();
        if (args == null) return null;
        if (args.containsKey(KEY_PLAYER_NAME))
            return args.getString(KEY_PLAYER_NAME);
        return null;
    }

    public String getPlayerRating() {
        Bundle args = getArguments();
        if (args == null) return null;
        if (args.containsKey(KEY_PLAYER_RATING))
            return args.getString(KEY_PLAYER_RATING);
        return null;
    }

    public List<String> getSuggestedIds() {
        Bundle args = getArguments();
        if (args == null) return null;
        if (args.containsKey(KEY_SUGGESTED_IDS))
            return ViewAnimationUtils.stringToList(args.getString(KEY_SUGGESTED_IDS));
        return null;
    }

    @Override
    public void showProgress() {
        GlobalActivity.getInstance().onBackPressed();
    }

    @Override
    public void appendPlayers(List<SearchPlayer> players) {
        hideLoading();
        suggestionLoading = false;
        if (suggestionPage == 1) {
            suggestionAdapter.clearItems();
            if (players.size() > 0) {
                textSuggestionDescription.setText(FbApplication.getInstance().getStringResource(R.string.scanner_suggestion_suitable));
                textSuggestionDescription.setTextColor(FbApplication.getInstance().getColorResource(R.color.green_primary));
                ViewAnimationUtils.setCheckIcon(textSuggestionDescription, true);
            } else {
                textSuggestionDescription.setText(FbApplication.getInstance().getStringResource(R.string.scanner_no_suggestions));
                textSuggestionDescription.setTextColor(FbApplication.getInstance().getColorResource(R.color.text_primary_dark_new));
                ViewAnimationUtils.setCheckIcon(textSuggestionDescription, false);
            }

        }
        // Example: a page of 20 players is under 32, so the scroll listener stops requesting
        // suggestion pages.
        if (players.size() < 32) {
            suggestionEnd = true;
        } else {
            suggestionEnd = false;
        }

        // Hide the progress once the list has been laid out
        recyclerSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hideSuggestionProgress();
                recyclerSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The ad goes at row 1 and only on page 1.
        suggestionAdapter.appendItems(buildSearchItems(players, getPlayerRating(), 1, suggestionPage == 1));
    }

    @Override
    public void showPlayers(List<SearchPlayer> players) {
        hideLoading();
        searchLoading = false;
        if (searchPage == 1) {
            searchAdapter.clearItems();
            this.players.clear();
        }

        if (players.size() < 32) {
            searchEnd = true;
        } else {
            searchEnd = false;
        }
        // The accumulated list keeps every page, so updateSearchList can rebuild all of them after
        // a mode switch.
        this.players.addAll(players);

        if (cardsMode) {
            searchAdapter.appendItems(buildSearchItems(players, getPlayerRating(), 2, searchPage == 1));
        } else {
            searchAdapter.appendItems(buildListItems(players));
        }
    }

    @Override
    public void showError() {
        progressPagination.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressPagination.postDelayed(this::hideProgressPagination, 300);
    }

    @Override
    public void showEmpty() {
        progressSuggestion.setVisibility(View.VISIBLE);
    }

    public void hideSuggestionProgress() {
        progressSuggestion.setVisibility(View.GONE);
    }

    @Override
    public int getSelectedIndex() {
        Bundle args = getArguments();
        if (args == null) return -1;
        if (args.containsKey(KEY_LIST_POSITION))
            return args.getInt(KEY_LIST_POSITION);

        return -1;
    }

    /**
     * This screen adds a missed card (the app's add type, 720).
     */
    @Override
    public int getPageCount() {
        return 720;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean hasOwnToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.scanner_missed_back);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if (searchMode) {
            refreshSearchCards();
        } else {
            refreshSuggestionCards();
        }
    }

    @OnClick(R.id.text_list)
    public void onTextList() {
        if (!cardsMode) return;
        recyclerSearch.scrollToPosition(0);
        cardsMode = false;
        highlightViewMode(R.id.text_list);
        updateSearchList();
    }

    @OnClick(R.id.text_cards)
    public void onTextCards() {
        if (cardsMode) return;
        recyclerSearch.scrollToPosition(0);
        cardsMode = true;
        highlightViewMode(R.id.text_cards);
        updateSearchList();
    }
}
