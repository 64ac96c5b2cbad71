/*
 * Drives a market-sales screen for one player. It fetches the daily price graph, the live sales
 * graph and the latest sales from PlayerRepository on the io scheduler, handles the results on the
 * main thread, caches them in fields and pushes them to the attached view. Each load method first
 * reuses cached data, returns early without auth, and subscribes only when checkConnectionPanel
 * passes. setView must come before any load, and reset clears the caches so the next loads
 * refetch. Dialogs, login and toasts are requested by posting events through AppServices.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.player.market_sales.MarketSalesFragment;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesSoldDialog;
import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesTypeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MarketSalesPresenter extends BaseScreen {

    /**
     * Set by setView and nulled on unregisterScreen; the dialog listeners check it for null before
     * use.
     */
    private MarketSalesContract view;
    private List<MarketSaleItem> playerListings = null;
    /**
     * priceHistory holds the daily graph points and is paired with salesStats, while salesHistory
     * holds the converted live sales and is paired with priceStats. Each point is a two-element
     * list whose second element is the price, and null means not loaded.
     */
    private List<List<Long>> priceHistory = null;
    private List<List<Long>> salesHistory = null;
    private PriceStats priceStats = null;
    private PriceStats salesStats = null;
    /**
     * Cleared by showPlayerOptions and set again by the first non-empty returned-players event, so
     * that event shows its toast only once.
     */
    private boolean canHandleEvents = true;
    /**
     * Built at construction from the API client, so every load on this presenter shares one
     * repository.
     */
    private PlayerRepository dataService = ApiClient3.getApi().create(PlayerRepository.class);

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * Leaves view and canHandleEvents untouched, so only the next load calls go back to the
     * network.
     */
    public void reset() {
        playerListings = null;
        priceHistory = null;
        salesHistory = null;
        priceStats = null;
        salesStats = null;
    }

    public void loadPriceHistory(String auth, String id) {
        // The cache needs both points and stats. If the history held no two-element entries,
        // computeStats gives null, and each call then refetches.
        if (priceHistory != null && salesStats != null) {
            view.showMarketChart(priceHistory, salesStats);
            view.showPriceRange(salesStats);
            return;
        }
        // Without auth nothing is requested and the view is not updated.
        if (auth == null) return;
        AppServices.register(new SbcFavoriteRequestEvent());
        Observable<PriceHistoryResponse> request = dataService.getDailySalesGraph(RenvevanUrls.dailySalesGraphUrl(id), auth, FbApplication.getDataController().getPlatform());
        // The request is built first but only subscribed when the connection check passes.
        if (checkConnectionPanel()) {
            // The Disposable is handed to RxHelper. Work runs on io, and callbacks run on the main
            // thread, so the view is updated on the UI thread.
            RxHelper.addDisposable((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PriceHistoryResponse>(false) {
                @Override
                public void onNext(PriceHistoryResponse response) {
                    // Points [[t1,100],[t2,300]] give min 100, max 300 and average 200.
                    salesStats = computeStats(response.getHistory());
                    priceHistory = response.getHistory();
                    view.showMarketChart(priceHistory, salesStats);
                    view.showPriceRange(salesStats);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    // Both caches are cleared, and the view is told with nulls so it can show an
                    // empty state; the next call tries again.
                    priceHistory = null;
                    salesStats = null;
                    view.showMarketChart(priceHistory, salesStats);
                    view.showPriceRange(salesStats);
                }
            }));
        }
    }

    public void loadSalesHistory(String auth, String id) {
        if (salesHistory != null && priceStats != null) {
            view.showMarketChartData(salesHistory, priceStats);
            view.showPriceRange(priceStats);
            return;
        }
        if (auth == null) return;
        AppServices.register(new SbcFavoriteRequestEvent());
        Observable<SalesHistoryResponse> request = dataService.getLiveSalesGraph(RenvevanUrls.liveSalesGraphUrl(id), auth, FbApplication.getDataController().getPlatform());
        if (checkConnectionPanel()) {
            RxHelper.addDisposable((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SalesHistoryResponse>(false) {
                @Override
                public void onNext(SalesHistoryResponse response) {
                    // A null response makes salesHistory null, and computeStats then makes
                    // priceStats null too.
                    salesHistory = convertSales(response);
                    priceStats = computeStats(salesHistory);
                    view.showMarketChart(salesHistory, priceStats);
                    view.showPriceRange(priceStats);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    salesHistory = null;
                    priceStats = null;
                    view.showMarketChart(salesHistory, priceStats);
                    view.showPriceRange(priceStats);
                }
            }));
        }
    }

    public void loadPlayerListings(String auth, String id) {
        // Any non-null list counts as cached, including an empty one, because toPlayerListings
        // never returns null.
        if (playerListings != null) {
            view.setSales(playerListings);
            return;
        }
        if (auth == null) return;
        AppServices.register(new SbcFavoriteRequestEvent());
        Observable<LatestSalesData> request = dataService.getPlayerSales(RenvevanUrls.playerSalesUrl(id), auth, FbApplication.getDataController().getPlatform());
        if (checkConnectionPanel()) {
            // onError is not overridden, so a failure leaves playerListings null and a later call
            // retries.
            RxHelper.addDisposable((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<LatestSalesData>(false) {
                @Override
                public void onNext(LatestSalesData response) {
                    playerListings = toPlayerListings(response.getSales());
                    view.setSales(playerListings);
                }
            }));
        }
    }

    public void showLoginPopup() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
    }

    /**
     * The listener passes the chosen filter to the view only while a view is attached.
     */
    public void showSoldDialog(int i) {
        AppServices.register(new MarketSalesSoldEvent(i, new MarketSalesSoldDialog.FilterListener() {
            @Override
            public void onFilterSelected(int i) {
                if (view != null) {
                    view.setFilterSold(i);
                }
            }
        }));
    }

    public void showTypeDialog(int i) {
        AppServices.register(new MarketSalesTypeEvent(i, new MarketSalesTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int i) {
                if (view != null) {
                    view.setFilterType(i);
                }
            }
        }));
    }

    public void showPlayerOptions(PlayerInformationData data) {
        // Logged-out users get the login prompt instead, and canHandleEvents stays unchanged.
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginPopup();
            return;
        }
        // Arms onEvent so the next non-empty returned-players event shows the confirmation toast.
        canHandleEvents = false;
        PlayerPriceAlert notificationData = new PlayerPriceAlert(data, "Less", data.getLcPrice(), 1, true, null);
        FbApplication.getInstance().getDataStore().showNotificationOptions(notificationData, 441, new NotificationPlayerOptionsDialog.Listener() {
            @Override
            public void onDelete(PlayerPriceAlert notificationData) {
            }

            @Override
            public void onSet(PlayerPriceAlert notificationData) {
            }

            // Only save and market sales act; delete and set are ignored here.
            @Override
            public void onSave(PlayerPriceAlert notificationData) {
                AppServices.register(new NotificationDataEvent(notificationData));
            }

            @Override
            public void onMarketSales(PlayerInformationData data) {
                Bundle bundle = new Bundle();
                // The player is passed to the new fragment as a serialized string under this
                // bundle key.
                bundle.putString("MarketSalesFragment.BUNDLE.KEY.PLAYER", PlayerStatsUtil.serializeRecord(data));
                AppServices.register(new FragmentRequest(MarketSalesFragment.class, bundle));
            }
        });
    }

    public void setView(MarketSalesContract marketSalesContract) {
        view = marketSalesContract;
    }

    /**
     * A null record list gives an empty list, and each record is wrapped as one PlayerListing.
     */
    private List<MarketSaleItem> toPlayerListings(List<PriceRecord> priceRecords) {
        ArrayList<MarketSaleItem> player_listings = new ArrayList<>();
        if (priceRecords != null) {
            for (PriceRecord priceRecord : priceRecords) {
                player_listings.add(new PlayerListing(priceRecord));
            }
        }
        return player_listings;
    }

    /**
     * Min and max come from the first valid point and are updated from later ones. The average is
     * the float total of the prices divided by the number of valid points. It returns null for a
     * null or empty list, or when no entry is a two-element list.
     */
    private PriceStats computeStats(List<List<Long>> list) {
        PriceStats result = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        int sum = 0;
        float total = 0f;
        for (List<Long> data : list) {
            // Malformed points are skipped and are counted neither in the average nor in min and
            // max.
            if (data == null || data.size() != 2) {
                continue;
            }
            if (result == null) {
                result = new PriceStats();
                result.setMax(data.get(1));
                result.setMin(data.get(1));
            } else {
                if (data.get(1) > result.getMax()) {
                    result.setMax(data.get(1));
                }
                if (data.get(1) < result.getMin()) {
                    result.setMin(data.get(1));
                }
            }
            total += data.get(1);
            sum++;
        }
        if (result != null && sum != 0) {
            result.setAverage(total / sum);
        }

        return result;
    }

    /**
     * A null response gives null, but a response with no entries gives an empty list, for which
     * computeStats then returns null.
     */
    private List<List<Long>> convertSales(SalesHistoryResponse rawSales) {
        if (rawSales == null) {
            return null;
        }
        List<List<Long>> result = new ArrayList<>();
        if (rawSales.getEntries() == null || rawSales.getEntries().size() == 0) {
            return result;
        }
        for (SaleEntry responseEntry : rawSales.getEntries()) {
            final List<Long> entry = new ArrayList<>();
            // The timestamp is scaled by 1000 and the price is widened to long, so each point
            // matches the [time, price] shape of the daily history.
            entry.add(responseEntry.getTimestamp() * 1000L);
            entry.add((long) responseEntry.getPrice());
            result.add(entry);
        }
        return result;
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayersReturnedEvent notificationPlayersReturnedEvent) {
        // Acts only after showPlayerOptions has cleared the flag, and only for a non-empty list;
        // resetting the flag makes later events be ignored until the next showPlayerOptions.
        if (!canHandleEvents && notificationPlayersReturnedEvent.getPlayers() != null && !notificationPlayersReturnedEvent.getPlayers().isEmpty()) {
            canHandleEvents = true;
            // Only the first player is used, and it is cast to PlayerPriceAlert.
            PlayerPriceAlert notification = notificationPlayersReturnedEvent.getPlayers().get(0);
            if (notification != null && notification.getPlayer() != null) {
                // The player's common name and rating are joined as "name, rating" and placed into
                // the localized message with the English locale.
                String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.notifications_player_added), String.format(Locale.ENGLISH, "%s, %s", notification.getPlayer().getCommonName(), notification.getPlayer().getPlayerRating()));
                AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.notifications_view), new Toast24Dialog.ActionListener() {
                    @Override
                    public void onAction() {
                        FbApplication.getInstance().getDataStore().navigate(152);
                    }
                }));
            }
        }
    }
}
