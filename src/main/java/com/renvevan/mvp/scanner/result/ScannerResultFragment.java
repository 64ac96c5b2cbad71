/*
 * Shows the outcome of a card scan. The card list is read from the application's scan storage when
 * the view is built, totals go to the header, and rows are handed to a ListItemsAdapter. showCards
 * is the single rendering path: the two toggle icons flip gridMode and rerun it on the stored
 * list, and onCardUpdated reruns it after replacing one card. Rows are either grid rows of three
 * cards or single list items, with an ad block inserted when the user is not ad-free. The
 * presenter stays attached for the view's lifetime and receives screen names and, at most once per
 * fragment, the success and failure counts; onDestroy empties the scan storage.
 */
package com.renvevan.mvp.scanner.result;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableLinearLayoutManager;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.player.ads_item.PlayerScreenAdsItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import x.AdsItem;
import app.core.BaseFragment;
import app.core.ListItem;
import shared.ListItemsAdapter;
import app.core.PremiumUtils;
import shared.ScanEvents;
import shared.ScanPlayerPayload;
import shared.ScanResultPayload;
import shared.ScanResultSummary;
import shared.ScannedCard;
import shared.ScannerResult3PlayersItem;
import shared.ScannerResultListItem;
import shared.ScannerResultPresenter;
import shared.ScannerResultScreen;
import x.SpaceItem;
import x.ViewAnimationUtils;

public class ScannerResultFragment extends BaseFragment implements ScannerResultScreen {

    /**
     * Holds the last list passed to showCards, which the toggles and onCardUpdated work on; it
     * stays null until storage returns a list.
     */
    private List<ScannedCard> cards;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;
    @Bind(R.id.image_cards)
    AppCompatImageView imageCards;
    @Bind(R.id.image_list)
    AppCompatImageView imageList;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_players)
    TextView textPLayers;
    @Bind(R.id.text_pack_value)
    TextView textPackValue;
    @Bind(R.id.text_players_value)
    TextView textPlayersValue;

    private LockableLinearLayoutManager layoutManager;
    private ListItemsAdapter adapter;
    /**
     * false selects list rows and true selects grid rows of three; the value lives on the
     * fragment, so it survives the view being recreated.
     */
    private boolean gridMode = false;
    /**
     * Guards trackScanResults so it is posted at most once per fragment instance.
     */
    private boolean toastShown = false;
    /**
     * These counts come from the latest showCards call and are read when the delayed tracking call
     * runs, not when it is posted.
     */
    private int successCount = 0;
    private int failedCount = 0;

    private ScannerResultPresenter analytics = new ScannerResultPresenter();
    public static ScannerResultFragment newInstance(boolean isToastWasShown) {
        Bundle args = new Bundle();
        // hasToastShown reads this same key, so a caller passing true suppresses result tracking
        // for the new fragment.
        args.putBoolean("EvolutionsPreviewFragment.is.toast.was.shown", isToastWasShown);
        ScannerResultFragment fragment = new ScannerResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return FbApplication.getAppResources().getString(R.string.scanner_result_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment, so it and its items survive a view being
        // recreated; setupRecycler reattaches it to each new RecyclerView.
        adapter = new ListItemsAdapter(new ScannerResultListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_scanner_results, container, false);
        // True if this fragment already posted tracking from an earlier view, or if the caller
        // said so through the arguments.
        toastShown = toastShown || hasToastShown();
        ButterKnife.bind(this, view);
        textTitle.setText(getTitle());
        setupRecycler();
        analytics.attachView(this);
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onFullScreenOpened();
        }
        // A null list from storage leaves the screen empty, because showCards returns at once.
        showCards(FbApplication.getInstance().getScanStorage().getCards());
        return view;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean hasOwnToolbar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        analytics.detachView();
    }

    private void setupRecycler() {
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recyclerPlayers.setAdapter(adapter);
        recyclerPlayers.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.layout_toolbar)
    void onClose() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
        }
    }

    @OnClick(R.id.image_cards)
    void onImageCards() {
        // Rebuilds from the stored list rather than reading storage again; the chosen icon is
        // tinted green and the other is dimmed.
        gridMode = true;
        showCards(cards);
        ViewAnimationUtils.setImageTint(imageCards, FbApplication.getAppResources().getColor(R.color.green_primary));
        ViewAnimationUtils.setImageTint(imageList, FbApplication.getAppResources().getColor(R.color.text_primary_dark_new));
    }

    @OnClick(R.id.image_list)
    void onImageList() {
        gridMode = false;
        showCards(cards);
        ViewAnimationUtils.setImageTint(imageCards, FbApplication.getAppResources().getColor(R.color.text_primary_dark_new));
        ViewAnimationUtils.setImageTint(imageList, FbApplication.getAppResources().getColor(R.color.green_primary));
    }

    private void showCards(List<ScannedCard> cards) {
        if (cards == null) {
            return;
        }
        if (gridMode) {
            analytics.trackScreen("Scanner_result_cards");
        } else {
            analytics.trackScreen("Scanner_result_list");
        }
        // Totals are recomputed from scratch on each call. For example, three cards priced 1000,
        // 2000 and 0, two of them recognised, give successCount 2, failedCount 1, a pack value of
        // 3,000 and a per-card value of 1,000. Unrecognised cards still add their price to the
        // total.
        successCount = 0;
        float packTotal = 0;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getPlayer() != null) {
                successCount++;
            }
            packTotal += ViewAnimationUtils.parsePriceInt(cards.get(i).getPrice());
            // Each card is stamped with its position in the full list on every render.
            cards.get(i).setIndex(i);
        }
        failedCount = cards.size() - successCount;
        // This is the same guard as in onActivityResume: if the screen is not visible yet,
        // tracking waits for a later resume.
        if (!toastShown && GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isScreenVisible()) {
            toastShown = true;
            new Handler().postDelayed(this::trackScanResults, 100L);
        }
        textPLayers.setText(String.format(Locale.ENGLISH, "%d", successCount));
        textPackValue.setText(String.format(Locale.ENGLISH, "%,.0f", packTotal));
        // An empty list shows 0 instead of dividing by zero.
        float packValue = cards.isEmpty() ? 0 : packTotal / (float) cards.size();
        textPlayersValue.setText(String.format(Locale.ENGLISH, "%,.0f", packValue));
        // A null argument has already returned, so this field never changes from a list to null
        // here.
        this.cards = cards;
        adapter.setItems(buildItems(cards));
    }

    @Override
    public void onDestroy() {
        releaseAdViews();
        // Storage is cleared only when the fragment itself is destroyed, not when its view is
        // recreated, so a new view of the same fragment reloads the cards.
        FbApplication.getInstance().getScanStorage().setCards(null);
        super.onDestroy();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions with no laid-out holder, so only
     * ad holders currently attached are destroyed.
     */
    private void releaseAdViews() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdsItem) {
                RecyclerView.ViewHolder holder = recyclerPlayers.findViewHolderForAdapterPosition(i);
                if (holder instanceof PlayerScreenAdsItemViewHolder) {
                    ((PlayerScreenAdsItemViewHolder) holder).destroyAd();
                }
            }
        }
    }

    protected List<ListItem> buildItems(List<ScannedCard> cards) {
        if (cards == null) {
            return new ArrayList<>();
        }
        return gridMode ? buildCardsGrid(cards) : buildCardsList(cards);
    }

    private List<ListItem> buildCardsGrid(List<ScannedCard> cards) {
        List<ListItem> items = new ArrayList<>();
        List<ScannedCard> row1 = new ArrayList<>();
        List<ScannedCard> row2 = new ArrayList<>();
        List<ScannedCard> row3 = new ArrayList<>();
        // Cards are dealt in turn into three columns
        int rowNumber = 1;
        // Null cards are skipped without advancing rowNumber. For example, five cards c0 to c4
        // land as row1 [c0,c3], row2 [c1,c4] and row3 [c2].
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i) != null) {
                ScannedCard card = cards.get(i);
                if (rowNumber == 1) {
                    row1.add(card);
                } else if (rowNumber == 2) {
                    row2.add(card);
                } else if (rowNumber == 3) {
                    row3.add(card);

                }
                rowNumber++;
                if (rowNumber == 4) {
                    rowNumber = 1;
                }
            }
        }
        // row1 is never shorter than the other two lists, so it sets the row count. The five-card
        // example gives rows (c0,c1,c2) and (c3,c4,null), and the view holder hides the null slot.
        for (int i = 0; i < row1.size(); i++) {
            ScannedCard card1 = row1.get(i);
            ScannedCard card2 = row2.size() > i ? row2.get(i) : null;
            ScannedCard card3 = row3.size() > i ? row3.get(i) : null;
            items.add(new ScannerResult3PlayersItem(card1, card2, card3));
        }
        // This needs at least three grid rows, which means seven or more cards. Each insert at
        // index 2 pushes the previous one down, so after the first two rows the final order at
        // positions 2, 3 and 4 is space, ad, space.
        if (!PremiumUtils.isAdFree() && items.size() > 2) {
            items.add(2, new SpaceItem(8));
            items.add(2, new AdsItem(true, 0));
            items.add(2, new SpaceItem(8));
        }
        return items;
    }

    private List<ListItem> buildCardsList(List<ScannedCard> cards) {
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i) != null) {
                ScannedCard info = cards.get(i);
                ScannerResultListItem item = new ScannerResultListItem(info);
                // An unrecognised card hides its own divider, and also the divider of the item at
                // the previous card index when that item is a list item.
                if (info == null || info.getPlayer() == null) {
                    item.setDividerVisible(false);
                    if (i != 0 && items.get(i - 1) instanceof ScannerResultListItem) {
                        ((ScannerResultListItem) items.get(i - 1)).setDividerVisible(false);
                    }
                }
                items.add(item);
            }
        }
        // These are the same three inserts as in the grid, placed after the first six list items
        // when there are more than six.
        if (!PremiumUtils.isAdFree() && items.size() > 6) {
            items.add(6, new SpaceItem(8));
            items.add(6, new AdsItem(true, 0));
            items.add(6, new SpaceItem(8));
        }
        return items;
    }

    @Override
    public void onAdsStateChanged() {
        // With ads shown, scrolling is locked until the next layout pass; the listener then
        // removes itself, so it unlocks only once.
        if (!PremiumUtils.isAdFree()) {
            layoutManager.lockScroll();
            recyclerPlayers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (layoutManager != null) {
                        layoutManager.unlockScroll();
                    }
                    recyclerPlayers.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdsItem) {
                ((AdsItem) adapter.getItem(i)).setAdsVisible(!PremiumUtils.isAdFree());
                adapter.notifyItemChanged(i);
            }
        }
        // This second unlock after 300 ms runs in both branches, so scrolling does not stay locked
        // if no layout pass ever calls the listener.
        recyclerPlayers.postDelayed(this::unlockRecyclerScroll, 300L);
    }

    private void unlockRecyclerScroll() {
        if (layoutManager != null) {
            layoutManager.unlockScroll();
        }
    }

    @Override
    public void onCardUpdated(ScannedCard cardInfo) {
        if (cards == null || adapter == null) {
            return;
        }
        // Ids are compared with ==, and only the first match is replaced. If nothing matches, the
        // list is unchanged but is still re-rendered and posted.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getId() == cardInfo.getId()) {
                cards.set(i, cardInfo);
                break;
            }
        }
        showCards(cards);
        ScanEvents.postScanResult(buildResultPayload(cards));
    }

    /**
     * Builds a payload with code 200 and one ScanPlayerPayload per card, in list order. Each
     * recognised card adds its name and parsed price at the same position in both summary lists,
     * so names and prices pair up by index. Unrecognised cards appear only in players, with status
     * failed.
     */
    private ScanResultPayload buildResultPayload(List<ScannedCard> cards) {
        ScanResultPayload payload = new ScanResultPayload();
        payload.setCode(200);
        ArrayList<String> successCodes = new ArrayList<>();
        ArrayList<Integer> prices = new ArrayList<>();
        ArrayList<ScanPlayerPayload> players = new ArrayList<>();
        for (ScannedCard card : cards) {
            ScanPlayerPayload playerObj = new ScanPlayerPayload();
            playerObj.setName(card.getName());
            playerObj.setDescription(card.getDescription());
            if (card.getPlayer() != null) {
                playerObj.setPlayer(card.getPlayer());
                successCodes.add(card.getName());
                prices.add(ViewAnimationUtils.parsePriceInt(card.getPrice()));
                playerObj.setStatus("success");
            } else {
                playerObj.setStatus("failed");
            }
            players.add(playerObj);
        }
        ScanResultSummary summary = new ScanResultSummary();
        summary.setPrices(prices);
        summary.setNames(successCodes);
        payload.setSummary(summary);
        payload.setPlayers(players);
        return payload;
    }

    @Override
    public void onActivityResume() {
        // Allows tracking on a later resume when the screen was not visible during the first
        // showCards call.
        if (!toastShown && GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isScreenVisible()) {
            toastShown = true;
            new Handler().postDelayed(this::trackScanResults, 100L);
        }
    }

    private void trackScanResults() {
        analytics.trackResults(successCount, failedCount);
    }

    @Override
    public ScannerResultPresenter getPresenter() {
        return analytics;
    }

    /**
     * Returns false when no arguments were set, as with a fragment made without newInstance.
     */
    public boolean hasToastShown() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean("EvolutionsPreviewFragment.is.toast.was.shown");
        }
        return false;
    }
}
