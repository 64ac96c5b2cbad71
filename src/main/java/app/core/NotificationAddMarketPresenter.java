/*
 * Presenter for choosing a market to watch: loadIndexes turns the configured market types into
 * rows for the attached view, loadNotificationDetails fetches one market's current figures in the
 * background and patches that row, and openMarketOptions opens a dialog whose create path raises a
 * save event. One PlatformApi built in the constructor serves every fetch. attach must come before
 * loadIndexes, which uses view without a check, while async results and bus events are dropped
 * once unregisterScreen has cleared view.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.market.add_market.NotificationAddMarketFragment;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.NotificationAddPlayerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NotificationAddMarketPresenter extends BasePresenter {

    private PlatformApi notificationService;

    private NotificationAddMarketView view;

    public NotificationAddMarketPresenter() {
        notificationService = ApiClient3.getApi().create(PlatformApi.class);
    }

    /**
     * A null list gives an empty one; otherwise each item is wrapped in an AddMarketRow, keeping
     * its order.
     */
    private List<Countable> toItems(List<NotificationAddMarketItem> input) {
        List<Countable> output = new ArrayList<>();
        if (input != null) {
            for (int i = 0; i < input.size(); i++) {
                output.add(new AddMarketRow(input.get(i)));
            }
        }
        return output;
    }

    @Override
    public void unregisterScreen() {
        // The top panel is hidden only when a GlobalActivity instance exists, and this happens
        // before the superclass teardown and before view is cleared.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().showTopPanel(false);
        }
        super.unregisterScreen();
        view = null;
    }

    public void loadNotificationDetails(int position, NotificationAddMarketItem item) {
        if (item == null) {
            return;
        }
        Observable call = notificationService.fetchPlatforms(RenvevanUrls.index100Url(RenvevanUrls.getVersion()), item.getMarketName(), FbApplication.getDataController().getPlatform());
        // The request is subscribed only when checkConnectionPanel returns true; it runs on the io
        // scheduler, delivers on the main thread, and its Disposable is kept by RxHelper.
        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlatformData>(false) {
                @Override
                public void onNext(PlatformData result) {
                    // The response may arrive after the screen is gone or carry no data; both
                    // cases leave the row unchanged, and otherwise position picks the row to
                    // update.
                    if (view == null) {
                        return;
                    }
                    if (result.getData() == null) {
                        return;
                    }
                    NotificationMarketSearchAdditionalInfo info = new NotificationMarketSearchAdditionalInfo(result.getData().getValue(), result.getData().getChange(), result.getData().getChangePercent(), result.getData().getTrend());
                    view.updateItemPrice(position, info);
                }
            }));
        }
    }

    public void loadIndexes() {
        List<MarketType> tabInfos = ResourceLoader2.getInstance(FbApplication.getInstance()).getMarketTypes();
        List<NotificationAddMarketItem> notificationAddMarketItems = new ArrayList<>();

        for (int i = 0; i < tabInfos.size(); i++) {
            String name = tabInfos.get(i).getName();
            NotificationAddMarketItem item = null;
            // Names are compared ignoring case; for example, types Gold, Top Gainers, Icons,
            // Silver yield Icons, Index Gold, Index Silver, because the two top lists are skipped,
            // Icons keeps its bare name and goes to the front, and the rest get an "Index " prefix
            // in order.
            if (name.equalsIgnoreCase("Top Gainers") || name.equalsIgnoreCase("Top Losers")) {
                continue;
            }
            if (name.equalsIgnoreCase("Icons")) {
                item = new NotificationAddMarketItem(name, RenvevanUrls.goldOrIconCardUrl(tabInfos.get(i).getName()), tabInfos.get(i).getName(), null, this);
            } else {
                String eaId = String.format(Locale.ENGLISH, "Index %s", name);
                notificationAddMarketItems.add(new NotificationAddMarketItem(eaId, RenvevanUrls.goldOrIconCardUrl(tabInfos.get(i).getName()), tabInfos.get(i).getName(), null, this));
            }
            if (item != null) {
                notificationAddMarketItems.add(0, item);
            }

        }

        view.showMarkets(toItems(notificationAddMarketItems));

    }

    public void openMarketOptions(final NotificationAddMarketItem item) {
        if (item == null) {
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            showLoginError();
            return;
        }
        MarketType marketType = new MarketType(item.getMarketName(), item.getMarketName());
        // The dialog starts from a fixed default notification for this market, whose MarketType
        // uses the market name for both arguments; only the create callback acts, passing the
        // result to AppServices.register as a SaveNotificationMarketEvent.
        MarketNotification notification = new MarketNotification(null, marketType, "lower", "5", 1, null, null);
        FbApplication.getInstance().getDataStore().showMarketOptionsDialog(notification, 441, new NotificationMarketOptionsDialog.Callback2() {
            @Override
            public void onDelete(MarketNotification notification) {
            }

            @Override
            public void onUpdate(MarketNotification notification) {

            }

            @Override
            public void onCreate2(MarketNotification notification) {
                AppServices.register(new SaveNotificationMarketEvent(notification));
            }
        });
    }

    public void showLoginError() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.notifications_have_to_login), null, FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
    }

    public void attach(NotificationAddMarketView view) {
        // view is set before the event bus registration, so handlers that run after registration
        // already find it attached.
        this.view = view;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationPlayersReturnedEvent event) {
        if (view == null) {
            return;
        }
        // Refreshes only while NotificationAddPlayerFragment is the current screen, whereas the
        // HomeEventsEvent handler checks NotificationAddMarketFragment.
        if (isCurrentActivity(NotificationAddPlayerFragment.class)) {
            view.onNotificationsChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEventsEvent event) {
        if (view == null) {
            return;
        }
        if (isCurrentActivity(NotificationAddMarketFragment.class)) {
            view.onNotificationsChanged();
        }
    }
}
