/*
 * Shows a side-by-side comparison of up to seven player cards, with tabs that choose which section
 * of stats each card shows. Two adapters are kept index-aligned: mainAdapter holds full
 * ComparePlayerItem and CompareEmptyItem cards, and topAdapter holds a compact CompareTopItem for
 * each of them, shown in a sticky strip while scrolled. The presenter loads data and calls back
 * through the CompareView methods to set, add, remove or enrich players; each change re-runs
 * width, save-button, tab and rating-label updates. After a list change, updateViews defers
 * prepareStats to the next layout pass, which gathers the best value of every stat across the
 * cards into one shared PlayerInformationData that the cards use for comparison. Lifecycle order
 * matters: onCreate builds the adapters with one empty slot, onCreateView binds views and sets up
 * the recyclers, and onViewCreated attaches and initializes the presenter.
 */
package com.renvevan.mvp.compare;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.compare.empty.CompareEmptyViewHolder;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ChemStyle;
import app.core.ComparePlayerItem;
import app.core.ComparePresenter;
import app.core.CompareEmptyItem;
import app.core.CompareItemFactory;
import app.core.CompareTopItem;
import app.core.CompareView;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.LookupTable;
import app.core.PathStat;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.PremiumUtils;
import app.core.PriceHistoryEntry;
import app.core.ResourceLoader2;
import app.core.ScreenEvent;
import app.core.SquadSlot;
import app.core.ViewUtils3;

public class CompareFragment extends BaseFragment implements CompareView {


    /**
     * Bundle keys written by newInstance and read back by getScreenType, getDataToLoad, getTitle
     * and getDefaultYear.
     */
    public static String screenTypeKey = "key.compare.screen.type";
    public static String dataToLoadKey = "key.compare.data.to.load";
    public static String titleKey = "key.compare.title";
    public static String defaultYearKey = "key.compare.default.year";

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_title)
    TextView textScreenTitle;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.layout_tabs)
    ViewGroup layoutTabs;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.scrollview_main)
    NestedScrollView scrollView;
    @Bind(R.id.recycler_top)
    RecyclerView recyclerTop;
    @Bind(R.id.layout_top)
    ViewGroup layoutTop;
    @Bind(R.id.text_tab_rpp)
    TextView textTabRpp;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.text_save)
    TextView textSave;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Bind(R.id.scroll_players)
    HorizontalScrollView scrollTabs;

    /**
     * Both adapters must stay the same length and in the same order, because drag, insert and
     * remove handlers change them at the same index; topAdapter holds the compact twin of each
     * mainAdapter item.
     */
    private ItemListAdapter mainAdapter;
    private ItemListAdapter topAdapter;

    /**
     * Set only by markInitialized and passed into each new CompareEmptyItem.
     */
    private boolean initialized = false;
    /**
     * isCompactLayout is true only at 363; setupRecyclers switches to 55 during onCreateView.
     * Scroll syncing and the sticky top strip work only at 55.
     */
    private int layoutMode = 363;
    /**
     * Loaded from preferences in onCreate; 649 turns on extended stats and 69 dark mode on each
     * player card, and 264 turns on neither.
     */
    private int displayMode = 264;
    /**
     * Holds the code of the highlighted tab, or -1 when none is; selectTab and addPlayer read it,
     * and setPlayerExtras and setPlayerPrices use it to decide whether to rebind.
     */
    private int selectedTab = -1;
    /**
     * Passed to each added player and each new empty slot; nothing in this file changes it from
     * true.
     */
    private boolean ratingsEnabled = true;
    private boolean darkMode = false;
    /**
     * Rebuilt by prepareStats; stays null until the first run, so a player added before then is
     * given a null holder.
     */
    private PlayerInformationData statsHolder = null;

    protected ComparePresenter presenter = new ComparePresenter();

    /**
     * Attached to recyclerView only while isCompactLayout is true. It allows vertical drag to
     * reorder and horizontal swipe on every card.
     */
    private ItemTouchHelper mainDragHelper = new ItemTouchHelper(
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder e0, int i) {
                    // The swiped card's current adapter position is read here; only a swiped
                    // player card is reported to the presenter, and this callback does not remove
                    // the card itself.
                    int position = e0.getAdapterPosition();
                    Countable item = mainAdapter.getItem(position);
                    if (item != null && item instanceof ComparePlayerItem) {
                        presenter.onPlayerSwiped(position);
                        presenter.onPlayersChanged(mainAdapter.getItems());
                    }
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder e0) {
                    super.clearView(recyclerView, e0);
                    // Ends the blur that getMovementFlags turned on once the touch interaction is
                    // over.
                    if (e0 instanceof ComparePlayerItemViewHolder) {
                        ((ComparePlayerItemViewHolder) e0).hideBlur();
                    }
                }

                // ItemTouchHelper asks for flags when a card is touched, so the blur starts here.
                // An empty slot can be swiped but not dragged.
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder instanceof ComparePlayerItemViewHolder) {
                        ((ComparePlayerItemViewHolder) viewHolder).showBlur();
                    }
                    if (viewHolder instanceof CompareEmptyViewHolder) return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder e0, RecyclerView.ViewHolder target) {
                    // Refusing a drop onto the empty slot keeps it out of the swap, so it cannot
                    // change places with a player. Both lists are swapped at the same indices; for
                    // example, dragging card 0 over card 1 swaps items 0 and 1 in mainAdapter and
                    // topAdapter, and the two top positions are rebound in place.
                    if (target instanceof CompareEmptyViewHolder) return false;
                    int fromPosition = e0.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    Collections.swap(mainAdapter.getItems(), fromPosition, toPosition);
                    mainAdapter.notifyItemMoved(fromPosition, toPosition);
                    Collections.swap(topAdapter.getItems(), fromPosition, toPosition);
                    topAdapter.notifyItemChanged(fromPosition);
                    topAdapter.notifyItemChanged(toPosition);
                    // The presenter gets the reordered list after every single-step swap, not only
                    // when the drag ends.
                    presenter.onPlayersChanged(mainAdapter.getItems());
                    return true;
                }
            });
    /**
     * Despite its name, updateRecyclerTouchHelpers attaches this helper to the main recyclerView
     * when the layout is not compact. It allows horizontal drag only and has no swipe directions,
     * so onSwiped is never triggered.
     */
    private ItemTouchHelper topDragHelper = new ItemTouchHelper(
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder e0, int i) {
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder e0) {
                    super.clearView(recyclerView, e0);
                    if (e0 instanceof ComparePlayerItemViewHolder) {
                        ((ComparePlayerItemViewHolder) e0).hideBlur();
                    }
                }

                // Blur is shown while a player card is being dragged and removed on any other
                // action state; super runs afterwards.
                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                    if (viewHolder instanceof ComparePlayerItemViewHolder) {
                        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                            ((ComparePlayerItemViewHolder) viewHolder).showBlur();
                        } else {
                            ((ComparePlayerItemViewHolder) viewHolder).hideBlur();
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Returning 0 means an empty slot cannot be picked up at all.
                    if (viewHolder instanceof CompareEmptyViewHolder) return 0;
                    return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder e0, RecyclerView.ViewHolder target) {
                    // Same swap as the main helper, keeping both lists aligned and the presenter
                    // informed.
                    if (target instanceof CompareEmptyViewHolder) return false;
                    int fromPosition = e0.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    Collections.swap(mainAdapter.getItems(), fromPosition, toPosition);
                    mainAdapter.notifyItemMoved(fromPosition, toPosition);
                    Collections.swap(topAdapter.getItems(), fromPosition, toPosition);
                    topAdapter.notifyItemChanged(fromPosition);
                    topAdapter.notifyItemChanged(toPosition);
                    presenter.onPlayersChanged(mainAdapter.getItems());
                    return true;
                }
            });

    /**
     * Keeps the sticky top strip horizontally in step with the main list while layoutMode is 55.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutMode == 55) {
                // Synchronize scrolling between top and main RecyclerView
                int scrollXMain = CompareFragment.this.recyclerView.computeHorizontalScrollOffset();
                int scrollXTop = recyclerTop.computeHorizontalScrollOffset();
                // The top strip is moved by the gap between the two offsets rather than by dx, so
                // any earlier drift is corrected too. Example: main offset 300 and top offset 250
                // scrolls the top strip by 50.
                int dxDiff = scrollXMain - scrollXTop;
                recyclerTop.scrollBy(dxDiff, dy);

            }
        }
    };

    /**
     * True when any player's year is non-null and differs from RenvevanUrls.getVersion(). Players
     * with a null year never count. onSave uses this to pick promptSaveToPhone over
     * showSaveOptions.
     */
    private boolean hasNonCurrentYearPlayer(List<Countable> items) {
        if (items == null) return false;
        for (Countable c : items) {
            if (!(c instanceof ComparePlayerItem)) continue;
            ComparePlayerItem cpi = (ComparePlayerItem) c;
            if (cpi.getSearchPlayer() != null && cpi.getSearchPlayer().getYear() != null && !cpi.getSearchPlayer().getYear().equals(RenvevanUrls.getVersion())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exactly one helper is attached to recyclerView at a time; attachToRecyclerView(null)
     * detaches the other. Nested scrolling is on only for the compact layout.
     */
    private void updateRecyclerTouchHelpers() {
        if (isCompactLayout()) {
            mainDragHelper.attachToRecyclerView(recyclerView);
            topDragHelper.attachToRecyclerView(null);
            recyclerView.setNestedScrollingEnabled(true);
        } else {
            mainDragHelper.attachToRecyclerView(null);
            topDragHelper.attachToRecyclerView(recyclerView);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private void updateTitleVisibility() {
        // For screen type 876 the title and back button end up INVISIBLE, since the later call on
        // textScreenTitle wins, so they keep their space.
        if (getScreenType() == 876) {
            textScreenTitle.setVisibility(View.GONE);
            imageBack.setVisibility(View.INVISIBLE);
            textScreenTitle.setVisibility(View.INVISIBLE);
        } else {
            imageBack.setVisibility(View.VISIBLE);
            textScreenTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the compact list for topAdapter: each player becomes a CompareTopItem with its player
     * and each empty slot a CompareTopItem with null. Any other item type is skipped, so the
     * result lines up with the input only when the list holds just these two types.
     */
    private ArrayList<Countable> toCompactItems(List<Countable> targetList) {
        ArrayList<Countable> newList = new ArrayList<>();
        for (Countable item : targetList) {
            if (item instanceof ComparePlayerItem) {
                newList.add(new CompareTopItem(((ComparePlayerItem) item).getPlayer()));
            } else if (item instanceof CompareEmptyItem) {
                newList.add(new CompareTopItem(null));
            }
        }
        return newList;
    }

    // Convert an item to its compact version
    private Countable toCompactItem(Countable item) {
        if (item instanceof ComparePlayerItem) {
            return new CompareTopItem(((ComparePlayerItem) item).getPlayer());
        } else if (item instanceof CompareEmptyItem) {
            return new CompareTopItem(null);
        }
        return null;
    }


    /**
     * Returns the highest non-null value of one attribute across the player cards, or null when
     * there are no players or every value is null. Cards without a player are ignored. Example:
     * values 80, null and 85 give 85.
     */
    private Integer findMaxAttribute(String attributeKey, List<Countable> items) {
        if (items == null) return null;
        Integer maxValue = null;
        for (Countable item : items) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem comparePlayerItem = (ComparePlayerItem) item;
                if (comparePlayerItem.getPlayer() != null) {
                    Integer value = ViewUtils3.getAttributeValue(attributeKey, comparePlayerItem.getPlayer());
                    if (maxValue == null || (value != null && value > maxValue)) maxValue = value;
                }
            }
        }
        return maxValue;
    }

    /**
     * Same walk as findMaxAttribute but reads a group rating through getGroupRating.
     */
    private Integer findMaxRating(String groupKey, List<Countable> items) {
        if (items == null) return null;
        Integer maxValue = null;
        for (Countable item : items) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem comparePlayerItem = (ComparePlayerItem) item;
                if (comparePlayerItem.getPlayer() != null) {
                    Integer value = ViewUtils3.getGroupRating(groupKey, comparePlayerItem.getPlayer());
                    if (maxValue == null || (value != null && value > maxValue)) maxValue = value;
                }
            }
        }
        return maxValue;
    }


    /**
     * Returns 0 before onCreate has created mainAdapter.
     */
    private int countPlayerItems() {
        int count = 0;
        if (mainAdapter == null) return 0;
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                count++;
            }
        }
        return count;
    }

    /**
     * The first player card that has a player decides the result: 436 for a goalkeeper, 910
     * otherwise, and 262 when no card has a player. Other code compares the result with 436 to
     * switch into goalkeeper mode, so the first player sets the mode for all.
     */
    private int getCardHeight() {
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem cpi = (ComparePlayerItem) item;
                if (cpi.getPlayer() != null) {
                    if (cpi.getPlayer().isGoalkeeper()) {
                        return 436;
                    } else {
                        return 910;
                    }
                }
            }
        }
        return 262;
    }

    /**
     * Returns early while views are not bound. The ad container's children are removed as well as
     * hidden.
     */
    private void hideAds() {
        if (layoutAds == null) return;
        layoutAds.setVisibility(View.GONE);
        if (layoutMiddelAdAddaptr != null) {
            layoutMiddelAdAddaptr.removeAllViews();
        }
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    /**
     * The listener removes itself on its first call, so the progress bar is hidden 500 ms after
     * the next layout pass and only once per call of this method.
     */
    private void hideProgressAfterLayout() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                recyclerView.postDelayed(() -> hideProgress(), 500);
            }

            private void hideProgress() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The adapter is set before setLayoutMode because that method rebinds mainAdapter;
     * setLayoutMode(55) replaces the layout manager with a horizontal one and attaches the touch
     * helpers again for the new mode.
     */
    private void setupRecyclers() {
        recyclerView.setItemViewCacheSize(7);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(mainAdapter);
        updateRecyclerTouchHelpers();
        setLayoutMode(55);
        recyclerTop.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTop.setAdapter(topAdapter);
        recyclerTop.setItemViewCacheSize(7);
        // In layout 55 the top strip appears once the content is scrolled 10 px or more and hides
        // near the top; topAdapter is rebound only on the change from GONE to VISIBLE. In any
        // other layout the strip stays hidden.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (layoutMode == 55) {
                    if (scrollY < 10) {
                        layoutTop.setVisibility(View.GONE);
                    } else {
                        if (layoutTop.getVisibility() == View.GONE) {
                            topAdapter.notifyDataSetChanged();
                            layoutTop.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    layoutTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True when any item in mainAdapter is an empty slot; removePlayer uses it to avoid adding a
     * second one.
     */
    private boolean hasEmptyPlayerSlot() {
        for (Countable c : mainAdapter.getItems()) {
            if (c instanceof CompareEmptyItem) return true;
        }
        return false;
    }


    private void scrollToStart() {
        // Resets only the vertical position; the horizontal offset is kept.
        scrollView.scrollTo(scrollView.getScrollX(), 0);
    }

    private void scrollTabIntoView(View tabView) {
        // The rectangle is in the tab's own coordinates and covers its full size; immediate=true
        // makes the scroll jump rather than animate.
        scrollTabs.requestChildRectangleOnScreen(tabView, new Rect(0, 0, tabView.getWidth(), tabView.getHeight()), true);
    }

    /**
     * The year is stored only when non-null, so getDefaultYear returns null for a fragment created
     * without one.
     */
    public static CompareFragment newInstance(int screenType, String dataToLoad, String title, String defaultYear) {
        CompareFragment fragment = new CompareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(screenTypeKey, screenType);
        bundle.putString(dataToLoadKey, dataToLoad);
        bundle.putString(titleKey, title);
        if (defaultYear != null) bundle.putString(defaultYearKey, defaultYear);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Does nothing while there are no player cards. Every tab label is first reset to unselected
     * and secondary color, then the one matching the code is highlighted; an unknown code such as
     * -1 leaves all tabs unselected and nothing to scroll to. The tab is pushed to every player
     * card before one full rebind.
     */
    private void selectTab(int tab) {
        if (countPlayerItems() == 0) return;
        selectedTab = tab;
        int[] tabResIds = {R.id.text_tab_full_stats, R.id.text_tab_rpp, R.id.text_tab_pgp, R.id.text_tab_info, R.id.text_tab_price, R.id.text_tab_playstyles};
        for (int tabResId : tabResIds) {
            ((TextView) layoutMain.findViewById(tabResId)).setSelected(false);
            ((TextView) layoutMain.findViewById(tabResId)).setTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark_new));

        }
        TextView tabToScroll = null;

        switch (tab) {
            case 118:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_full_stats)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_full_stats)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_full_stats)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
            case 501:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_price)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_price)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_price)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
            case 590:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_rpp)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_rpp)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_rpp)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
            case 764:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_pgp)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_pgp)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_pgp)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
            case 693:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_playstyles)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_playstyles)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_playstyles)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
            case 617:
                tabToScroll = (((TextView) layoutMain.findViewById(R.id.text_tab_info)));
                ((TextView) layoutMain.findViewById(R.id.text_tab_info)).setSelected(true);
                ((TextView) layoutMain.findViewById(R.id.text_tab_info)).setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                break;
        }
        // Each player card is told the tab so it binds that section on the notifyDataSetChanged
        // below.
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ((ComparePlayerItem) item).setSelectedTab(tab);
            }
        }
        mainAdapter.notifyDataSetChanged();
        scrollContentToStart();
        scheduleTabScroll(tabToScroll);
    }

    /**
     * Posted so the scroll runs after pending layout; skipped in the compact layout.
     */
    private void scrollContentToStart() {
        if (!isCompactLayout()) {
            recyclerView.post(() -> scrollToStart());
        }
    }

    /**
     * Posted so the tab's width and height are set by layout before they are read.
     */
    private void scheduleTabScroll(View tabView) {
        if (tabView == null) return;
        scrollTabs.post(() -> scrollTabIntoView(tabView));
    }

    /**
     * Only marks the items; the caller must notify the adapter.
     */
    private void enableExpandedStats() {
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ((ComparePlayerItem) item).setExpanded(true);
            }
        }
    }

    private void updateItemWidths() {
        if (mainAdapter != null) {
            // Width rule counts the empty slot too: no items gives 0, up to 3 items 40% of screen
            // width, more 30%. Example: on a 1080 px screen, 3 items give 432 and 4 items give
            // 324. Empty slots get 28%, which is 302 there; only cards whose width changed are
            // rebound.
            int playerWidth = mainAdapter.getItemCount() == 0 ? 0 : (mainAdapter.getItemCount() <= 3) ? Math.round(ViewUtils3.getScreenWidth() * .4f) : Math.round(ViewUtils3.getScreenWidth() * .3f);
            for (int i = 0; i < mainAdapter.getItemCount(); i++) {
                if (mainAdapter.getItem(i) instanceof ComparePlayerItem) {
                    if (((ComparePlayerItem) mainAdapter.getItem(i)).getWidth() != playerWidth) {
                        ((ComparePlayerItem) mainAdapter.getItem(i)).setWidth(playerWidth);
                        mainAdapter.notifyItemChanged(i);
                    }
                } else if (mainAdapter.getItem(i) instanceof CompareEmptyItem) {
                    int emptyItemWidth = Math.round(ViewUtils3.getScreenWidth() * .28f);
                    if (((CompareEmptyItem) mainAdapter.getItem(i)).getWidth() != emptyItemWidth) {
                        ((CompareEmptyItem) mainAdapter.getItem(i)).setWidth(emptyItemWidth);
                        mainAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds statsHolder with the best value of each stat across the current player cards.
     * applyPlayerRatings runs first so styled stats are updated before the maxima pass. Stats are
     * gathered per group into a LookupTable that pairs per-attribute maxima with the group's best
     * rating.
     */
    private void prepareStats() {
        // Goalkeeper mode follows the first player card, as getCardHeight decides.
        boolean isGkMode = getCardHeight() == 436;

        applyPlayerRatings(mainAdapter.getItems());

        statsHolder = new PlayerInformationData();
        if (isGkMode) {
            statsHolder.setPlayerPosition("GK");
        }
        HashMap<String, LookupTable> statsMap = new HashMap<>();
        HashMap<String, Integer> paceMap = new HashMap<>();
        // Acceleration and sprint speed sit in the pace group only for outfield mode; goalkeeper
        // mode moves them into the defending group below.
        if (!isGkMode) {
            // Keys are lowercased with Locale.ENGLISH so the result does not depend on the
            // device's locale.
            paceMap.put("Acceleration".toLowerCase(Locale.ENGLISH), findMaxAttribute("Acceleration".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
            paceMap.put("Sprintspeed".toLowerCase(Locale.ENGLISH), findMaxAttribute("Sprintspeed".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        }
        LookupTable paceTable = new LookupTable(paceMap, findMaxRating("Player_Pace".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Pace".toLowerCase(Locale.ENGLISH), paceTable);

        HashMap<String, Integer> shootingMap = new HashMap<>();
        shootingMap.put("Positioning".toLowerCase(Locale.ENGLISH), findMaxAttribute("Positioning".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        shootingMap.put("Finishing".toLowerCase(Locale.ENGLISH), findMaxAttribute("Finishing".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        shootingMap.put("Shotpower".toLowerCase(Locale.ENGLISH), findMaxAttribute("Shotpower".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        shootingMap.put("Longshotsaccuracy".toLowerCase(Locale.ENGLISH), findMaxAttribute("Longshotsaccuracy".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        shootingMap.put("Volleys".toLowerCase(Locale.ENGLISH), findMaxAttribute("Volleys".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        shootingMap.put("Penalties".toLowerCase(Locale.ENGLISH), findMaxAttribute("Penalties".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        LookupTable shootingTable = new LookupTable(shootingMap, findMaxRating("Player_Shooting".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Shooting".toLowerCase(Locale.ENGLISH), shootingTable);


        HashMap<String, Integer> passingMap = new HashMap<>();
        passingMap.put("Vision".toLowerCase(Locale.ENGLISH), findMaxAttribute("Vision".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        passingMap.put("Crossing".toLowerCase(Locale.ENGLISH), findMaxAttribute("Crossing".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        passingMap.put("Freekickaccuracy".toLowerCase(Locale.ENGLISH), findMaxAttribute("Freekickaccuracy".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        passingMap.put("Shortpassing".toLowerCase(Locale.ENGLISH), findMaxAttribute("Shortpassing".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        passingMap.put("Longpassing".toLowerCase(Locale.ENGLISH), findMaxAttribute("Longpassing".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        passingMap.put("Curve".toLowerCase(Locale.ENGLISH), findMaxAttribute("Curve".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        LookupTable passingTable = new LookupTable(passingMap, findMaxRating("Player_Passing".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Passing".toLowerCase(Locale.ENGLISH), passingTable);


        HashMap<String, Integer> dribblingMap = new HashMap<>();
        dribblingMap.put("Agility".toLowerCase(Locale.ENGLISH), findMaxAttribute("Agility".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        dribblingMap.put("Balance".toLowerCase(Locale.ENGLISH), findMaxAttribute("Balance".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        dribblingMap.put("Reactions".toLowerCase(Locale.ENGLISH), findMaxAttribute("Reactions".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        dribblingMap.put("Ballcontrol".toLowerCase(Locale.ENGLISH), findMaxAttribute("Ballcontrol".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        dribblingMap.put("Dribbling".toLowerCase(Locale.ENGLISH), findMaxAttribute("Dribbling".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        dribblingMap.put("Composure".toLowerCase(Locale.ENGLISH), findMaxAttribute("Composure".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        LookupTable dribblingTable = new LookupTable(dribblingMap, findMaxRating("Player_Dribbling".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Dribbling".toLowerCase(Locale.ENGLISH), dribblingTable);


        HashMap<String, Integer> defendingMap = new HashMap<>();
        defendingMap.put("Interceptions".toLowerCase(Locale.ENGLISH), findMaxAttribute("Interceptions".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        defendingMap.put("Headingaccuracy".toLowerCase(Locale.ENGLISH), findMaxAttribute("Headingaccuracy".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        defendingMap.put("Marking".toLowerCase(Locale.ENGLISH), findMaxAttribute("Marking".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        defendingMap.put("Standingtackle".toLowerCase(Locale.ENGLISH), findMaxAttribute("Standingtackle".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        defendingMap.put("Slidingtackle".toLowerCase(Locale.ENGLISH), findMaxAttribute("Slidingtackle".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        if (isGkMode) {
            defendingMap.put("Acceleration".toLowerCase(Locale.ENGLISH), findMaxAttribute("Acceleration".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
            defendingMap.put("Sprintspeed".toLowerCase(Locale.ENGLISH), findMaxAttribute("Sprintspeed".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        }
        LookupTable defendingTable = new LookupTable(defendingMap, findMaxRating("Player_Defending".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Defending".toLowerCase(Locale.ENGLISH), defendingTable);


        HashMap<String, Integer> headingMap = new HashMap<>();
        headingMap.put("Jumping".toLowerCase(Locale.ENGLISH), findMaxAttribute("Jumping".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        headingMap.put("Stamina".toLowerCase(Locale.ENGLISH), findMaxAttribute("Stamina".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        headingMap.put("Strength".toLowerCase(Locale.ENGLISH), findMaxAttribute("Strength".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        headingMap.put("Aggression".toLowerCase(Locale.ENGLISH), findMaxAttribute("Aggression".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        LookupTable headingTable = new LookupTable(headingMap, findMaxRating("Player_Heading".toLowerCase(Locale.ENGLISH), mainAdapter.getItems()));
        statsMap.put("Player_Heading".toLowerCase(Locale.ENGLISH), headingTable);

        statsHolder.setGroupedStats(statsMap);

        // Stays null until the first player; that player's map is then used as the accumulator
        // that mergeMaxStats writes into.
        HashMap<String, Integer> maxRppStats = null;

        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem compareItem = (ComparePlayerItem) item;
                // The shared holder is set on every player card, even one without a player, before
                // the null check skips the rest.
                compareItem.setBestStats(statsHolder);
                if (compareItem.getPlayer() == null) continue;
                // Calculate total stats
                PlayerInformationData player = compareItem.getPlayer();
                int totalStats = ViewUtils3.getTotalStats(player);
                int totalInGameStats = ViewUtils3.getTotalInGameStats(player);
                // Keeps the highest total and in-game total seen across the players.
                if (totalStats > statsHolder.getBestTotalStats()) {
                    statsHolder.setBestTotalStats(totalStats);
                }
                if (totalInGameStats > statsHolder.getBestTotalInGameStats()) {
                    statsHolder.setBestTotalInGameStats(totalInGameStats);
                }

                // Calculate max RPP stats
                if (maxRppStats == null) {
                    maxRppStats = ViewUtils3.getRppValues(compareItem.getPlayer());
                } else {
                    mergeMaxStats(compareItem.getPlayer(), maxRppStats, ViewUtils3.getRppValues(compareItem.getPlayer()));
                }
            }
        }
        statsHolder.setBestRppValues(maxRppStats);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out; those
        // are skipped here.
        for (int i = 0; i < mainAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof ComparePlayerItemViewHolder) {
                ((ComparePlayerItemViewHolder) holder).refreshSections();
            }
        }
    }

    private void updateViews() {
        // In goalkeeper mode the tab with code 590 is hidden, and if it was selected the full
        // stats tab (118) is selected instead.
        if (getCardHeight() == 436) {
            if (selectedTab == 590) {
                selectTab(118);
            }
            textTabRpp.setVisibility(View.GONE);
        } else {
            textTabRpp.setVisibility(View.VISIBLE);
        }

        // The activity title is set only for screens other than type 876.
        if (GlobalActivity.getInstance() != null && getScreenType() != 876) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }

        updateEmptyCardHeight();
        // The stats pass is deferred to the next layout so holders for changed cards exist when
        // prepareStats refreshes them; the listener removes itself so it runs once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                prepareStats();
                updatePlayStyleCounts();
            }
        });

    }

    /**
     * Changes the items in place and returns the same list; null is passed through.
     */
    private ArrayList<Countable> applyDisplayFlags(ArrayList<Countable> items) {
        if (items == null) return items;
        for (Countable item : items) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem comparePlayerItem = (ComparePlayerItem) item;
                comparePlayerItem.setShowExtendedStats(displayMode == 649);
                comparePlayerItem.setDarkMode(displayMode == 69);
            }
        }
        return items;
    }

    private void setDisplayMode(int displayMode) {
        // The chosen mode is saved before it is applied. An unknown value sets neither flag.
        PreferencesManager.setRenvevanCompareStatOption(displayMode);
        boolean shouldShowExtendedStats = false, shouldShowDark = false;
        switch (displayMode) {
            case 264:
                break;
            case 649:
                shouldShowExtendedStats = true;
                break;
            case 69:
                shouldShowDark = true;
                break;
        }
        darkMode = shouldShowDark;
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem comparePlayerItem = (ComparePlayerItem) item;
                comparePlayerItem.setDarkMode(shouldShowDark);
                comparePlayerItem.setShowExtendedStats(shouldShowExtendedStats);
            }
        }
        mainAdapter.notifyDataSetChanged();
        hideProgressAfterLayout();
    }

    /**
     * Same width rule as updateItemWidths but applied to a list not yet in the adapter, so nothing
     * is notified and empty slots are left as they are.
     */
    private void applyItemWidths(List<Countable> items) {
        if (mainAdapter == null || items == null) return;
        int playerWidth = items.size() == 0 ? 0 : (items.size() <= 3) ? Math.round(ViewUtils3.getScreenWidth() * .4f) : Math.round(ViewUtils3.getScreenWidth() * .3f);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ComparePlayerItem) {
                if (((ComparePlayerItem) items.get(i)).getWidth() != playerWidth) {
                    ((ComparePlayerItem) items.get(i)).setWidth(playerWidth);
                }
            }
        }
    }

    /**
     * Finds the largest primary and full playstyle counts across the player cards and gives both
     * to every card, so cards can line up their playstyle rows. Example: cards with 2 and 4
     * primary playstyles both get 4.
     */
    private void updatePlayStyleCounts() {
        if (mainAdapter == null) return;
        int primaryPlayStylesCount = 0;
        int secondaryPlayStylesCount = 0;
        // Calculate max playstyle counts
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem cpi = (ComparePlayerItem) item;
                if (cpi.getPlayer() == null) continue;
                PlayerInformationData player = cpi.getPlayer();
                List<PlayStyleModel> primaryPlayStyles = PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializePlaystyles(player), player.getYear());
                if (primaryPlayStyles != null && primaryPlayStyles.size() > primaryPlayStylesCount) {
                    primaryPlayStylesCount = primaryPlayStyles.size();
                }
                List<PlayStyleModel> secondaryPlayStyles = PlayerStatsUtil.getPlayStyleModels(PlayerStatsUtil.serializeAllPlaystyles(player), player.getYear());
                if (secondaryPlayStyles != null && secondaryPlayStyles.size() > secondaryPlayStylesCount) {
                    secondaryPlayStylesCount = secondaryPlayStyles.size();
                }
            }
        }

        // Update playstyles count on each compare item
        boolean playstylesUpdated = false;
        for (Countable item : mainAdapter.getItems()) {
            boolean toBeNotified = false;
            if (item instanceof ComparePlayerItem && ((ComparePlayerItem) item).getPrimaryPlayStylesCount() != primaryPlayStylesCount) {
                ((ComparePlayerItem) item).setPrimaryPlayStylesCount(primaryPlayStylesCount);
                toBeNotified = true;
            }
            if (item instanceof ComparePlayerItem && ((ComparePlayerItem) item).getSecondaryPlayStylesCount() != secondaryPlayStylesCount) {
                ((ComparePlayerItem) item).setSecondaryPlayStylesCount(secondaryPlayStylesCount);
                toBeNotified = true;
            }
            if (toBeNotified) {
                playstylesUpdated = true;
            }
        }

        // Refresh on main adapter
        if (playstylesUpdated) {
            for (int i = 0; i < mainAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof ComparePlayerItemViewHolder) {
                    ((ComparePlayerItemViewHolder) holder).refreshPlaystyleHighlights(primaryPlayStylesCount, secondaryPlayStylesCount);
                }
            }
        }

    }

    /**
     * The label is the meta title only when every player card with a search player has a
     * meta-rating year; cards without a search player do not count. With items but no such card it
     * stays meta. Each card is rebound only when its flag changes.
     */
    private void updateRatingLabel() {
        if (mainAdapter == null || mainAdapter.getItemCount() == 0) return;
        boolean isMeta = true;
        for (int i = 0; i < mainAdapter.getItemCount(); i++) {
            if (mainAdapter.getItem(i) instanceof ComparePlayerItem) {
                SearchPlayer player = ((ComparePlayerItem) mainAdapter.getItem(i)).getSearchPlayer();
                if (player != null && !ViewUtils3.isMetaRatingYear(player.getYear())) {
                    isMeta = false;
                    break;
                }
            }
        }
        for (int i = 0; i < mainAdapter.getItemCount(); i++) {
            if (mainAdapter.getItem(i) instanceof ComparePlayerItem) {
                if (((ComparePlayerItem) mainAdapter.getItem(i)).isMetaRating() != isMeta) {
                    ((ComparePlayerItem) mainAdapter.getItem(i)).setMetaRating(isMeta);
                    mainAdapter.notifyItemChanged(i);
                }
            }
        }
        if (isMeta) {
            textTabRpp.setText(FbApplication.getDataController().getString(R.string.meta_rating_title));
        } else {
            textTabRpp.setText(FbApplication.getDataController().getString(R.string.compare_rpp_title));
        }

    }

    /**
     * Ads are hidden on both branches; with no player cards the tab selection is also passed -1.
     */
    private void resetSelectedTab() {
        if (countPlayerItems() == 0) {
            selectTab(-1);
            hideAds();
        } else {
            hideAds();
        }
    }

    /**
     * Empty slots take the height getCardHeight gives, so they match the player cards beside them.
     */
    private void updateEmptyCardHeight() {
        for (Countable c : mainAdapter.getItems()) {
            if (c instanceof CompareEmptyItem) {
                ((CompareEmptyItem) c).setCardHeight(getCardHeight());
            }
        }
    }

    /**
     * Raises each position value in statsMap to the player's value when higher, keeping the best
     * per position. A goalkeeper updates only the GK position and anyone else only the other
     * positions; a null position counts as outfield. Example: stored 80 and candidate 83 stores
     * 83.
     */
    private void mergeMaxStats(PlayerInformationData player, HashMap<String, Integer> statsMap, HashMap<String, Integer> newStatsMap) {
        List<String> positions = ResourceLoader2.getInstance(FbApplication.getInstance()).getPositionNames(player.getYear());
        int stylePositionMode = (player.getPlayerPosition() == null || !player.getPlayerPosition().equalsIgnoreCase("GK")) ? 909 : 655;

        for (String position : positions) {
            if (stylePositionMode == 655) {
                if (!"GK".equalsIgnoreCase(position)) {
                    continue;
                }
            } else {
                if ("GK".equalsIgnoreCase(position)) {
                    continue;
                }
            }
            int mergedValue = ViewUtils3.toInt(statsMap.get(position));
            int candidateValue = ViewUtils3.toInt(newStatsMap.get(position));
            if (candidateValue > mergedValue) {
                statsMap.put(position, candidateValue);
            }
        }
    }


    private void updateSaveButton() {
        if (textSave == null) return;
        // The count includes the empty slot, so two players plus an empty slot (3 items) show the
        // save button.
        if (mainAdapter != null && mainAdapter.getItemCount() > 2) {
            textSave.setVisibility(View.VISIBLE);
        } else {
            textSave.setVisibility(View.GONE);
        }
    }

    /**
     * Same 40%/30% rule as the main list, on topAdapter's count, with one full rebind only if any
     * width changed.
     */
    private void updateTopWidths() {
        if (topAdapter == null || topAdapter.getItemCount() == 0) return;
        int playerWidth = topAdapter.getItemCount() <= 3 ? Math.round(ViewUtils3.getScreenWidth() * .4f) : Math.round(ViewUtils3.getScreenWidth() * .3f);
        boolean notifyChanged = false;
        for (int i = 0; i < topAdapter.getItemCount(); i++) {
            if (topAdapter.getItem(i) instanceof CompareTopItem) {
                if (((CompareTopItem) topAdapter.getItem(i)).getWidth() != playerWidth) {
                    ((CompareTopItem) topAdapter.getItem(i)).setWidth(playerWidth);
                    notifyChanged = true;
                }
            }
        }
        if (notifyChanged) {
            topAdapter.notifyDataSetChanged();
        }

    }

    private void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        // Layout 55 uses a horizontal list; any other value uses a vertical list and hides the top
        // strip. Helpers are attached again for the new mode and every card is told whether it is
        // vertical.
        if (layoutMode == 55) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            layoutTop.setVisibility(View.INVISIBLE);
        }
        updateRecyclerTouchHelpers();
        for (Countable item : mainAdapter.getItems()) {
            if (item instanceof ComparePlayerItem) {
                ((ComparePlayerItem) item).setVerticalLayout(layoutMode != 55);
            } else if (item instanceof CompareEmptyItem) {
                ((CompareEmptyItem) item).setVerticalLayout(layoutMode != 55);
            }
        }
        mainAdapter.notifyDataSetChanged();
        hideProgressAfterLayout();
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void updatePlayerPrice(int position, SquadSlot playerSquad) {
        // A position of -1 or past the end is ignored.
        if (position == -1 || mainAdapter.getItemCount() <= position) return;
        if (mainAdapter.getItem(position) instanceof ComparePlayerItem) {
            ((ComparePlayerItem) mainAdapter.getItem(position)).setSquadSlot(playerSquad);
            mainAdapter.notifyItemChanged(position);
        }
        // updateViews schedules a new stats pass, so a changed squad slot and chem style reach
        // applyPlayerRatings before the maxima are read.
        updateViews();
        presenter.onPlayersChanged(mainAdapter.getItems());
    }

    @Override
    public void setPlayers(ArrayList<Countable> items) {
        // Detaching the adapter, removing the child views and clearing the pool ensures no holder
        // bound to the old list is reused.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setAdapter(mainAdapter);
        // Display flags and widths are set on the items before they enter the adapter, and the top
        // list is built from the same list so both adapters line up.
        ArrayList<Countable> modifiedItems = applyDisplayFlags(items);
        applyItemWidths(modifiedItems);
        mainAdapter.setItems(modifiedItems);
        topAdapter.setItems(toCompactItems(modifiedItems));
        updateTopWidths();
        updateSaveButton();
        updateViews();
        // The presenter hears of the load before the tab is reset to full stats (118) and the
        // rating label is updated.
        presenter.onPlayersLoaded();
        resetSelectedTab();
        selectTab(118);
        updateRatingLabel();
    }

    @Override
    public String getYearForPlayers() {
        return getDefaultYear();
    }

    @Override
    public void refreshAfterChange() {
        // Every player card is expanded before the full rebind and stats pass.
        enableExpandedStats();
        mainAdapter.notifyDataSetChanged();
        updateViews();
    }

    @Override
    public int getCompareScreenType() {
        return getScreenType();
    }

    public String getDefaultYear() {
        String defaultYear = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey(defaultYearKey)) {
            defaultYear = args.getString(defaultYearKey);
        }
        return defaultYear;
    }


    @Override
    public int getEmptyItemWidth() {
        // Example: on a 1080 px screen this gives round(302.4) = 302.
        return Math.round(ViewUtils3.getScreenWidth() * .28f);
    }

    /**
     * Copies the screen's current stats holder, tab, rating and display flags onto the new card so
     * it matches the others. It is inserted before the last item, where the empty slot sits; an
     * empty list inserts at 0.
     */
    @Override
    public void addPlayer(ComparePlayerItem comparePlayerItem) {
        comparePlayerItem.setBestStats(statsHolder);
        comparePlayerItem.setSelectedTab(selectedTab);
        comparePlayerItem.setRatingsEnabled(ratingsEnabled);
        comparePlayerItem.setShowExtendedStats(displayMode == 649);
        comparePlayerItem.setDarkMode(displayMode == 69);
        int insertIndex = mainAdapter.getItemCount() - 1;
        if (insertIndex < 0) insertIndex = 0;
        mainAdapter.getItems().add(insertIndex, comparePlayerItem);
        mainAdapter.notifyItemInserted(insertIndex);
        updateItemWidths();
        topAdapter.getItems().add(insertIndex, toCompactItem(comparePlayerItem));
        topAdapter.notifyItemInserted(insertIndex);
        // The list is capped at 7 items by dropping the last one, which after the insert is the
        // empty slot. Example: 6 players plus an empty slot is 7; adding makes 8, so the empty
        // slot goes and 7 players remain.
        if (mainAdapter.getItemCount() > 7) {
            int lastIndex = mainAdapter.getItemCount() - 1;
            mainAdapter.getItems().remove(lastIndex);
            mainAdapter.notifyItemRemoved(lastIndex);
            topAdapter.getItems().remove(lastIndex);
            topAdapter.notifyItemRemoved(lastIndex);
        }
        scrollContentToStart();
        presenter.onPlayersChanged(mainAdapter.getItems());
        // The count includes the empty slot, so the event name switches once more than 4 items are
        // listed.
        if (mainAdapter.getItemCount() > 4) {
            presenter.logEvent("Compare_premium_add_player");
        } else {
            presenter.logEvent("Compare_add_player");
        }
        updateTopWidths();
        updateSaveButton();
        updateViews();
        // The first player added with no tab selected opens the full stats tab.
        if (selectedTab == -1) onTabFullStats();
        resetSelectedTab();
        updateRatingLabel();
    }

    @Override
    public boolean isCompactLayout() {
        // True only at 363; see layoutMode.
        return layoutMode == 363;
    }

    @Override
    public ComparePresenter getPresenter() {
        return presenter;
    }

    public String getTitle() {
        String title = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey(titleKey)) {
            title = args.getString(titleKey);
        }
        return title;
    }

    /**
     * Uses a 2-item threshold where the other width methods use 3. Example: on 1080 px, 2 items
     * give 432 and 3 give 324.
     */
    @Override
    public int getPlayerItemWidth() {
        if (mainAdapter == null) return 0;
        if (mainAdapter.getItemCount() == 0) return 0;
        if (mainAdapter.getItemCount() <= 2) {
            return Math.round(ViewUtils3.getScreenWidth() * .4f);
        }
        return Math.round(ViewUtils3.getScreenWidth() * .3f);
    }

    @Override
    public void reselectTab() {
        // Re-applies the stored tab; -1 leaves every tab unselected.
        selectTab(selectedTab);
    }

    @Override
    public void removePlayer(int position) {
        // The event is logged before the range check, so it is logged even for a position that is
        // then ignored.
        presenter.logEvent("Compare_remove_player");
        if (mainAdapter.getItemCount() <= position) return;
        mainAdapter.removeItem(position);
        topAdapter.removeItem(position);
        updateItemWidths();
        presenter.onPlayersChanged(mainAdapter.getItems());
        updateViews();
        // Keeps one trailing empty slot while the list is below 7 items: if removal left none, a
        // new one is added to both adapters at the end, with its height matched to the player
        // cards.
        if (!hasEmptyPlayerSlot() && mainAdapter.getItemCount() < 7) {
            CompareEmptyItem newEmpty = new CompareEmptyItem(getDefaultYear(), getScreenType(), isInitialized(), getEmptyItemWidth());
            newEmpty.setVerticalLayout(isCompactLayout());
            newEmpty.setRatingsEnabled(ratingsEnabled);
            mainAdapter.getItems().add(newEmpty);
            mainAdapter.notifyItemInserted(mainAdapter.getItemCount() - 1);
            topAdapter.getItems().add(toCompactItem(newEmpty));
            topAdapter.notifyItemInserted(topAdapter.getItemCount() - 1);
            updateEmptyCardHeight();
        }
        updateTopWidths();
        updateSaveButton();
        resetSelectedTab();
        updateRatingLabel();
    }

    @Override
    public void clear() {
        // Empties both adapters together so they stay aligned.
        mainAdapter.clearItems();
        topAdapter.clearItems();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getDataToLoad() {
        String dataToLoad = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey(dataToLoadKey)) {
            dataToLoad = args.getString(dataToLoadKey);
        }
        return dataToLoad;
    }


    /**
     * Matches player cards by search player id and gives each match the extras, so duplicate
     * players all get them. Cards are rebound only while the tab with code 590 is selected;
     * otherwise the data shows on a later bind.
     */
    @Override
    public void setPlayerExtras(String id, List<PathStat> extras) {
        if (id == null) return;
        for (int i = 0; i < mainAdapter.getItems().size(); i++) {
            if (mainAdapter.getItems().get(i) instanceof ComparePlayerItem && ((ComparePlayerItem) mainAdapter.getItems().get(i)).getSearchPlayer() != null && id.equals(((ComparePlayerItem) mainAdapter.getItems().get(i)).getSearchPlayer().getId())) {
                ((ComparePlayerItem) mainAdapter.getItems().get(i)).setPathStats(extras);
                if (selectedTab == 590) {
                    mainAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void refreshItem(int position) {
        if (mainAdapter.getItemCount() <= position) return;
        mainAdapter.notifyItemChanged(position);
    }

    @Override
    public String getScreenName() {
        return "Compare";
    }


    /**
     * Same matching as setPlayerExtras; the price history goes onto the player, and cards are
     * rebound only while the tab with code 501 is selected.
     */
    @Override
    public void setPlayerPrices(String id, List<PriceHistoryEntry> entries) {
        if (id == null) return;
        for (int i = 0; i < mainAdapter.getItems().size(); i++) {
            if (mainAdapter.getItems().get(i) instanceof ComparePlayerItem && ((ComparePlayerItem) mainAdapter.getItems().get(i)).getSearchPlayer() != null && id.equals(((ComparePlayerItem) mainAdapter.getItems().get(i)).getSearchPlayer().getId())) {
                if (((ComparePlayerItem) mainAdapter.getItems().get(i)).getPlayer() != null) {
                    ((ComparePlayerItem) mainAdapter.getItems().get(i)).getPlayer().setGraphData(entries);
                }
                if (selectedTab == 501) {
                    mainAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void refreshOnShow() {
        if (countPlayerItems() != 0) {
            hideAds();
        } else {
            if (!PremiumUtils.isPremium()) {
                if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getCurrentFragment() instanceof CompareFragment) {
                    hideAds();
                }
            } else
                hideAds();
        }
    }

    /**
     * Falls back to 896 when no arguments or no screen type were given.
     */
    public int getScreenType() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(screenTypeKey)) {
            return args.getInt(screenTypeKey);
        }
        return 896;
    }

    @Override
    public String getPageName() {
        // The title argument overrides the default compare title.
        String title = getTitle();
        return title != null ? title : FbApplication.getDataController().getString(R.string.compare_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_save)
    void onSave() {
        if (hasNonCurrentYearPlayer(mainAdapter.getItems())) {
            presenter.promptSaveToPhone(mainAdapter.getItems());
        } else {
            presenter.showSaveOptions(mainAdapter.getItems());
        }
    }

    @OnClick(R.id.image_folder)
    void onLoad() {
        presenter.showLoadOptions();
    }


    /**
     * Adapters are created here, before any view exists, with a single empty slot. Methods that
     * touch views return early or only change items at this point; with no players, getCardHeight
     * gives the empty slot a height of 262. A screen event is registered unless the screen type is
     * 876.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mainAdapter = new ItemListAdapter(new CompareItemFactory());
        topAdapter = new ItemListAdapter();

        displayMode = PreferencesManager.getCompareFullStatOption();
        ArrayList<Countable> list = new ArrayList<>();
        list.add(new CompareEmptyItem(getDefaultYear(), getScreenType(), isInitialized(), getEmptyItemWidth()));
        applyItemWidths(list);
        mainAdapter.setItems(list);
        topAdapter.setItems(toCompactItems(list));
        updateTopWidths();
        updateSaveButton();
        updateEmptyCardHeight();
        if (getScreenType() != 876) {
            AppServices.register(new ScreenEvent(getScreenName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before any of the setup below, since each step reads bound fields.
        View v = inflater.inflate(R.layout.screen_compare, container, false);
        ButterKnife.bind(this, v);
        textScreenTitle.setText(FbApplication.getDataController().getString(R.string.compare_title));
        updateTitleVisibility();
        setupRecyclers();
        // Clears tab highlighting; with no player cards selectTab returns at once.
        selectTab(-1);
        // Applies the saved display mode to existing cards and hides the progress bar after
        // layout.
        setDisplayMode(displayMode);
        resetSelectedTab();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in setupRecyclers and unregisters from the presenter as the
        // view goes away.
        recyclerView.removeOnScrollListener(scrollListener);
        presenter.unregisterScreen();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only after onCreateView has bound the views and set up the
        // recyclers, so its callbacks can touch them.
        presenter.attachView(this);
        presenter.initialize();
    }

    // on pgp tab
    @OnClick(R.id.text_tab_pgp)
    void onTabPgp() {
        selectTab(764);
        presenter.logEvent("Compare_tab_pgp");
    }

    // on rpp tab
    @OnClick(R.id.text_tab_rpp)
    void onTabRpp() {
        selectTab(590);
        presenter.logEvent("Compare_tab_rpp");
    }

    // on info tab
    @OnClick(R.id.text_tab_info)
    void onTabInfo() {
        selectTab(617);
        presenter.logEvent("Compare_tab_info");
    }

    // on full stats tab
    @OnClick(R.id.text_tab_full_stats)
    void onTabFullStats() {
        selectTab(118);
        presenter.logEvent("Compare_tab_stats");
    }

    // on price tab
    @OnClick(R.id.text_tab_price)
    void onTabPrice() {
        selectTab(501);
        presenter.logEvent("Compare_tab_price");
    }

    // on playstyles tab
    @OnClick(R.id.text_tab_playstyles)
    void onTabPlaystyles() {
        selectTab(693);
        presenter.logEvent("Compare_tab_playstyles");
    }

    /**
     * Sets styled stats on each player card from its squad slot: with a chem style, boosts are
     * computed from the style id, the slot's player and favorite counts, the player's active stat
     * groups, goalkeeper flag and year. Without a slot or chem style the styled stats are cleared
     * to null.
     */
    public void applyPlayerRatings(List<Countable> items) {
        if (items == null) return;
        for (Countable item : items) {
            if (item instanceof ComparePlayerItem) {
                ComparePlayerItem cpi = (ComparePlayerItem) item;
                if (cpi.getPlayer() != null) {
                    PlayerInformationData player = cpi.getPlayer();
                    if (cpi.getSquadSlot() != null && cpi.getSquadSlot().getChemStyle() != null) {
                        ChemStyle style = cpi.getSquadSlot().getChemStyle();
                        int numPlayers = cpi.getSquadSlot().getPlayerCount();
                        int numFavorites = cpi.getSquadSlot().getFavoriteCount();
                        player.setStyledStats(PlayerStatsUtil.computeStatBoosts(style.getId(), numPlayers, numFavorites, player.getActiveStatGroups(), player.isGoalkeeper(), player.getYear()));
                    } else {
                        player.setStyledStats(null);
                    }
                }
            }
        }
    }

    @Override
    public void markInitialized() {
        // Read by isInitialized and passed into empty slots created afterwards.
        initialized = true;
    }

}
