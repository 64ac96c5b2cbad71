/*
 * Shows the players of one stored scanner pack, either one per row in a list or three per row as
 * cards, along with the player count, the total pack value and the average value. The pack id and
 * an integer pack type are kept in the arguments Bundle. The type selects the store the pack is
 * read from, the action buttons that are shown and the analytics events that are logged. When a
 * recent pack is saved, both the type and the id are rewritten in place. The fragment implements
 * the view interface, whose showPlayers, setDate, addPlayer, clear and refresh methods update the
 * screen. showPlayers caches the last list, so switching between cards and list rebuilds the items
 * without loading them again.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.common.ui.LockableLinearLayoutManager;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.ScannerTracker;
import app.core.ShowToast24Event;
import app.core.ScannerPackDetailsView;
import app.core.HeaderItem;
import app.core.ScannerResult3PlayersItem;
import app.core.PlayerInformationData;
import app.core.DialogEventHandler;
import app.core.ScannerPacksChangedEvent;
import app.core.PreferencesManager;
import app.core.AppServices;
import app.core.ScannerPack;
import app.core.ConfirmDialogParams;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ViewUtils3;
import app.core.PremiumUtils;
import app.core.ScannerPackNameEvent;
import app.core.ItemListAdapter;
import app.core.AdListItem;
import app.core.ScannerPackDetailsItem;

public class ScannerPackDetailsFragment extends BaseFragment implements ScannerPackDetailsView {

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
    TextView textAverageValue;
    @Bind(R.id.text_last_update)
    TextView textLastUpdate;
    @Bind(R.id.text_save)
    TextView textSave;
    @Bind(R.id.image_refresh)
    ImageView imageRefresh;
    @Bind(R.id.image_delete)
    ImageView imageDelete;
    @Bind(R.id.text_snapshot)
    TextView textSnapshot;

    /**
     * Argument keys for the pack id, the pack type and the toast flag; the getters and setters
     * below read and write these keys.
     */
    private static final String EXTRA_PACK_ID = "EvolutionsPreviewFragment.scanner.pack.id";
    private static final String EXTRA_PACK_TYPE = "EvolutionsPreviewFragment.scanner.pack.type";
    private static final String IS_TOAST_WAS_SHOWN = "EvolutionsPreviewFragment.is.toast.was.shown";

    /**
     * Created in onCreate rather than in onCreateView, so the same adapter, and its items, is
     * reused if the view is recreated.
     */
    private ItemListAdapter adapter;
    private LockableLinearLayoutManager layoutManager;
    /**
     * The last non-null list passed to showPlayers; onSave copies it into the pack it stores.
     */
    private List<PlayerInformationData> players;
    /**
     * Chooses buildCardItems when true and buildListItems when false; the two image toggles set
     * it.
     */
    private boolean showCards = false;
    private List<PlayerInformationData> lastResults;
    /**
     * Becomes true once a scan summary has been scheduled, and it is not set back to false later
     * in this class. onCreateView starts it as the opposite of the toast flag, so a summary can
     * only be scheduled when that flag was passed as true.
     */
    private boolean scrolled = false;
    /**
     * playerCount and missingCount are computed in showPlayers and read later by the delayed
     * summary calls.
     */
    private int playerCount = 0;
    private int missingCount = 0;
    private ScannerTracker analytics = new ScannerTracker();

    @Override
    public ScannerTracker getTracker() {
        return analytics;
    }

    /**
     * Stores the pack id, the type and the toast flag in the arguments; getPackId, getCount and
     * wasToastShown read them back.
     */
    public static ScannerPackDetailsFragment newInstance(String packId, int packType, boolean toastWasShown) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PACK_ID, packId);
        args.putInt(EXTRA_PACK_TYPE, packType);
        args.putBoolean(IS_TOAST_WAS_SHOWN, toastWasShown);
        ScannerPackDetailsFragment fragment = new ScannerPackDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ScannerPackDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new PackDetailsActions());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.screen_scanner_results, container, false);
        // Must be set before loadPack runs, because showPlayers checks it.
        scrolled = !wasToastShown();
        ButterKnife.bind(this, view);
        setupRecycler();
        analytics.attach(this);
        // The global activity may be absent, so each use of it is null-checked.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().updateBottomBarState();
        }
        updateActionViews();
        loadPack(false);
        // Only the two types with their own events are logged here; type 489 logs nothing when the
        // view opens.
        if (getCount() == 702) {
            analytics.logEvent("Opened_recent_scan");
        } else if (getCount() == 964) {
            analytics.logEvent("Opened_saved_scan");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        analytics.detach();
    }

    @Override
    public void onDestroy() {
        // Ads are hidden before super.onDestroy, while the recycler can still be queried for view
        // holders.
        releaseAds();
        super.onDestroy();
    }

    /**
     * Only ad items whose view holder is currently laid out are hidden.
     * findViewHolderForAdapterPosition returns null for off-screen positions, and the instanceof
     * check skips those.
     */
    private void releaseAds() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    RecyclerView.ViewHolder holder = recyclerPlayers.findViewHolderForAdapterPosition(i);
                    if (holder instanceof PlayerScreenAdsItemViewHolder) {
                        ((PlayerScreenAdsItemViewHolder) holder).hideAds();
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Schedules the summary at most once per fragment, and only while the global activity is
        // resumed; the 100 ms delay defers it until after the current work has finished.
        if (!scrolled && GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isResumed()) {
            scrolled = true;
            new Handler().postDelayed(this::trackScanSummary, 100);
        }
    }

    /**
     * Deals the non-null players round-robin into three columns, then joins them row by row. With
     * seven players, column 1 gets players 1, 4 and 7, column 2 gets 2 and 5, and column 3 gets 3
     * and 6. The rows are (1,2,3), (4,5,6) and (7,null,null). Column 1 is never shorter than the
     * others, so its size sets the number of rows.
     */
    private List<Countable> buildCardItems(List<PlayerInformationData> list) {
        List<Countable> items = new ArrayList<>();
        List<PlayerInformationData> col1 = new ArrayList<>();
        List<PlayerInformationData> col2 = new ArrayList<>();
        List<PlayerInformationData> col3 = new ArrayList<>();

        int column = 1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                PlayerInformationData player = list.get(i);
                switch (column) {
                    case 1:
                        col1.add(player);
                        break;
                    case 2:
                        col2.add(player);
                        break;
                    case 3:
                        col3.add(player);
                        break;
                }
                column++;
                if (column == 4) {
                    column = 1;
                }
            }
        }

        for (int i = 0; i < col1.size(); i++) {
            PlayerInformationData player1 = col1.get(i);
            PlayerInformationData player2 = col2.size() > i ? col2.get(i) : null;
            PlayerInformationData player3 = col3.size() > i ? col3.get(i) : null;
            ScannerResult3PlayersItem item = new ScannerResult3PlayersItem(player1, player2, player3);
            item.setScreenType(getCount());
            items.add(item);
        }
        // Each insert goes in at index 2 and pushes the earlier ones down, so the result is
        // header, ad, header after the first two rows. This happens only for non-premium users
        // with more than two rows.
        if (!PremiumUtils.isPremium()) {
            if (items.size() > 2) {
                items.add(2, new HeaderItem(8));
                items.add(2, new AdListItem(true, 0));
                items.add(2, new HeaderItem(8));
            }
        }
        return items;
    }

    /**
     * Builds one row per non-null player. A player with no id hides its own divider, and also
     * hides the divider of the item at index i - 1 when that item is a list row.
     */
    private List<Countable> buildListItems(List<PlayerInformationData> list) {
        List<Countable> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                PlayerInformationData player = list.get(i);
                ScannerPackDetailsItem playerListItem = new ScannerPackDetailsItem(player);
                playerListItem.setScreenType(getCount());
                if (player == null || player.getPlayerId() == null) {
                    playerListItem.setShowDivider(false);
                    if (i != 0 && items.get(i - 1) instanceof ScannerPackDetailsItem) {
                        ((ScannerPackDetailsItem) items.get(i - 1)).setShowDivider(false);
                    }
                }
                items.add(playerListItem);
            }
        }
        // Inserts the same header, ad, header block, here after the sixth row, and only when there
        // are more than six rows.
        if (!PremiumUtils.isPremium()) {
            if (items.size() > 6) {
                items.add(6, new HeaderItem(8));
                items.add(6, new AdListItem(true, 0));
                items.add(6, new HeaderItem(8));
            }
        }
        return items;
    }

    private void setupRecycler() {
        // Built with the application context. The lockable manager lets clear() freeze scrolling
        // while the ad rows change.
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recyclerPlayers.setAdapter(adapter);
        recyclerPlayers.setLayoutManager(layoutManager);
    }

    /**
     * Sends the current counts to the tracker; refresh posts this method after its delay.
     */
    private void trackScanSummary() {
        analytics.showScanSummary(playerCount, missingCount);
    }

    /**
     * Sends the same counts; showPlayers posts this method after its delay.
     */
    private void trackScanSummaryOnce() {
        analytics.showScanSummary(playerCount, missingCount);
    }

    @OnClick(R.id.image_cards)
    void onImageCards() {
        showCards = true;
        showPlayers(lastResults);
        ViewUtils3.tintImage(imageCards, FbApplication.getDataController().getColor(R.color.green_primary));
        ViewUtils3.tintImage(imageList, FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
    }

    @OnClick(R.id.image_list)
    void onImageList() {
        showCards = false;
        showPlayers(lastResults);
        ViewUtils3.tintImage(imageCards, FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
        ViewUtils3.tintImage(imageList, FbApplication.getDataController().getColor(R.color.green_primary));
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    /**
     * Asks for confirmation first. Only the third-button callback does anything: it logs the event
     * and reloads the pack with refresh set to true.
     */
    @OnClick(R.id.image_refresh)
    void onRefresh() {
        AppServices.register(new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.scanner_update_values),
                null, FbApplication.getDataController().getString(R.string.scanner_dialog_yes),
                FbApplication.getDataController().getString(R.string.scanner_max_saves_exceeded_cancel), true, true,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {

                    }

                    @Override
                    public void onThirdButton() {
                        analytics.logEvent("Refreshed_scan_prices");
                        loadPack(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    @OnClick(R.id.text_save)
    void onSave() {
        // On confirm, the recent store is always searched by the current id, so saving works only
        // while the pack is still in that store. Otherwise an error toast is shown.
        AppServices.register(new ScannerPackNameEvent(new DialogEventHandler.InputListener() {
            @Override
            public void onNeutral() {
            }

            @Override
            public void onTextConfirmed(String text) {
                analytics.logEvent("Saved_scan");
                ScannerPack pack = PreferencesManager.findRecentScannerPackById(getPackId());
                if (pack == null) {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
                    return;
                }
                List<ScannerPack> scannerPacks = PreferencesManager.getSavedScannerPacks();
                // Ten or more saved packs blocks the save and passes control to the tracker's
                // limit handling. A null saved list counts as empty.
                if (scannerPacks != null && scannerPacks.size() >= 10) {
                    analytics.onMaxSavesReached();
                } else {
                    pack.setName(text);
                    pack.setPlayers(players);
                    PreferencesManager.addSavedScannerPack(pack);
                    // Switches this fragment's arguments to the saved pack's id and type 964.
                    // After this, addPlayer, loadPack and the buttons act on the saved copy.
                    setPackId(pack.getId());
                    setPackType(964);
                    updateActionViews();

                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.scanner_pack_saved), 896));
                    AppServices.register(new ScannerPacksChangedEvent());
                }
            }
        }));
    }

    @OnClick(R.id.image_delete)
    void onDelete() {
        // The current title text is inserted into the confirmation message. On confirm, the
        // tracker deletes the pack and the screen navigates back.
        AppServices.register(new ConfirmDialogParams(String.format(FbApplication.getDataController().getString(R.string.scanner_delete_saved_scan), textTitle.getText()),
                null, FbApplication.getDataController().getString(R.string.scanner_dialog_yes),
                FbApplication.getDataController().getString(R.string.scanner_max_saves_exceeded_cancel), true, true,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {

                    }

                    @Override
                    public void onThirdButton() {
                        analytics.logEvent("Deleted_scan");
                        analytics.deletePack(getPackId());
                        onBack();
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    /**
     * Type 702 reads the recent store and type 489 reads the snapshot store; any other type,
     * including 964, reads the saved store. If no pack is found, nothing is loaded and the date is
     * not set.
     */
    private void loadPack(boolean refresh) {
        ScannerPack pack = null;
        if (getCount() == 702) {
            pack = PreferencesManager.findRecentScannerPackById(getPackId());
        } else if (getCount() == 489) {
            pack = PreferencesManager.findScannerSnapshotById(getPackId());
        } else {
            pack = PreferencesManager.findSavedScannerPackById(getPackId());
        }
        if (pack != null) {
            setDate(pack.getDate());
            // Passes the refresh flag through to the tracker, together with a start index of 0 and
            // a new empty list.
            analytics.loadPrices(pack, 0, new ArrayList<>(), refresh);
        }
    }

    @Override
    public void clear() {
        // For non-premium users, scrolling is locked until the next layout pass of the recycler.
        // The listener removes itself, so it runs only once.
        if (!PremiumUtils.isPremium()) {
            layoutManager.lockScrolling();
            recyclerPlayers.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (layoutManager != null) {
                                layoutManager.unlockScrolling();
                            }
                            recyclerPlayers.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });
        }
        // Enables each ad item only when the user is not premium, and redraws its row.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                ((AdListItem) adapter.getItem(i)).setEnabled(!PremiumUtils.isPremium());
                adapter.notifyItemChanged(i);
            }
        }
        // Posted in every case, so scrolling is unlocked after 300 ms even if no layout pass
        // arrives.
        recyclerPlayers.postDelayed(this::unlockLayout, 300);
    }

    private void unlockLayout() {
        if (layoutManager != null) {
            layoutManager.unlockScrolling();
        }
    }

    @Override
    public void addPlayer(PlayerInformationData data) {
        // Only recent and saved packs are updated; for any other type, including 489, the pack
        // stays null and the method returns.
        ScannerPack pack = null;
        if (getCount() == 702) {
            pack = PreferencesManager.findRecentScannerPackById(getPackId());
        } else if (getCount() == 964) {
            pack = PreferencesManager.findSavedScannerPackById(getPackId());
        }

        if (pack == null) {
            return;
        }

        // Replaces the player at the index that showPlayers stored in it, saves the pack back to
        // the store it came from, then reloads prices with refresh set to true.
        pack.updatePlayer(data, data.getIndex());

        if (getCount() == 702) {
            PreferencesManager.updateScannerPackInRecent(pack);
        } else if (getCount() == 964) {
            PreferencesManager.updateSavedScannerPack(pack);
        }
        analytics.loadPrices(pack, 0, new ArrayList<>(), true);
    }

    @Override
    public void showPlayers(List<PlayerInformationData> list) {
        // A null list leaves the screen and the cache unchanged.
        if (list == null) {
            return;
        }
        players = list;

        if (showCards) {
            analytics.setScreenName("Scanner_result_cards");
        } else {
            analytics.setScreenName("Scanner_result_list");
        }

        // Every entry's price counts toward the total, but only entries with an id count as
        // players. For example, with four entries whose prices parse to 1000, 2000, 3000 and 0,
        // where three have ids, the total is 6,000, playerCount is 3, missingCount is 1 and the
        // average is 2,000. Each entry also receives its position as its index.
        float value = 0;
        playerCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPlayerId() != null) {
                playerCount++;
            }
            value += ViewUtils3.parsePrice(list.get(i).getPrice());
            list.get(i).setIndex(i);
        }
        missingCount = list.size() - playerCount;
        if (!scrolled && GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isResumed()) {
            scrolled = true;
            new Handler().postDelayed(this::trackScanSummaryOnce, 100);
        }
        textPLayers.setText(String.format(Locale.ENGLISH, "%d", playerCount));
        textPackValue.setText(String.format(Locale.ENGLISH, "%,.0f", value));
        // Uses 0 when there are no players with an id, so the average never divides by zero.
        textAverageValue.setText(String.format(Locale.ENGLISH, "%,.0f", playerCount == 0 ? 0f : value / playerCount));
        lastResults = list;
        adapter.setItems(buildItems(list));
    }

    /**
     * Returns an empty list for null input; otherwise the showCards flag picks the layout.
     */
    protected List<Countable> buildItems(List<PlayerInformationData> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        if (showCards) {
            return buildCardItems(list);
        } else {
            return buildListItems(list);
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.scanner_result_title);
    }

    /**
     * Returns null when there are no arguments or no id key.
     */
    public String getPackId() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(EXTRA_PACK_ID)) {
            return arguments.getString(EXTRA_PACK_ID);
        }
        return null;
    }

    /**
     * Writes into the existing arguments when present, otherwise into a new Bundle.
     */
    private void setPackId(String packId) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(EXTRA_PACK_ID, packId);
        setArguments(args);
    }

    /**
     * Returns false when there are no arguments; getBoolean also returns false when the key is
     * absent.
     */
    public boolean wasToastShown() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean(IS_TOAST_WAS_SHOWN);
        }
        return false;
    }

    @Override
    public void setDate(Date date) {
        // Formats the date as two-digit day, month and year, followed by a 24-hour time, and puts
        // it into the localized "prices updated" text.
        String data = ViewUtils3.formatDate("dd-MM-yy HH:mm", date);
        textLastUpdate.setText(String.format(FbApplication.getDataController().getString(R.string.scanner_prices_updated), data));
    }

    @Override
    public int getCount() {
        // Falls back to 702 when no type is stored, so a fragment without arguments reads the
        // recent store.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(EXTRA_PACK_TYPE)) {
            return arguments.getInt(EXTRA_PACK_TYPE);
        }
        return 702;
    }

    private void setPackType(int type) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt(EXTRA_PACK_TYPE, type);
        setArguments(args);
    }

    @OnClick(R.id.text_snapshot)
    void onSnapshot() {
        // Opens a new details screen for the saved pack's snapshot id with type 489 and the toast
        // flag set to false. With that flag, the new screen starts with scrolled set to true and
        // schedules no summary.
        ScannerPack pack = PreferencesManager.findSavedScannerPackById(getPackId());
        if (pack == null) {
            analytics.onSnapshotMissing();
        } else {
            FbApplication.getInstance().getDataStore().openScannerPackDetails(pack.getSnapshotId(), 489, false);
        }
    }

    private void updateActionViews() {
        // Recent packs show only the save action, snapshots show no actions, and saved packs show
        // refresh, delete and snapshot. Saved packs use the pack's name as the title, and the
        // title is left unchanged if the pack is missing.
        if (getCount() == 702) {
            textSave.setVisibility(View.VISIBLE);
            textTitle.setText(getPageName());
            imageRefresh.setVisibility(View.GONE);
            imageDelete.setVisibility(View.GONE);
            textSnapshot.setVisibility(View.GONE);
        } else if (getCount() == 489) {
            textSave.setVisibility(View.GONE);
            textTitle.setText(getPageName());
            imageRefresh.setVisibility(View.GONE);
            imageDelete.setVisibility(View.GONE);
            textSnapshot.setVisibility(View.GONE);
        } else {
            textSave.setVisibility(View.GONE);
            ScannerPack pack = PreferencesManager.findSavedScannerPackById(getPackId());
            if (pack != null) {
                textTitle.setText(pack.getName());
            }
            imageRefresh.setVisibility(View.VISIBLE);
            imageDelete.setVisibility(View.VISIBLE);
            textSnapshot.setVisibility(View.VISIBLE);
        }
    }
}
