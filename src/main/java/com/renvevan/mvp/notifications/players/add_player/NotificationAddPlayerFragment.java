/*
 * Screen for finding players and adding them, switching between a recently-viewed panel and a
 * paged search-results list. Each edit to the search box goes to SearchPlayersPresenter and shows
 * the results list, and the clear icon brings back the recently-viewed panel. The presenter
 * answers through onItemsAdded, which appends a page; onItemsRemoved, which replaces the results
 * and resets paging; and onItemsChanged, which fills the recently-viewed list. A scroll listener
 * asks for the next page, guarded by the loadingMore and lastPageReached flags. Adapters are built
 * in onCreate and must exist before onCreateView attaches them and registers the view with the
 * presenter.
 */
package com.renvevan.mvp.notifications.players.add_player;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import app.core.AddPlayerClickListener;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BasePresenter;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.NotificationAddPlayerView;
import app.core.SearchPlayersPresenter;
import app.core.TrackCommonEvent;

public class NotificationAddPlayerFragment extends BaseFragment implements NotificationAddPlayerView {
    @Bind(R.id.edit_search)
    EditText editSearch;
    /**
     * Holds the search results; pages are appended to it, and it is replaced whole when
     * onItemsRemoved arrives.
     */
    private ItemListAdapter playersAdapter;
    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;

    @Bind(R.id.recycler_recently_viewed)
    RecyclerView recyclerRecentlyViewed;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    private LinearLayoutManager playersLayoutManager;
    /**
     * One presenter per fragment, shared by the search box, the scroll listener and both adapters'
     * click listeners.
     */
    private SearchPlayersPresenter presenter = new SearchPlayersPresenter();
    private ItemListAdapter recentlyViewedAdapter;
    @Bind(R.id.layout_recently_viewed)
    ViewGroup layoutRecentlyViewed;

    /**
     * True from the moment a page is requested until onItemsAdded or onItemsRemoved arrives, so
     * repeated scroll events cannot request the same page twice.
     */
    private boolean loadingMore = false;
    /**
     * Set once a page comes back shorter than 32 items; cleared only when onItemsRemoved replaces
     * the list.
     */
    private boolean lastPageReached = false;

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // A null sequence is treated as empty text, which hides the clear icon.
            String text = charSequence == null ? "" : charSequence.toString();
            imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            // Every change searches, including clearing to empty text, and each change switches
            // the screen back to the results list.
            presenter.search(text);
            layoutRecentlyViewed.setVisibility(View.GONE);
            recyclerPlayers.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public BasePresenter getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        // setText("") fires the text watcher, which hides the recently-viewed panel and shows the
        // results; the next two lines must run after it to reverse that.
        editSearch.setText("");
        layoutRecentlyViewed.setVisibility(View.VISIBLE);
        recyclerPlayers.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each adapter gets its own AddPlayerClickListener, and both wrap the same presenter.
        playersAdapter = new ItemListAdapter(new AddPlayerClickListener(presenter));
        recentlyViewedAdapter = new ItemListAdapter(new AddPlayerClickListener(presenter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_add_player, container, false);
        // Binding must happen before any view field is used below.
        ButterKnife.bind(this, view);
        textTitle.setText(FbApplication.getInstance().getStringResource(R.string.notifications_players_add_title));
        setupSearchInput();
        setupPlayerLists();
        // The view is attached before openSearch is called, and only after both lists and the
        // search box are set up.
        presenter.attachView(this);
        presenter.openSearch();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed while recyclerPlayers is still bound; it reads
        // playersLayoutManager and calls the presenter.
        recyclerPlayers.removeOnScrollListener(scrollListener20);
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onCleared() {
        // Clearing the screen navigates up, exactly as the back icon does.
        onBack();
    }

    @Override
    public void onItemsAdded(List<Countable> list) {
        loadingMore = false;
        // A short page ends paging: 31 items sets the flag, while a full page of 32 leaves more
        // loading possible.
        if (list.size() < 32) lastPageReached = true;
        playersAdapter.appendItems(list);
    }

    @Override
    public void onItemsRemoved(List<Countable> list) {
        loadingMore = false;
        // The result set is new, so both paging flags are reset and later scrolling can request
        // pages for it.
        lastPageReached = false;
        playersAdapter.setItems(list);
    }

    @Override
    public void onItemsChanged(List<Countable> list) {
        recentlyViewedAdapter.setItems(list);
    }

    private void setupPlayerLists() {
        // Kept in a field because the scroll listener reads its counts and positions.
        playersLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        recyclerPlayers.setLayoutManager(playersLayoutManager);
        recyclerPlayers.setAdapter(playersAdapter);
        recyclerPlayers.addOnScrollListener(scrollListener20);

        recyclerRecentlyViewed.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        recyclerRecentlyViewed.setAdapter(recentlyViewedAdapter);
    }

    private void setupSearchInput() {
        editSearch.addTextChangedListener(searchTextWatcher);
        editSearch.setFocusableInTouchMode(true);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocused) {
                if (isFocused) {
                    // Gaining focus swaps in the selected background and registers a tracking
                    // event; losing focus restores the unselected background.
                    layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_selected_dark));
                    AppServices.register(new TrackCommonEvent("Evolutions_search"));
                } else {
                    layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_not_selected_dark));
                }
            }
        });
    }

    // Requests the next page of 32 results once the list is scrolled to its end.
    private final RecyclerView.OnScrollListener scrollListener20 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loadingMore && !lastPageReached) {
                // By what the code reads, firstVisibleItem holds the number of attached children,
                // visibleItemCount holds the adapter's total item count, and totalItemCount holds
                // the first visible position.
                int firstVisibleItem = playersLayoutManager.getChildCount();
                int visibleItemCount = playersLayoutManager.getItemCount();
                int totalItemCount = playersLayoutManager.findFirstVisibleItemPosition();
                // Loads when the attached children reach the end of the list, the list is
                // non-empty and at least 32 items are loaded. Example: 32 items, first visible at
                // 25 and 7 attached gives 7 + 25 = 32 >= 32, so a page is requested; at first
                // visible 20 it is not.
                if (firstVisibleItem + totalItemCount >= visibleItemCount
                        && totalItemCount >= 0 && visibleItemCount >= 32) {
                    // The flag is set before the request so that scroll events during loading are
                    // ignored.
                    loadingMore = true;
                    presenter.loadNextPage();
                }
            }
        }
    };
}
