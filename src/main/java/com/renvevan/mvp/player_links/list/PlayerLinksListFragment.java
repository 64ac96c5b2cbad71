/*
 * Shows one kind of player link (perfect, strong or weak, chosen by the type argument) as a
 * three-column grid that is filled page by page. newInstance stores the ids and the type in
 * arguments that the getters read back. onCreateView binds the views, attaches the presenter and
 * requests page 1, and the scroll listener requests the next page once the end of the list is
 * visible. Each page arrives in showLinks, which appends it, clears the loading flag and decides
 * whether more pages can follow. The adapter is built once in onCreate, while the presenter is
 * attached and detached with each view.
 */
package com.renvevan.mvp.player_links.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.HeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.DataStore;
import app.core.PlayerInformationData;
import core.PlayerLinksPresenter;
import core.PlayerLinksView;
import core.PlayerListItem;
import app.core.PremiumUtils;
import app.core.AdListItem;
import app.core.Countable;

public class PlayerLinksListFragment extends BaseFragment implements PlayerLinksView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.text_description)
    TextView textDescription;

    private ItemListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Number of grid columns: ads and headers take all of them through the span lookup, and other
     * items take one.
     */
    private static int spanCount = 3;
    private boolean resumed = false;
    /**
     * Page number last requested; it is reset to 1 with each new view and advanced only by the
     * scroll listener.
     */
    private int page = 1;
    /**
     * Set once a page comes back with fewer than 12 items; it stops further paging until the view
     * is recreated.
     */
    private boolean endReached = false;
    /**
     * True from a scroll-triggered request until showLinks runs; it keeps repeated scroll events
     * from asking for the same page again.
     */
    private boolean loading = false;

    @Getter private PlayerLinksPresenter tracker = new PlayerLinksPresenter();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && !endReached) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.getChildCount();

                // Fires when the last adapter item is on screen. For example, first visible 9 plus
                // 6 visible children reaches a total of 15. findFirstVisibleItemPosition gives -1
                // when nothing is laid out, which the second test excludes.
                if ((firstVisibleItem + visibleItemCount >= totalItemCount) && firstVisibleItem >= 0) {
                    // A list shorter than one page gets no next-page request. With 15 items and
                    // the non-premium page size of 15, the fragment asks for page 2.
                    if (totalItemCount >= getPageSize()) {
                        // loading is set before the request, so further scroll events while it is
                        // pending do nothing.
                        page++;
                        loading = true;
                        loadPage(page);
                    }
                }
            }
        }
    };

    /**
     * The keys written here must match the ones the getters read. Any id may be null and reaches
     * the presenter as null, and type should be one of the three codes handled by getLinkType.
     */
    public static PlayerLinksListFragment newInstance(int type, String playerId, String clubId, String leagueId, String nationId, String year) {
        Bundle args = new Bundle();
        args.putInt("PlayerLinksListFragment.type.key", type);
        args.putString("PlayerLinksListFragment.KEY.PLAYER.ID", playerId);
        args.putString("PlayerLinksListFragment.KEY.CLUB.ID", clubId);
        args.putString("PlayerLinksListFragment.KEY.LEAGUE.ID", leagueId);
        args.putString("PlayerLinksListFragment.KEY.NATION.ID", nationId);
        args.putString("PlayerLinksListFragment.KEY.YEAR", year);

        PlayerLinksListFragment fragment = new PlayerLinksListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    // 168: perfect links, 685: strong links, 521: weak links
    @Override
    public int getFragmentType() {
        // Without arguments or the type key, the fragment behaves as the perfect-links list.
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.type.key")) {
            return getArguments().getInt("PlayerLinksListFragment.type.key");
        }
        return 168;
    }

    private String getPlayerId() {
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.KEY.PLAYER.ID")) {
            return getArguments().getString("PlayerLinksListFragment.KEY.PLAYER.ID");
        }
        return null;
    }

    @Override
    public String getNationId() {
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.KEY.NATION.ID")) {
            return getArguments().getString("PlayerLinksListFragment.KEY.NATION.ID");
        }
        return null;
    }

    private String getLeagueId() {
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.KEY.LEAGUE.ID")) {
            return getArguments().getString("PlayerLinksListFragment.KEY.LEAGUE.ID");
        }
        return null;
    }

    private String getClubId() {
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.KEY.CLUB.ID")) {
            return getArguments().getString("PlayerLinksListFragment.KEY.CLUB.ID");
        }
        return null;
    }

    private String getYear() {
        if (getArguments() != null && getArguments().containsKey("PlayerLinksListFragment.KEY.YEAR")) {
            return getArguments().getString("PlayerLinksListFragment.KEY.YEAR");
        }
        return null;
    }


    /**
     * Premium users get 12 items per page and others 15. The value is used only to decide whether
     * scrolling may request another page.
     */
    private int getPageSize() {
        if (PremiumUtils.isPremium()) {
            return 12;
        } else {
            return 15;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping a player passes its computed id and year to the application's data store; clicks
        // on any other item type are ignored.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof PlayerInformationData) {
                    DataStore notificationActions = FbApplication.getInstance().getDataStore();
                    PlayerInformationData playerInfo = (PlayerInformationData) item;
                    notificationActions.onSearchChanged(playerInfo.getComputedId(), playerInfo.getYear());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_player_links_list, container, false);
        // Binding must happen before setDescriptionText and setupRecycler, which both use the
        // bound views.
        ButterKnife.bind(this, view);
        setDescriptionText();
        setupRecycler();
        // Attached before the first load request and detached in onDestroyView, so the presenter
        // is paired with this view's lifetime.
        tracker.attachView(this);
        // The adapter outlives the view, so a recreated view starts again from an empty page 1.
        page = 1;
        endReached = false;
        adapter.clearItems();
        loadPage(page);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.detachView();
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // The layoutManager field is replaced for every new view, and the scroll listener always
        // reads the current one.
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isFullSpanItem(position)) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
    }

    private void loadPage(int page) {
        // Sends the ids, page number, link-type word and year to the presenter; loaded entries
        // come back through showLinks.
        tracker.load(getPlayerId(), getNationId(), getLeagueId(), getClubId(), page, getLinkType(), getYear());
    }

    private boolean isFullSpanItem(int position) {
        // Positions past the adapter's end count as normal one-cell items instead of reaching
        // getItem.
        if (adapter.getItemCount() <= position) {
            return false;
        }
        return adapter.getItem(position) instanceof AdListItem || adapter.getItem(position) instanceof HeaderItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public boolean isScreenResumed() {
        return resumed;
    }

    @Override
    public void showLinks(List<Countable> items) {
        // Clearing loading here re-enables the scroll listener for the next page.
        loading = false;
        // A page with fewer than 12 entries is taken as the last one. For example, 7 entries sets
        // endReached and paging stops.
        if (items.size() < 12) {
            endReached = true;
        }
        adapter.appendEntries(items);

        // Only a first page with no player entries shows the empty message, even if it carries ads
        // or headers; any other page shows the description instead.
        if (page == 1 && countPlayers(items) == 0) {
            setNoDataText();
            textNoData.setVisibility(View.VISIBLE);
            textDescription.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.GONE);
            textDescription.setVisibility(View.VISIBLE);
        }
    }

    private String getLinkType() {
        // Maps the type code to the link-type word sent to the presenter; unknown codes fall back
        // to perfect.
        switch (getFragmentType()) {
            case 168:
                return "perfect";
            case 685:
                return "strong";
            case 521:
                return "weak";
            default:
                return "perfect";
        }
    }

    private int countPlayers(List<Countable> items) {
        // Counts only player entries, so ads and headers don't make a page look non-empty; null
        // counts as zero.
        if (items == null) {
            return 0;
        }
        int result = 0;
        for (Countable item : items) {
            if (item instanceof PlayerListItem) {
                result++;
            }
        }
        return result;
    }

    public void refresh() {
        // Before onCreate there is no adapter and nothing to update.
        if (adapter == null) {
            return;
        }
        // Posting defers the update to the recycler's message queue, so change notifications don't
        // run in the middle of a layout or scroll pass.
        recyclerView.post(this::markLinksChanged);
    }

    private void markLinksChanged() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Re-enables each ad item in the list and redraws its position; other items are left
            // alone.
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void setNoDataText() {
        // Unknown type codes leave the no-data text as it was set in the layout, and
        // setDescriptionText does the same for the description.
        switch (getFragmentType()) {
            case 168:
                textNoData.setText(FbApplication.getDataController().getString(R.string.links_no_perfect_found));
                break;
            case 685:
                textNoData.setText(FbApplication.getDataController().getString(R.string.links_no_strong_found));
                break;
            case 521:
                textNoData.setText(FbApplication.getDataController().getString(R.string.links_no_weak_found));
                break;
        }
    }

    private void setDescriptionText() {
        switch (getFragmentType()) {
            case 168:
                textDescription.setText(FbApplication.getDataController().getString(R.string.links_description_perfect));
                break;
            case 685:
                textDescription.setText(FbApplication.getDataController().getString(R.string.links_description_strong));
                break;
            case 521:
                textDescription.setText(FbApplication.getDataController().getString(R.string.links_description_weak));
                break;
        }
    }
}
