/*
 * Presenter for a screen that lists the challenges of one SBC set. attach stores the view and set
 * id, registers on the event bus and posts a request for the set's challenges. When they arrive,
 * logged-in users first fetch their completed challenges, whose JSON is parsed into flagsByKey and
 * countsByKey, and only then are rows built. Guests get rows at once. The built rows are kept in
 * items, which postTotals later sums. Handlers check view before using it, and unregisterScreen
 * clears it so late callbacks stop there. Further bus handlers cover resets, toggles, delayed tab
 * refreshes and notification results.
 */
package app.core;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.sbc.challenges.SbcChallengesFragment;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;

public class SbcChallengesPresenter extends BaseScreen {
    /**
     * Created once in the constructor and used for both the completed-challenges fetch and the
     * reset call.
     */
    private final SbcRepository repository;
    private SbcChallengesView view;
    /**
     * Rows last handed to the view. This is null until the first build, and postTotals reads it.
     */
    private List<Countable> items;
    /**
     * Set id from attach; postChallengesRequest does nothing while it is null.
     */
    private String sbcId;
    /**
     * Maps each top-level key of the completed JSON to how many integer entries its nested object
     * holds; parseCounts replaces the map or sets it to null.
     */
    private HashMap<String, Integer> countsByKey = new HashMap<>();
    /**
     * A flat map of integer entries gathered from every nested object; if a key appears in several
     * nested objects, the last one put wins.
     */
    private HashMap<String, Integer> flagsByKey = new HashMap<>();

    public SbcChallengesPresenter() {
        repository = ApiClient3.getApi().create(SbcRepository.class);
    }

    /**
     * Copies only values that are Integer, so {"12":1,"13":"x"} adds just 12→1; a failing get
     * skips that key instead of aborting the loop.
     */
    private void putIntegerEntries(@NonNull HashMap<String, Integer> map, @NonNull JSONObject jsonObject) {
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof Integer) {
                    map.put(key, (Integer) value);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Applies the same Integer test as putIntegerEntries but only counts matches, so
     * {"a":1,"b":2,"c":true} gives 2.
     */
    private int countIntegers(JSONObject jsonObject) {
        int count = 0;
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof Integer) {
                    count++;
                }
            } catch (JSONException ignored) {
            }
        }
        return count;
    }

    /**
     * True only when the stored value equals 1; a missing key, 0 or 2 all give false.
     */
    private boolean isFlagSet(String key) {
        if (flagsByKey == null) {
            return false;
        }
        return flagsByKey.get(key) != null && Integer.valueOf(1).equals(flagsByKey.get(key));
    }

    /**
     * Runs after a delay, so it rechecks that the tabs fragment is current and the view still
     * attached before reloading.
     */
    private void refreshTabs() {
        if (!isCurrentActivity(SbcChallengesTabsFragment.class) || view == null) {
            return;
        }
        view.reloadTabs();
    }

    /**
     * The top panel is expanded again before the base unregisters, and view is cleared last so
     * callbacks arriving later bail out on their null checks.
     */
    @Override
    public void unregisterScreen() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        super.unregisterScreen();
        view = null;
    }

    public void postChallengesRequest() {
        if (sbcId == null) {
            return;
        }
        AppServices.register(new ChallengesBySetRequestEvent(RenvevanUrls.challengesBySetIdUrl(RenvevanUrls.getVersion()), sbcId));
    }

    /**
     * View and id must be stored before registering and requesting, because postChallengesRequest
     * needs sbcId and the handlers need view.
     */
    public void attach(SbcChallengesView view, String id) {
        this.view = view;
        this.sbcId = id;
        super.registerEventBus();
        postChallengesRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcChallengesReturnedEvent event) {
        // For logged-in users rows are built only after the completed fetch, so their flags
        // reflect completion; guests get rows with whatever flags are stored, empty at first.
        if (view == null) {
            return;
        }
        view.onChallengesLoaded();
        List<ChallengeData> data = event.getChallenges();
        if (FbApplication.getDataController().isLoggedIn()) {
            loadRows(data);
        } else {
            items = buildRows(data);
            view.setItems(items);
            restorePendingSelection();
        }
    }

    /**
     * Loads the completed challenges of the user, then builds the rows from the given challenges.
     */
    public void loadRows(List<ChallengeData> data) {
        // Rechecked here because this method is public and can be called directly.
        if (!FbApplication.getDataController().isLoggedIn()) {
            return;
        }
        // The observable is only built here; if the connection check below fails it is never
        // subscribed, so no request is made.
        Observable<ChallengesResponse> observable = repository.getCompletedChallenges(RenvevanUrls.completedChallengesUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken());
        requestPlayerRefresh();
        if (!checkConnectionPanel()) {
            return;
        }
        // The network call runs on the io scheduler and results are delivered on the main thread;
        // the subscription is handed to RxHelper.
        RxHelper.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ChallengesResponse>(true) {
                    @Override
                    public void onNext(ChallengesResponse response) {
                        // Both maps are parsed before the view check, so stored state is updated
                        // even if the screen has since detached.
                        parseCounts(response.getData());
                        parseFlags(response.getData());
                        if (view == null) {
                            return;
                        }
                        items = buildRows(data);
                        view.setItems(items);
                        restorePendingSelection();
                    }
                }));
    }

    /**
     * The pending value is split on commas, and the second part is used as the challenge id:
     * "17,42" selects "42" and drops the sticky event; any other number of parts leaves the event
     * in place.
     */
    private void restorePendingSelection() {
        PendingSelection pendingSelection = AppServices.getComponent(PendingSelection.class);
        if (pendingSelection != null) {
            String[] parts = pendingSelection.getValue().split(",");
            if (parts.length == 2) {
                view.selectChallenge(parts[1]);
                AppServices.removeStickyEvent(PendingSelection.class);
            }
        }
    }

    /**
     * Collects the integer entries of every nested object of the JSON into the flags.
     *
     * @param json the JSON string
     */
    private void parseFlags(String json) {
        // Replaced on every call; null or invalid JSON leaves it empty, so no row is flagged.
        // Example: {"5":{"101":1,"102":0}} stores 101→1 and 102→0, so only the row for challenge
        // 101 gets a set flag.
        flagsByKey = new HashMap<>();
        if (json == null) {
            return;
        }
        JSONObject completedJson;
        try {
            completedJson = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        // Only nested objects contribute; scalar values at the top level are ignored.
        for (Iterator<String> it = completedJson.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                Object value = completedJson.get(key);
                if (value instanceof JSONObject) {
                    putIntegerEntries(flagsByKey, (JSONObject) value);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Counts the integer entries of every nested object of the JSON and saves the count under the object's key.
     *
     * @param json the JSON string
     */
    private void parseCounts(String json) {
        // Unlike parseFlags, null input leaves an empty map while unparsable JSON sets the map to
        // null.
        countsByKey = new HashMap<>();
        if (json == null) {
            return;
        }
        JSONObject completedJson;
        try {
            completedJson = new JSONObject(json);
        } catch (JSONException e) {
            countsByKey = null;
            return;
        }
        if (completedJson.keys() == null) {
            countsByKey = null;
            return;
        }
        for (Iterator<String> it = completedJson.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                Object value = completedJson.get(key);
                if (value instanceof JSONObject) {
                    // With {"5":{"101":1,"102":0}} this stores "5"→2.
                    countsByKey.put(key, countIntegers((JSONObject) value));
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Builds one ChallengeItem per challenge in order, flagged by looking up the challenge id as a
     * string; null data gives an empty list. The view must be attached whenever data is non-empty,
     * since each row reads its screen type.
     */
    private List<Countable> buildRows(List<ChallengeData> data) {
        List<Countable> rows = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // the last row is marked for users without premium
                if (i == data.size() - 1 && !PremiumUtils.isPremium()) {
                    rows.add(new ChallengeItem(data.get(i), isFlagSet(String.valueOf(data.get(i).getId())), true, view.getScreenType(), this));
                } else {
                    rows.add(new ChallengeItem(data.get(i), isFlagSet(String.valueOf(data.get(i).getId())), false, view.getScreenType(), this));
                }
            }
        }
        return rows;
    }

    /**
     * Receives String events from the bus and treats the value as a set id; without a user or
     * token it posts an ErrorEvent and stops before any request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetCompleted(String sbcId) {
        User user = FbApplication.getDataController().getUser();
        if (user == null || user.getToken() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
            return;
        }
        Observable<GenericResponse> observable = repository.resetCompletedChallenges(RenvevanUrls.resetCompletedChallengesUrl(RenvevanUrls.getVersion()), user.getToken(), sbcId);
        // As in loadRows, nothing is subscribed when the connection check fails.
        requestPlayerRefresh();
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<GenericResponse>(true) {
                            @Override
                            public void onNext(GenericResponse response) {
                                // The view is told and GetSbcCompletedChallengesEvent is posted
                                // only when the call succeeded and the view is still attached.
                                if (response.getSuccess() && view != null) {
                                    view.onCompletedReset();
                                    AppServices.register(new GetSbcCompletedChallengesEvent());
                                }
                            }
                        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChallengeToggleEvent event) {
        view.onChallengeToggled(event.getValue());
    }

    /**
     * Prices for each platform, the set id and the id become null when absent, so missing fields
     * do not throw. Of the three listener callbacks only onAdd acts, posting a
     * SaveNotificationSbcEvent; update and delete do nothing.
     */
    public void showOptionsDialog(ChallengeData data) {
        if (data == null) {
            return;
        }
        String ppText = PriceFormatter.getPriceText(data.getPrice());
        SbcNotification notification = new SbcNotification(null, ppText, 1, data.getName(),
                data.getPrice() != null ? data.getPrice().getPsPrice() : null,
                data.getPrice() != null ? data.getPrice().getXboxPrice() : null,
                data.getPrice() != null ? data.getPrice().getPcPrice() : null, data.getImage(),
                data.getSetId() != null ? String.valueOf(data.getSetId()) : null,
                data.getId() != null ? String.valueOf(data.getId()) : null, true, null);

        FbApplication.getInstance().getDataStore().showNotificationOptions(notification, 441, new NotificationSbcOptionsDialog.Listener() {
            @Override
            public void onUpdate(SbcNotification sbcNotification) {

            }

            @Override
            public void onDelete(SbcNotification sbcNotification) {

            }

            @Override
            public void onAdd(SbcNotification sbcNotification) {
                AppServices.register(new SaveNotificationSbcEvent(sbcNotification));
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here because of ThreadMode.MAIN.
        Handler handler = new Handler();
        handler.postDelayed(this::refreshTabs, FeatureFlags2.refreshDelay);

    }

    /**
     * Sums the challenge rows by parsing their formatted price text. Rows with no price or null
     * text are skipped, and text that fails to parse adds 0. Example: a completed row "10" and an
     * open row "5.5" give total 15.5, completed 10 and left 5.5, which are posted with the set as
     * compact strings.
     */
    public void postTotals(SbcSetResponse set) {
        float total = 0;
        float completed = 0;
        if (items != null) {
            for (Countable item : items) {
                if (item instanceof ChallengeItem) {
                    ChallengeItem challengeItem = (ChallengeItem) item;
                    if (challengeItem.getChallenge() != null && challengeItem.getChallenge().getPrice() != null) {
                        String ppStr = PriceFormatter.getPriceText(challengeItem.getChallenge().getPrice());
                        if (ppStr == null) {
                            continue;
                        }
                        float pp = 0.0f;
                        try {
                            pp = Float.parseFloat(ppStr);
                        } catch (NumberFormatException ignored) {
                        }
                        if (challengeItem.isCompleted()) {
                            completed += pp;
                        }
                        total += pp;
                    }
                }
            }
        }
        float left = total - completed;
        AppServices.register(new SbcSetDetailsEvent(set, FormatUtils.formatCompactFloat(total), FormatUtils.formatCompactFloat(left), FormatUtils.formatCompactFloat(completed)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSbcsReturnedEvent event) {
        // Acts only while attached and while one of the two challenge screens is current.
        if (view == null || !(isCurrentActivity(SbcChallengesTabsFragment.class) || isCurrentActivity(SbcChallengesFragment.class))) {
            return;
        }
        if (view.getScreenType() == 85) {
            view.onNotificationsReturned();
        } else if (view.getScreenType() == 883) {
            // Screen type 883 builds a toast from the first returned notification's name and needs
            // that name present; its action opens screen 996.
            if (event.getSbcs() == null || event.getSbcs().isEmpty()) {
                return;
            }

            SbcNotification notification = event.getSbcs().get(0);
            if (notification == null || notification.getName() == null) {
                return;
            }

            // The localized template is filled with the name using Locale.ENGLISH formatting.
            String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getLocalizedString(R.string.notifications_sbc_added), notification.getName());
            AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getLocalizedString(R.string.notifications_view), new Toast24Dialog.ActionListener() {
                @Override
                public void onAction() {
                    FbApplication.getInstance().getDataStore().openScreen(996);
                }
            }));
        }
    }
}
