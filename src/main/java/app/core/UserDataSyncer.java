/*
 * Downloads price, stats and transfer data when certain EventBus events arrive, and stores each
 * reply through ResourceLoader2. Each of the three fetchers checks isActive and its own one-minute
 * throttle timestamp, then starts requests that are subscribed and observed on Schedulers.io(),
 * keeping every subscription in one SubscriptionBag. Replies are saved from onNext on that
 * scheduler, not on the main thread where the handlers run. A Marker3 event triggers all three
 * fetchers, while Marker and SyncEvent trigger only prices and stats.
 */
package app.core;

import com.renvevan.FbApplication;

import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class UserDataSyncer
extends BaseController {
    /**
     * The three API interfaces are created once per instance from the shared ApiClient3 client.
     */
    private PriceApi priceApi = ApiClient3.getApi().create(PriceApi.class);
    private TransferApi transferApi = ApiClient3.getApi().create(TransferApi.class);
    private StatsApi statsApi = ApiClient3.getApi().create(StatsApi.class);
    private final SubscriptionBag disposables = new SubscriptionBag();
    /**
     * Zero means never fetched, so the first call after construction passes the throttle.
     */
    private long lastTransferFetchTime = 0L;
    private long lastDailyFetchTime = 0L;
    private long lastSquadFetchTime = 0L;

    private void fetchDailyPrices() {
        // A skipped call leaves the timestamp unchanged. Example: a run accepted at 1,000,000 ms
        // blocks further calls until 1,060,000 ms.
        if (!this.isActive() || System.currentTimeMillis() - this.lastDailyFetchTime < 60000L) {
            return;
        }
        // The timestamp is set before any reply arrives, so a request that fails is not retried
        // for another minute.
        this.lastDailyFetchTime = System.currentTimeMillis();
        // Runs for every version from 23 up to the current one. For example, if getVersion parses
        // to 25, versions 23, 24 and 25 are fetched with four requests each; if it parses below
        // 23, nothing is fetched.
        for (int i = 23; i <= ViewUtils3.toInt(RenvevanUrls.getVersion()); ++i) {
            this.fetchPricesForDay(String.valueOf(i));
        }
    }

    private void fetchPricesForDay(String version) {
        Observable<JsonReader3> observable = this.priceApi.getFirstPriceSet(RenvevanUrls.firstPriceSetUrl(version));
        // Each version gets four independent requests, each saving its body under the same version
        // string; nothing here controls the order in which they complete.
        ResponseObserver<JsonReader3> observer = new ResponseObserver<JsonReader3>(false){

            @Override
            public void onNext(JsonReader3 jsonReader3) {
                // If reading the body throws IOException, the catch discards it and nothing is
                // saved.
                try {
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveFirstPriceSet(jsonReader3.string(), version);
                }
                catch (IOException iOException) {}
            }
        };
        Disposable disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
        observable = this.priceApi.getSecondPriceSet(RenvevanUrls.secondPriceSetUrl(version));
        observer = new ResponseObserver<JsonReader3>(false){

            @Override
            public void onNext(JsonReader3 jsonReader3) {
                try {
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveSecondPriceSet(jsonReader3.string(), version);
                }
                catch (IOException iOException) {}
            }
        };
        disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
        observable = this.priceApi.getThirdPriceSet(RenvevanUrls.thirdPriceSetUrl(version));
        observer = new ResponseObserver<JsonReader3>(false){

            @Override
            public void onNext(JsonReader3 jsonReader3) {
                try {
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveThirdPriceSet(jsonReader3.string(), version);
                }
                catch (IOException iOException) {}
            }
        };
        disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
        observable = this.priceApi.getFourthPriceSet(RenvevanUrls.fourthPriceSetUrl(version));
        observer = new ResponseObserver<JsonReader3>(false){

            @Override
            public void onNext(JsonReader3 jsonReader3) {
                try {
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveFourthPriceSet(jsonReader3.string(), version);
                }
                catch (IOException iOException) {}
            }
        };
        disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
    }

    private void fetchStats() {
        if (!this.isActive() || System.currentTimeMillis() - this.lastSquadFetchTime < 60000L) {
            return;
        }
        this.lastSquadFetchTime = System.currentTimeMillis();
        // Stats and transfers fetch only the current version, unlike the per-version price loop.
        Observable<JsonReader3> observable = this.statsApi.getStats(RenvevanUrls.statsUrl(RenvevanUrls.getVersion()));
        ResponseObserver<JsonReader3> observer = new ResponseObserver<JsonReader3>(false){

            @Override
            public void onNext(JsonReader3 jsonReader3) {
                try {
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveStats(jsonReader3.string());
                }
                catch (IOException iOException) {}
            }
        };
        Disposable disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
    }

    private void fetchTransfers() {
        if (!this.isActive() || System.currentTimeMillis() - this.lastTransferFetchTime < 60000L) {
            return;
        }
        this.lastTransferFetchTime = System.currentTimeMillis();
        Observable<Result2> observable = this.transferApi.getTransfers(RenvevanUrls.transfersUrl(RenvevanUrls.getVersion()));
        ResponseObserver<Result2> observer = new ResponseObserver<Result2>(false){

            @Override
            public void onNext(Result2 result2) {
                try {
                    // Saves the data field of the reply; any exception thrown while saving is
                    // caught and dropped.
                    ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).saveTransfers(result2.getData());
                }
                catch (Exception exception) {}
            }
        };
        Disposable disposable = (Disposable)observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(observer);
        this.disposables.add(disposable);
    }

    /**
     * Runs on the main thread; each fetcher applies its own throttle, so one that is skipped does
     * not stop the others.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(Marker3 marker3) {
        this.fetchDailyPrices();
        this.fetchStats();
        this.fetchTransfers();
    }

    /**
     * Unlike the Marker3 handler, this handler and the SyncEvent handler leave transfers
     * untouched.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(Marker marker) {
        this.fetchDailyPrices();
        this.fetchStats();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(SyncEvent syncEvent) {
        this.fetchDailyPrices();
        this.fetchStats();
    }

}
