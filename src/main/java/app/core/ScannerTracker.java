package app.core;

import android.os.Bundle;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scanned pack screen's presenter: prices the pack's cards through the card search by ids,
 * keeps the priced list with the pack (recent or saved store), hands it to the screen, and
 * reports what the user does with the pack.
 */
@Getter
@Setter
public class ScannerTracker extends BaseScreen {

    /** Pack types of the screen: a recent scan, a saved pack, a saved pack's snapshot. */
    private static final int TYPE_RECENT = 702;
    private static final int TYPE_SAVED = 964;
    /** The server's page size for the card lists. */
    private static final int IDS_PER_REQUEST = 20;

    private String screenName;

    private ScannerPackDetailsFragment view;
    private final PlayerService searchService = ApiClient3.getApi().create(PlayerService.class);

    public void attach(ScannerPackDetailsFragment p0) {
        super.registerEventBus();
        this.view = p0;
    }

    public void logEvent(String p0) {
        AppServices.register(new TrackCommonEvent(p0));
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Reports how many cards of the pack were found and how many are missing.
     */
    public void showScanSummary(int p0, int p1) {
        Bundle params = new Bundle();
        params.putInt("players", p0);
        params.putInt("missing", p1);
        if (screenName != null) {
            params.putString("screen", screenName);
        }
        AppServices.register(new TrackCommonEventWithBundle("Scanner_scan_summary", params));
    }

    /**
     * At most 10 packs can be saved: the save is refused with the saved-packs count.
     */
    public void onMaxSavesReached() {
        logEvent("Scanner_max_saves_reached");
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.scanner_saved_packs) + " 10/10", 562));
    }

    /**
     * Removes the pack from the saved packs (and its snapshot) and tells the pack lists.
     */
    public void deletePack(String p0) {
        if (p0 == null) {
            return;
        }
        List<ScannerPack> saved = PreferencesManager.getSavedScannerPacks();
        if (saved != null) {
            for (int i = 0; i < saved.size(); i++) {
                if (p0.equals(saved.get(i).getId())) {
                    String snapshotId = saved.get(i).getSnapshotId();
                    saved.remove(i);
                    PreferencesManager.saveSavedScannerPacks(saved);
                    if (snapshotId != null) {
                        PreferencesManager.removeScannerPackById(snapshotId);
                    }
                    break;
                }
            }
        }
        AppServices.register(new ScannerPacksChangedEvent());
    }

    /**
     * Shows the pack's cards with their prices. A pack already priced is shown as kept unless
     * p3 (refresh) asks for new prices. Otherwise the found cards are loaded IDS_PER_REQUEST ids
     * at a time from index p1 into p2, and then every scanned card becomes a row: the loaded card,
     * or a row with only the scanned name and rating when the card was not found.
     */
    public void loadPrices(final ScannerPack p0, final int p1, final ArrayList<Object> p2, final boolean p3) {
        if (p0 == null) {
            return;
        }
        if (!p3 && p1 == 0 && p0.getSavedPlayers() != null && !p0.getSavedPlayers().isEmpty()) {
            if (view != null) {
                view.showPlayers(p0.getSavedPlayers());
            }
            return;
        }
        final List<String> ids = p0.getCardIds();
        if (p1 >= ids.size() || !checkConnectionPanel()) {
            showPricedPack(p0, p2, p3);
            return;
        }
        final int end = Math.min(p1 + IDS_PER_REQUEST, ids.size());
        String year = RenvevanUrls.getVersion();
        RxHelper.add((Disposable) searchService.fetchPlayersById(year, android.text.TextUtils.join(",", ids.subList(p1, end)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SearchPlayersResponse>(false) {
                    @Override
                    public void onNext(SearchPlayersResponse response) {
                        if (response.getPlayers() != null) {
                            p2.addAll(response.getPlayers());
                        }
                        loadPrices(p0, end, p2, p3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showPricedPack(p0, p2, p3);
                    }
                }));
    }

    /**
     * A saved pack's snapshot is gone: the user is told the pack cannot be opened.
     */
    public void onSnapshotMissing() {
        logEvent("Scanner_snapshot_missing");
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
    }

    private void showPricedPack(ScannerPack pack, List<Object> loaded, boolean refresh) {
        Map<String, SearchPlayer> byId = new HashMap<>();
        for (Object item : loaded) {
            // Keyed by the card's own id, which the scan names (getId prefers the player id).
            if (item instanceof SearchPlayer && ((SearchPlayer) item).getBaseId() != null) {
                byId.put(((SearchPlayer) item).getBaseId(), (SearchPlayer) item);
            }
        }
        List<PlayerInformationData> rows = new ArrayList<>();
        if (pack.getPlayers() != null) {
            for (ScannedPlayer result : pack.getPlayers()) {
                if (result == null) {
                    continue;
                }
                PlayerInformationData row = result.getId() == null ? null : PlayerStatsUtil.buildPlayerRecord(byId.get(result.getId()));
                if (row == null) {
                    row = new PlayerInformationData();
                    row.setName(result.getFullName());
                    row.setPlayerName(result.getFullName());
                    row.setPlayerRating(result.getRating());
                } else {
                    // The found card's price is its value in the pack, which the pack rows add up.
                    result.setRatingValue((int) ViewUtils3.parsePrice(row.getPrice()));
                }
                rows.add(row);
            }
        }
        pack.setPlayers(rows);
        if (view != null) {
            if (view.getCount() == TYPE_RECENT) {
                PreferencesManager.updateScannerPackInRecent(pack);
            } else if (view.getCount() == TYPE_SAVED) {
                PreferencesManager.updateSavedScannerPack(pack);
            }
            if (refresh) {
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.scanner_prices_updated), 896));
            }
            view.showPlayers(rows);
        }
    }
}
