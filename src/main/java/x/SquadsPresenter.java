/*
 * Loads the logged-in user's saved squads and wraps each one in a list row with a fresh, unset
 * price alert. It then shows those rows, or an empty message when there are none. Adding or
 * changing an alert opens the price popup and remembers the alert and its row position. The
 * popup's saved event then fills in that alert and redraws the row. Removing an alert clears it in
 * place and redraws the row whose alert is that same object. attachView registers on the event
 * bus, and unregisterScreen drops the view.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.model.MySquad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.squads.price_dialog.NotificationSquadPriceDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.Disposable;
import app.core.Observable;
import app.core.PlayerService;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.SavedSquadSummary;
import app.core.SquadsResponse;
import app.core.SquadsView;

/**
 * Presenter of the squad price alerts page: it lists the user's saved squads, each with its alert,
 * and sets, changes or removes an alert through the price popup. The alerts live with the list.
 */
public class SquadsPresenter extends BaseScreen {

    private final PlayerService service = ApiClient3.getApi().create(PlayerService.class);
    private SquadsView view;
    private final List<SquadListItem> items = new ArrayList<>();
    private SquadPriceAlert pendingAlert;
    private int pendingPosition = -1;

    public void attachView(SquadsView view) {
        this.view = view;
        registerEventBus();
    }

    public void loadSquads() {
        // Without a login no request is made; the view shows a login message instead.
        if (!FbApplication.getDataController().isLoggedIn()) {
            if (view != null) {
                view.showLoginMessage();
            }
            return;
        }
        Observable<SquadsResponse> request = service.getSquads(FbApplication.getDataController().getUser().getToken());
        // The request is only subscribed when checkConnectionPanel returns true.
        if (checkConnectionPanel()) {
            RxHelper.add((Disposable) request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadsResponse>(true) {
                @Override
                public void onNext(SquadsResponse response) {
                    showSquads(response.getSquads());
                }
            }));
        }
    }

    private void showSquads(List<SavedSquadSummary> squads) {
        if (view == null) {
            return;
        }
        // Clearing first means a reload replaces the previous rows and their alerts rather than
        // adding to them.
        items.clear();
        if (squads != null) {
            for (SavedSquadSummary squad : squads) {
                MySquad mySquad = new MySquad(squad.getSquadId(), squad.getName(), squad.getChemistry(), squad.getFormation(), squad.getDate());
                items.add(new SquadListItem(new SquadPriceAlert(mySquad)));
            }
        }
        if (items.isEmpty()) {
            view.showNoSquadsMessage();
        } else {
            // The view gets a copy of the rows, so clearing items on a later reload does not empty
            // the list it holds.
            view.showSquads(new ArrayList<>(items));
        }
    }

    public void openSquad(MySquad squad) {
        if (squad == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openSquad(squad.getId(), squad.getName());
    }

    public void addPriceAlert(SquadPriceAlert alert, boolean set, int position) {
        // The set flag is not read here; adding and changing both go through the same price
        // prompt.
        askPrice(alert, position);
    }

    public void changePriceAlert(SquadPriceAlert alert, boolean set, int position) {
        askPrice(alert, position);
    }

    private void askPrice(SquadPriceAlert alert, int position) {
        // No popup opens without an activity or while one is already shown, and in that case the
        // pending alert and position stay as they were.
        if (GlobalActivity.getInstance() == null || NotificationSquadPriceDialog.isShown()) {
            return;
        }
        // The alert and position are stored before the popup shows, so the saved event knows which
        // row to apply to.
        pendingAlert = alert;
        pendingPosition = position;
        // The popup starts from the alert's current price, which is null for an alert that was
        // never set.
        new NotificationSquadPriceDialog(GlobalActivity.getInstance(), alert.getPrice()).show();
    }

    public void removePriceAlert(SquadPriceAlert alert) {
        alert.setAlertSet(false);
        alert.setDirection(null);
        alert.setPrice(null);
        refresh(alert);
    }

    private void refresh(SquadPriceAlert alert) {
        for (int i = 0; i < items.size(); i++) {
            // Rows are matched by reference, so only an alert object held in these rows is
            // redrawn, and only the first such row.
            if (items.get(i).getAlert() == alert && view != null) {
                view.refreshItem(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadPriceAlertSavedEvent event) {
        // A saved event that arrives with no pending alert is ignored.
        if (pendingAlert == null) {
            return;
        }
        pendingAlert.setAlertSet(true);
        // The direction is stored as the string "higher" or "lower", and state 1 marks the alert
        // as waiting again.
        pendingAlert.setDirection(event.isHigher() ? "higher" : "lower");
        pendingAlert.setPrice(event.getPrice());
        pendingAlert.setState(1);
        if (view != null && pendingPosition >= 0) {
            view.refreshItem(pendingPosition);
        }
        // Clearing the pending pair means a second saved event changes nothing until a new prompt
        // is opened.
        pendingAlert = null;
        pendingPosition = -1;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }
}
