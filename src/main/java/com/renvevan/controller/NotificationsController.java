/*
 * Connects the app to the OneSignal push SDK and manages the user's player-price, market-index and
 * SBC alerts stored on a backend. setupIfEnabled and initOneSignal start the SDK once and attach
 * click, user-state and push-subscription observers, and those observers call submitSubscription
 * whenever a usable push subscription id or OneSignal id appears. Preferences cache the last
 * submitted ids, so a call with nothing new returns early. EventBus events start load, save and
 * delete requests through PlayerDataRequestManager, and its callbacks update the in-memory
 * players, markets and sbcs lists and post result events for the UI. Each save or delete handler
 * stores its target in a selected field that the matching callback reads later.
 */
package com.renvevan.controller;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.notifications.players.add_player.NotificationAddPlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseController;
import com.onesignal.Continue;
import app.core.DeleteNotificationMarketEvent;
import app.core.DeleteNotificationPlayerEvent;
import app.core.DeleteNotificationSbcEvent;
import app.core.DnsUtils;
import app.core.ErrorEvent;
import app.core.RenvevanUrls;
import app.core.GetNotificationMarketsEvent;
import app.core.GetNotificationPlayersEvent;
import app.core.GetNotificationSbcsEvent;
import app.core.HideLoadingEvent;
import app.core.HomeEventsEvent;
import app.core.LoadMarketIndexEvent;
import app.core.Logger;
import app.core.LoginEvent;
import app.core.LogoutEvent;
import app.core.MarketIndex;
import app.core.MarketIndexReturnedEvent;
import app.core.MarketIndexUtils;
import app.core.MarketNotification;
import app.core.MarketNotificationDeleteResponse;
import app.core.MarketNotificationInfo;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import app.core.NotificationClickedEvent;
import app.core.NotificationData;
import app.core.PlayerPriceAlert;
import app.core.NotificationMarketWasRemovedEvent;
import app.core.NotificationMarketsResponse;
import app.core.NotificationPlayerInfo;
import app.core.NotificationPlayerSavingEvent;
import app.core.NotificationPlayerWasRemovedEvent;
import app.core.NotificationPlayersResponse;
import app.core.NotificationPlayersReturnedEvent;
import app.core.ApiResponse10;
import app.core.NotificationSbcWasRemovedEvent;
import app.core.NotificationSbcsReturnedEvent;
import app.core.NotificationSettingsChangedEvent;
import app.core.NotificationSubscriptionApi;
import app.core.OneSignalSdk;
import app.core.PlayerDataRequestManager;
import app.core.PlayerInformationData;
import core.PlayerNotification;
import app.core.SuccessResponse;
import app.core.PlayerNotificationState;
import app.core.PreferencesManager;
import app.core.PremiumManager;
import app.core.PremiumUtils;
import com.onesignal.user.subscriptions.IPushSubscriptionObserver;
import app.core.Disposable;
import app.core.RequestObservable;
import app.core.SafeObserver;
import app.core.SaveNotificationMarketEvent;
import app.core.SaveNotificationPlayerEvent;
import app.core.SaveNotificationSbcEvent;
import app.core.SbcFavoriteRequestEvent;
import app.core.SbcNotification;
import app.core.SbcNotificationDeleteResponse;
import app.core.SbcsResponse;
import app.core.SetupNotificationsEvent;
import app.core.ShowLoadingEvent;
import app.core.ShowToast24Event;
import com.onesignal.user.subscriptions.PushSubscriptionChangedState;
import app.core.StickyMessageEvent;
import org.greenrobot.eventbus.Subscribe;
import app.core.SubscriptionBag;
import app.core.SubscriptionResponse;
import app.core.UiSchedulers;
import com.onesignal.user.state.UserChangedState;
import com.onesignal.user.state.IUserStateObserver;
import app.core.ViewUtils3;
import app.core.WorkSchedulers;

/**
 * Meant to be used as one shared instance made by getOrCreate. Its request callbacks share the
 * list and selected fields with the event handlers that start the requests.
 */
public class NotificationsController extends BaseController {

    /**
     * Set by getOrCreate and not cleared anywhere in this class.
     */
    @Getter
    private static NotificationsController instance;
    @Getter
    private String externalId = null;
    /**
     * The last non-empty push subscription id given to submitSubscription. Every alert request
     * sends it as its first argument, so it is null in those requests until a submit has happened.
     */
    private String subscriptionId = null;
    /**
     * Becomes true only near the end of the first initOneSignal run. Most public methods return
     * early or return null until then, so no SDK user call happens before OneSignal.init.
     */
    private boolean initialized = false;
    /**
     * The consent value from the last initOneSignal call that passed its guard. After
     * initialisation, a repeat call with the same value does nothing.
     */
    private boolean consentGiven = false;
    private PlayerDataRequestManager api;
    private boolean marketingPending = false;
    /**
     * Set when handleAppResumed runs before GlobalActivity exists, cleared when it runs with one.
     * Read through isPendingRetry.
     */
    private boolean pendingRetry = false;
    private ArrayList<PlayerPriceAlert> players = new ArrayList<>();
    /**
     * Holds a term and price for each entry in players, at the same index. It is refreshed by
     * rebuildPlayerStates and read back by copyStatesToPlayers when a player save fails.
     */
    private ArrayList<PlayerNotificationState> playerStates = new ArrayList<>();
    private ArrayList<MarketNotification> markets = new ArrayList<>();
    private ArrayList<SbcNotification> sbcs = new ArrayList<>();
    private ArrayList<Object> items = new ArrayList<>();
    private NotificationSubscriptionApi service;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * created the controller. The OneSignal observers use it to run submitSubscription on that
     * thread.
     */
    private Handler mainHandler;
    /**
     * The target of the latest player save or delete. The request callbacks read it when the
     * response arrives, so a second request before the first answers replaces it.
     */
    private PlayerPriceAlert selectedPlayer;
    private MarketNotification selectedMarket;
    private SbcNotification selectedSbc;
    /**
     * Id of a market that upsertMarket just added and whose current index value has been
     * requested. The MarketIndexReturnedEvent handler fills that value in and clears this field.
     */
    private String pendingMarketId = null;
    /**
     * Set by handleAppResumed when the SDK is initialised but has no push subscription id yet. The
     * id is then submitted later by pushSubscriptionObserver.
     */
    private boolean waitingForSubscription = false;
    @Getter
    private boolean loggedIn = false;
    private boolean updateRequested = false;
    /**
     * Keeps the disposables of submitSubscription's backend requests.
     */
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    private EmptyCallback noopCallback = new EmptyCallback() {
    };
    /**
     * Runs on every push subscription change and submits the new id. Empty or null ids are
     * ignored.
     */
    private IPushSubscriptionObserver pushSubscriptionObserver = new IPushSubscriptionObserver() {
        @Override
        public void onPushSubscriptionChange(@NonNull PushSubscriptionChangedState state) {
            String newId = state.getCurrent().getId();
            Logger.log("OneSignal -> push subscription changed: id = " + newId);
            if (newId == null || newId.isEmpty()) {
                return;
            }
            NotificationsController.this.submitSubscription(newId);

            // If the loaded squad's email differs from the last login on record, the new login is
            // stored and the cached subscription id is cleared. The second submitSubscription call
            // then cannot match the cached id and take the "unchanged" early return, so the
            // subscription is registered again under the new email.
            if (FbApplication.getDataController().hasSquadLoaded()) {
                String email = FbApplication.getDataController().getCurrentSquad().getEmail();
                if (!ViewUtils3.areEqual(email, PreferencesManager.getLastUsedLogin())) {
                    PreferencesManager.setLastUsedLogin(email);
                    PreferencesManager.setOnesignalSubscriptionId(null);
                    NotificationsController.this.submitSubscription(newId);
                }
            }
        }
    };
    /**
     * Turns the additional data of a tapped notification into a NotificationClickedEvent. Nothing
     * is posted when the notification has no additional data. A missing type or value becomes an
     * empty string and a missing commentPageType becomes -1.
     */
    private INotificationClickListener notificationClickListener = new INotificationClickListener() {
        @Override
        public void onClick(@NonNull INotificationClickEvent event) {
            JSONObject data = event.getNotification().getAdditionalData();
            if (data == null) return;

            String type = data.optString("type", "");
            String value = data.optString("value", "");
            int commentPageType = data.optInt("commentPageType", -1);
            String commentPageId = null;
            String futYear = null;
            String replyCommentId = null;
            String parentCommentId = null;
            // The four optional string fields are read only when their key exists. Any
            // JSONException leaves the field null instead of stopping the click handling.
            if (data.has("commentPageId")) {
                try {
                    commentPageId = data.getString("commentPageId");
                } catch (JSONException ignored) {
                }
            }
            if (data.has("futYear")) {
                try {
                    futYear = data.getString("futYear");
                } catch (JSONException ignored) {
                }
            }
            if (data.has("replyCommentId")) {
                try {
                    replyCommentId = data.getString("replyCommentId");
                } catch (JSONException ignored) {
                }
            }
            if (data.has("parentCommentId")) {
                try {
                    parentCommentId = data.getString("parentCommentId");
                } catch (JSONException ignored) {
                }
            }
            AppServices.post(new NotificationClickedEvent(new NotificationData(
                    type,
                    value,
                    commentPageType,
                    commentPageId,
                    futYear,
                    replyCommentId,
                    parentCommentId
            )));
        }
    };
    /**
     * Registers a push subscription id with the backend. An empty or null id is ignored. If the
     * id, the OneSignal id and the marketing state all match what was last sent, the call returns
     * early; premium users must also have an unchanged purchase token. With no OneSignal id yet,
     * it defers to waitForOneSignalId. Otherwise it caches the ids, sends the request, and keeps
     * or clears the cache depending on the response.
     */
    private void submitSubscription(String pushSubscriptionId) {
        if (pushSubscriptionId == null || pushSubscriptionId.isEmpty()) {
            Logger.log("OneSignal -> submit skipped, no subscription id yet");
            return;
        }
        Logger.log("notifications -> Subscription ID: " + pushSubscriptionId);
        subscriptionId = pushSubscriptionId;
        // True when the user has picked a marketing preference that has not yet been reported.
        // This forces a submit even when both ids are unchanged.
        final boolean sendMarketing = PreferencesManager.hasMarketingPreference()
                && !PreferencesManager.isMarketingNotificationSent();

        boolean onesignalUnchanged = ViewUtils3.areEqual(getOnesignalId2(), PreferencesManager.getOnesignalSubmittedId());

        // For premium users, the stored purchase token is part of the "nothing changed" test. When
        // the test fails, the current token is stored before anything else runs, even if the
        // method later returns to wait for the OneSignal id.
        if (PremiumUtils.isPremium()) {
            if (PremiumManager.getInstance().getPurchaseToken() != null
                    && PremiumManager.getInstance().getPurchaseToken().equals(PreferencesManager.getPurchaseToken())
                    && ViewUtils3.areEqual(pushSubscriptionId, PreferencesManager.getOnesignalSubscriptionId())
                    && !sendMarketing
                    && onesignalUnchanged) {
                return;
            }
            PreferencesManager.setPurchaseToken(PremiumManager.getInstance().getPurchaseToken());
        } else {
            if (ViewUtils3.areEqual(pushSubscriptionId, PreferencesManager.getOnesignalSubscriptionId())
                    && !sendMarketing
                    && onesignalUnchanged) {
                return;
            }
        }
        // Nothing has been cached at this point, so the resubmit from onesignalIdReadyObserver
        // cannot be skipped by the checks above.
        final String currentOnesignalId = getOnesignalId2();
        if (currentOnesignalId == null) {
            waitForOneSignalId();
            return;
        }
        // Both values are read now, so onNext uses the marketing state from the time of the submit
        // and not from the time of the response.
        final boolean enabled = PreferencesManager.isMarketingNotificationEnabled();
        final boolean hasPreference = PreferencesManager.hasMarketingPreference();
        Logger.log("OneSignal Marketing -> submit: marketing = " + enabled + ", onesignal_id = " + currentOnesignalId);
        // The ids are stored before the request completes, so an overlapping call sees "unchanged"
        // and returns. A null response, an error or an inactive controller clears them again, so a
        // later call retries.
        PreferencesManager.setOnesignalSubscriptionId(pushSubscriptionId);
        PreferencesManager.setOnesignalSubmittedId(currentOnesignalId);

        Logger.log("OneSignal -> SID: " + pushSubscriptionId + ", OID: " + currentOnesignalId);

        RequestObservable<SubscriptionResponse> observable;
        // With a squad loaded, the subscription is registered under the squad's email. Otherwise
        // it is registered without a user. Both requests carry the two FC25 notification flags,
        // the marketing flag and the OneSignal id.
        if (FbApplication.getDataController().hasSquadLoaded()) {
            String email = FbApplication.getDataController().getCurrentSquad().getEmail();
            observable = service.registerUserSubscription(email, pushSubscriptionId,
                    PreferencesManager.isNotificationFc25MyEvolutions(),
                    PreferencesManager.isNotificationFc25Social(),
                    enabled, currentOnesignalId);
        } else {
            observable = service.registerSubscription(pushSubscriptionId,
                    PreferencesManager.isNotificationFc25MyEvolutions(),
                    PreferencesManager.isNotificationFc25Social(),
                    enabled, currentOnesignalId);
        }
        // When isActive() is false the request is not subscribed to, and the cached ids are reset
        // to null so the next call is not treated as unchanged.
        if (!isActive()) {
            PreferencesManager.setOnesignalSubscriptionId(null);
            PreferencesManager.setOnesignalSubmittedId(null);
            return;
        }
        // The request runs on the IO scheduler, its result is delivered on the main scheduler, and
        // the disposable is kept in the subscriptions bag.
        subscriptions.add((Disposable) observable
                .subscribeOn(WorkSchedulers.io())
                .observeOn(UiSchedulers.main())
                .subscribeWith(new SafeObserver<SubscriptionResponse>(false) {
                    @Override
                    public void onNext(SubscriptionResponse response) {
                        // Non-null data counts as accepted. The marketing-sent flag is set only if
                        // a marketing preference existed at submit time, which stops sendMarketing
                        // from forcing later resubmits.
                        if (response.getData() != null) {
                            PreferencesManager.setOnesignalSubscriptionId(pushSubscriptionId);
                            if (hasPreference) {
                                PreferencesManager.setMarketingNotificationSent(true);
                            }
                        } else {
                            // An empty response clears both cached ids, so the next call sends the
                            // request again.
                            PreferencesManager.setOnesignalSubscriptionId(null);
                            PreferencesManager.setOnesignalSubmittedId(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log("OneSignal Marketing -> submit error: " + e.getMessage());
                        // After the base class handles the error, both cached ids are cleared so
                        // the same id is submitted again on the next call.
                        PreferencesManager.setOnesignalSubscriptionId(null);
                        PreferencesManager.setOnesignalSubmittedId(null);
                    }
                }));
    }
    /**
     * A one-shot observer added by waitForOneSignalId. It ignores updates without a OneSignal id.
     * On the first non-empty id it removes itself and clears the waiting flag, then on the handler
     * thread clears the cached subscription id and resubmits the current push subscription id, so
     * that submit cannot stop at the "unchanged" check.
     */
    private final IUserStateObserver onesignalIdReadyObserver = new IUserStateObserver() {
        @Override
        public void onUserStateChange(@NonNull UserChangedState state) {
            String newId = state.getCurrent().getOnesignalId();
            if (newId == null || newId.isEmpty()) return;
            OneSignalSdk.getUser2().removeObserver(this);
            waitingForOneSignalId = false;
            mainHandler.post(() -> {
                Logger.log("OneSignal Marketing -> onesignal_id ready, submit");
                PreferencesManager.setOnesignalSubscriptionId(null);
                submitSubscription(getPushSubscriptionId());
            });
        }
    };
    /**
     * True from waitForOneSignalId until onesignalIdReadyObserver fires. It stops the ready
     * observer from being added twice, and it makes userStateObserver stay idle so only one
     * resubmit happens.
     */
    private boolean waitingForOneSignalId = false;
    /**
     * Registered for good in initOneSignal. It resubmits when the OneSignal id becomes non-empty
     * and differs from the last submitted id, for example after login2 moves the device to another
     * user.
     */
    private final IUserStateObserver userStateObserver = new IUserStateObserver() {
        @Override
        public void onUserStateChange(@NonNull UserChangedState state) {
            String newOnesignalId = state.getCurrent().getOnesignalId();
            Logger.log("OneSignal -> user changed: onesignal_id = " + newOnesignalId + ", external_id = " + state.getCurrent().getExternalId());
            if (newOnesignalId == null || newOnesignalId.isEmpty()) {
                return;
            }
            if (waitingForOneSignalId) {
                return;
            }
            if (ViewUtils3.areEqual(newOnesignalId, PreferencesManager.getOnesignalSubmittedId())) {
                return;
            }
            mainHandler.post(() -> {
                Logger.log("OneSignal -> onesignal_id changed, submit");
                submitSubscription(getPushSubscriptionId());
            });
        }
    };
    /**
     * Handles the result of a player save. Every path ends the request and hides the loading
     * indicator. On failure, players get back the terms and prices from the last snapshot.
     */
    PlayerDataRequestManager.SettingsCallback addPlayerCallback = new PlayerDataRequestManager.SettingsCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
            copyStatesToPlayers();
        }

        @Override
        public void onSuccess(ApiResponse10 response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.removeStickyEvent(NotificationPlayerSavingEvent.class);
            // If selectedPlayer has been cleared, only the loading state and the sticky saving
            // event are removed.
            if (selectedPlayer == null) return;

            // A player without an id is new. It takes the server id, and the "added" toast is
            // shown unless the add-player screen is in front. A player that already has an id gets
            // the "updated" toast instead. Either way the status is set to 1, the player is merged
            // into the list, the snapshot is rebuilt and the list is posted.
            if (response.getSuccess()) {
                if (selectedPlayer.getId() == null && response.toResult() != null) {
                    selectedPlayer.setId(response.toResult().getId());
                    if (!isAddPlayerScreenOpen()) {
                        showPlayerAddedToast(selectedPlayer);
                    }
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_player_successfully_updated), 896));
                }
                selectedPlayer.setStatus(1);
                upsertPlayer(selectedPlayer);
                rebuildPlayerStates();
                AppServices.register(new NotificationPlayersReturnedEvent(players));
            } else {
                // A server message is shown when the response has one, otherwise the generic
                // error. The edited values are then reverted from the snapshot.
                if (response.toResult() != null && response.toResult().getMessage() != null) {
                    AppServices.register(new ShowToast24Event(response.toResult().getMessage(), 562));
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
                }
                copyStatesToPlayers();
            }
        }
    };


    /**
     * Replaces the player list with the server's list. On an error, an unsuccessful response or a
     * missing list, the list is emptied instead. In every case the snapshot is rebuilt and the
     * list is posted, so listeners always get a result.
     */
    PlayerDataRequestManager.DetailsCallback loadPlayersCallback = new PlayerDataRequestManager.DetailsCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();
            players.clear();
            rebuildPlayerStates();
            AppServices.register(new NotificationPlayersReturnedEvent(players));
        }

        @Override
        public void onSuccess(NotificationPlayersResponse response) {
            finishRequest();
            if (!response.isSuccess() || response.getPlayers() == null) {
                players.clear();
                rebuildPlayerStates();
                AppServices.register(new NotificationPlayersReturnedEvent(players));
            } else {
                players.clear();
                players.addAll(buildPlayerItems(response.getPlayers()));
                rebuildPlayerStates();

                AppServices.register(new NotificationPlayersReturnedEvent(players));
            }
        }

    };

    /**
     * Handles the result of a market save, in the same way as addPlayerCallback. In addition, the
     * market takes the server's value as its target, and the market list goes out as a
     * HomeEventsEvent. Failures only show a toast and do not re-post the list.
     */
    PlayerDataRequestManager.ProfileCallback addMarketCallback = new PlayerDataRequestManager.ProfileCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
        }

        @Override
        public void onSuccess(ApiResponse10 response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            if (selectedMarket == null) return;

            if (response.getSuccess()) {
                if (selectedMarket.getId() == null && response.toResult() != null) {
                    selectedMarket.setId(response.toResult().getId());
                    if (!isAddPlayerScreenOpen()) {
                        showMarketAddedToast(selectedMarket);
                    }
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_market_successfully_updated), 896));
                }
                selectedMarket.setStatus(1);
                // The target value is updated only when the response carries a result.
                if (response.toResult() != null) {
                    selectedMarket.setTargetValue(response.toResult().getValue());
                }
                upsertMarket(selectedMarket);
                AppServices.register(new HomeEventsEvent(markets));
            } else {
                if (response.toResult() != null && response.toResult().getMessage() != null) {
                    AppServices.register(new ShowToast24Event(response.toResult().getMessage(), 562));
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
                }
            }
        }
    };

    /**
     * Handles a player delete. On an error the unchanged list is posted again. On success,
     * selectedPlayer is removed using ArrayList.remove(Object), which matches by equals. The
     * snapshot is then rebuilt and the removed player is posted with the list.
     */
    PlayerDataRequestManager.StatsCallback deletePlayerCallback = new PlayerDataRequestManager.StatsCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            AppServices.register(new NotificationPlayersReturnedEvent(players));
        }

        @Override
        public void onSuccess(SuccessResponse response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            if (response.getSuccess()) {
                players.remove(selectedPlayer);
                rebuildPlayerStates();
                AppServices.register(new NotificationPlayerWasRemovedEvent(players, selectedPlayer));
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_player_successfully_deleted), 896));
            } else {
                AppServices.register(new ErrorEvent(response.getMessage(), 268));
                AppServices.register(new NotificationPlayersReturnedEvent(players));
            }
        }
    };

    /**
     * Replaces the market list from the server response. Any error, unsuccessful response or null
     * list leaves the list empty, and the list is posted in every case.
     */
    PlayerDataRequestManager.SalesCallback loadMarketsCallback = new PlayerDataRequestManager.SalesCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();
            markets.clear();
            AppServices.register(new HomeEventsEvent(markets));
        }

        @Override
        public void onSuccess(NotificationMarketsResponse response) {
            finishRequest();

            if (!response.isSuccess() || response.getMarkets() == null) {
                markets.clear();
                AppServices.register(new HomeEventsEvent(markets));
            } else {
                markets.clear();
                markets.addAll(buildMarketItems(response.getMarkets()));
                AppServices.register(new HomeEventsEvent(markets));
            }
        }
    };

    /**
     * Handles a market delete. On success selectedMarket is removed by equals and posted with the
     * list. A failure only reports an error.
     */
    PlayerDataRequestManager.ChartCallback deleteMarketCallback = new PlayerDataRequestManager.ChartCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
        }

        @Override
        public void onSuccess(MarketNotificationDeleteResponse response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            if (response.isSuccess()) {
                markets.remove(selectedMarket);

                AppServices.register(new NotificationMarketWasRemovedEvent(markets, selectedMarket));
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_market_successfully_deleted), 896));
            } else {
                AppServices.register(new ErrorEvent(response.getMessage(), 268));
            }
        }
    };

    /**
     * Rebuilds the SBC list with all sets first, then all challenges. Each part is added only when
     * it is non-null. Failures leave the list empty, and the list is posted in every case.
     */
    PlayerDataRequestManager.CardCallback loadSbcsCallback = new PlayerDataRequestManager.CardCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();
            sbcs.clear();
            AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
        }

        @Override
        public void onSuccess(SbcsResponse response) {
            finishRequest();
            if (!response.getSuccess() || response.getData() == null) {
                sbcs.clear();
                AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
            } else {
                sbcs.clear();
                if (response.getData().getSets() != null) {
                    sbcs.addAll(response.getData().getSets());
                }
                if (response.getData().getChallenges() != null) {
                    sbcs.addAll(response.getData().getChallenges());
                }

                AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
            }

        }
    };

    /**
     * Handles an SBC save. A new alert, one without an alerts id, only takes the server id and
     * gets no toast. An existing alert gets a set or challenge "updated" toast, chosen by sort
     * weight 231. The list is posted on success and on failure.
     */
    PlayerDataRequestManager.ListingsCallback addSbcCallback = new PlayerDataRequestManager.ListingsCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
        }

        @Override
        public void onSuccess(ApiResponse10 response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            if (selectedSbc == null) return;

            if (response.getSuccess()) {
                if (selectedSbc.getAlertsId() == null && response.toResult() != null) {
                    selectedSbc.setAlertsId(response.toResult().getId());
                } else {
                    if (selectedSbc.getSortWeight() == 231) {
                        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_sbc_set_successfully_update), 896));
                    } else {
                        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_sbc_challenge_successfully_update), 896));
                    }
                }
                selectedSbc.setStatus(1);
                // The SBC is marked as saved before upsertSbc merges it into the list.
                selectedSbc.setNotSaved(false);
                upsertSbc(selectedSbc);
                AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
            } else {
                if (response.toResult() != null && response.toResult().getMessage() != null) {
                    AppServices.register(new ShowToast24Event(response.toResult().getMessage(), 562));
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 562));
                }
                AppServices.register(new NotificationSbcsReturnedEvent(sbcs));
            }
        }
    };

    /**
     * Handles an SBC delete. On success the SBC is removed and posted, and the deleted-toast
     * wording depends on whether its sort weight is 231. On failure the server message is shown if
     * there is one, otherwise the generic error.
     */
    PlayerDataRequestManager.TokenCallback deleteSbcCallback = new PlayerDataRequestManager.TokenCallback() {
        @Override
        public void onError(Throwable t) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
        }

        @Override
        public void onSuccess(SbcNotificationDeleteResponse response) {
            finishRequest();

            AppServices.register(new HideLoadingEvent());
            if (response.isSuccess()) {
                sbcs.remove(selectedSbc);

                AppServices.register(new NotificationSbcWasRemovedEvent(sbcs, selectedSbc));
                if (selectedSbc.getSortWeight() == 231) {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_set_successfully_deleted), 896));
                } else {
                    AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.notifications_challenge_successfully_deleted), 896));
                }
            } else {
                if (response.getMessage() != null) {
                    AppServices.register(new ErrorEvent(response.getMessage(), 268));
                } else {
                    AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
                }
            }
        }
    };

    /**
     * The handler is tied to the constructing thread's looper, so the controller has to be created
     * on a thread that has one. The subscription service is built from ApiClient3's client.
     */
    public NotificationsController(PlayerDataRequestManager api) {
        this.api = api;
        this.mainHandler = new Handler();
        this.service = ApiClient3.getApi().create(NotificationSubscriptionApi.class);
    }

    /**
     * Creates the instance on the first call. Later calls ignore their api argument and return
     * that first instance.
     */
    public static NotificationsController getOrCreate(PlayerDataRequestManager api) {
        if (instance == null) instance = new NotificationsController(api);
        return instance;
    }

    /**
     * Null until the app's services have created the controller.
     */
    public static NotificationsController getInstance() {
        return instance;
    }

    /**
     * Does nothing before initialisation. When the app may show notifications, the full tag set is
     * sent. Otherwise only the marketing tag is kept up to date.
     */
    public void syncTags() {
        if (!initialized) return;
        boolean allowPush = FbApplication.getInstance().canShowNotifications();
        if (allowPush) {
            sendTagsWhenReady();
        } else {
            sendMarketingTag();
        }
    }

    /**
     * Sends the marketing tag as "true" or "false" only when it differs from the SDK's current
     * value. A missing tag compares as different, so it gets sent.
     */
    private void sendMarketingTag() {
        if (isInitialized()) {
            String marketing = String.valueOf(PreferencesManager.isMarketingNotificationEnabled());
            String current = OneSignalSdk.getUser2().getTags().get("marketing");
            if (!marketing.equals(current)) {
                Logger.log("OneSignal Marketing -> tags sent (notifications off): {marketing=" + marketing + "}");
                OneSignalSdk.getUser2().addTag("marketing", marketing);
            }
        }
    }

    /**
     * Sends the tags at once if a OneSignal id exists. Otherwise it adds onesignalIdLoginObserver,
     * and observerRegistered keeps it from being added twice while waiting.
     */
    private void sendTagsWhenReady() {
        String onesignalId = OneSignalSdk.getUser2().getOnesignalId();
        if (onesignalId != null && !onesignalId.isEmpty()) {
            sendTagsIfChanged();
        } else if (!observerRegistered) {
            observerRegistered = true;
            OneSignalSdk.getUser2().addObserver(onesignalIdLoginObserver);
        }
    }

    static void sendTagsNow() {
        sendTagsIfChanged();
    }

    /**
     * Sends the whole tag map when it differs from the SDK's tags under Map.equals. For example,
     * if only "marketing" changed from "false" to "true", all eight tags are still sent together.
     */
    private static void sendTagsIfChanged() {
        if (tagsChanged()) {
            Logger.log("notifications -> UPDATE TAGS ON ONESIGNAL");
            Logger.log("OneSignal Marketing -> tags sent: " + buildTags());
            OneSignalSdk.getUser2().addTags(buildTags());
        } else {
            Logger.log("OneSignal Marketing -> tags unchanged, not sent: " + buildTags());
        }
    }

    /**
     * Gives null both before initialisation and for an empty id, so callers only need to check for
     * null.
     */
    public String getOnesignalId2() {
        if (!initialized) return null;
        String id = OneSignalSdk.getUser2().getOnesignalId();
        return (id == null || id.isEmpty()) ? null : id;
    }

    /**
     * Does nothing before initialisation or while a wait is already in progress.
     */
    public void waitForOneSignalId() {
        if (!initialized) return;
        if (waitingForOneSignalId) return;
        Logger.log("OneSignal Marketing -> waiting for onesignal_id");
        waitingForOneSignalId = true;
        OneSignalSdk.getUser2().addObserver(onesignalIdReadyObserver);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPendingRetry() {
        return pendingRetry;
    }

    /**
     * Logs the OneSignal user out when it still has an external id but no squad is loaded, so
     * pushes stop going to the earlier account.
     */
    private void logoutIfNeeded() {
        String onesignalExternalId = OneSignalSdk.getUser2().getExternalId();
        if (onesignalExternalId != null && !onesignalExternalId.isEmpty()
                && !FbApplication.getDataController().hasSquadLoaded()) {
            OneSignalSdk.logout2();
            Logger.log("notifications -> LOGOUT");
        }
    }

    /**
     * Like getOnesignalId2, this gives null before initialisation and for an empty id.
     */
    public String getPushSubscriptionId() {
        if (!initialized) return null;
        String id = OneSignalSdk.getUser2().getPushSubscription().getId();
        return (id == null || id.isEmpty()) ? null : id;
    }

    /**
     * The first call sets up the SDK: consent is made required, the SDK is initialised, the stored
     * consent is applied, permission is requested, the listeners are attached, and the user is
     * logged in or out. Every call that passes the guard then opts in or out and adds the in-app
     * trigger. For example, a call with true after an earlier init with false skips setup and only
     * opts in.
     */
    private void initOneSignal(boolean isAgreed) {
        boolean wasInitialized = initialized;
        if (wasInitialized && consentGiven == isAgreed) return;
        consentGiven = isAgreed;
        if (!wasInitialized) {
            Logger.log("OneTrust -> notifications -> main init");
            Logger.log("notifications -> main init");
            Logger.log("notifications -> is consent given? " + OneSignalSdk.getHasConsent());

            // Consent is made required before init, so the SDK waits for the setConsent call that
            // follows.
            OneSignalSdk.setConsentRequired2(true);
            OneSignalSdk.init(FbApplication.getInstance(), "ONESIGNAL_APP_ID_PLACEHOLDER");

            // Consent is given only when the user has agreed to the content agreement and consent
            // group 4 is granted.
            setConsent(PreferencesManager.isUsersContentAgreementAgreed() && FbApplication.getInstance().isConsentGroup4Granted());
            OneSignalSdk.getNotifications2().requestPermission(false, Continue.none());

            OneSignalSdk.getNotifications2().addClickListener(notificationClickListener);
            OneSignalSdk.getUser2().addObserver(userStateObserver);
            OneSignalSdk.getUser2().getPushSubscription().addObserver(pushSubscriptionObserver);

            // Logs in with the squad's external user id when there is one. Otherwise
            // logoutIfNeeded removes any stale external id.
            if (FbApplication.getDataController().hasSquadLoaded() && FbApplication.getDataController().getCurrentSquad().getExternalUserId() != null) {
                Logger.log("OneSignal -> login " + FbApplication.getDataController().getCurrentSquad().getExternalUserId());
                OneSignalSdk.login2(FbApplication.getDataController().getCurrentSquad().getExternalUserId());
            } else {
                logoutIfNeeded();
            }
            // initialized is set here, before the opt-in step, because enableSubscription and
            // disableSubscription return early until it is true.
            initialized = true;
        }

        boolean allowPush = FbApplication.getInstance().canShowNotifications();
        // Push stays enabled only while both the given consent and the app's notification
        // permission allow it.
        if (isAgreed && allowPush) {
            enableSubscription();
        } else {
            disableSubscription();
        }

        sendEvolutionTrigger();
    }

    private void sendEvolutionTrigger() {
        if (!isInitialized()) return;
        OneSignalSdk.getInAppMessages2().addTrigger("Evolutions", "0");
    }

    /**
     * Opts in only when not already opted in and the app can show notifications. The setup flag is
     * saved as true either way.
     */
    public void enableSubscription() {
        if (!initialized) return;
        Logger.log("notifications -> enableSubscriptionOnOneSignal()");
        if (!OneSignalSdk.getUser2().getPushSubscription().getOptedIn()
                && FbApplication.getInstance().canShowNotifications()) {
            OneSignalSdk.getUser2().getPushSubscription().optIn();
        }
        PreferencesManager.saveNotificationsSetupAsync(true);
    }

    /**
     * Opts out when opted in. The false setup flag is saved only on the branch where the
     * subscription was already opted out.
     */
    public void disableSubscription() {
        if (!getInstance().isInitialized()) return;
        Logger.log("notifications -> disableSubscriptionOnOneSignal()");
        if (OneSignalSdk.getUser2().getPushSubscription().getOptedIn()) {
            OneSignalSdk.getUser2().getPushSubscription().optOut();
        } else {
            PreferencesManager.saveNotificationsSetupAsync(false);
        }
    }

    public void setConsent(boolean isAgreed) {
        Logger.log("OneTrust -> consent given " + isAgreed);
        // The SDK takes consent only once initialized; initOneSignal passes it right after init.
        if (!com.onesignal.OneSignal.isInitialized()) return;
        OneSignalSdk.setConsentGiven2(isAgreed);
        Logger.log("notifications -> consent given " + isAgreed);
    }

    /**
     * Without a GlobalActivity, it marks a pending retry and stops. Otherwise it sets up with
     * consent, syncs tags, and submits the current push subscription id. If there is no id yet, it
     * only marks that it is waiting, and pushSubscriptionObserver submits the id later.
     */
    public void handleAppResumed() {
        if (GlobalActivity.getInstance() == null) {
            pendingRetry = true;
            return;
        }
        pendingRetry = false;
        // Passing true always gets past setupIfEnabled's skip check, so initOneSignal runs with
        // consent set to true.
        setupIfEnabled(true);
        syncTags();
        String currentId = getPushSubscriptionId();
        if (currentId == null) {
            if (!initialized) return;
            waitingForSubscription = true;
            Logger.log("OneSignal -> waiting for subscription id");
        } else {
            submitSubscription(currentId);
        }
    }

    /**
     * Resubmits only after initialisation and only once a marketing preference exists. With no
     * push id, submitSubscription just returns.
     */
    public void resubscribeIfEnabled() {
        if (!initialized) return;
        if (!PreferencesManager.hasMarketingPreference()) return;
        syncTags();
        submitSubscription(getPushSubscriptionId());
    }

    /**
     * Used to leave out the "added" toast while the add-player fragment is on screen.
     */
    private boolean isAddPlayerScreenOpen() {
        return GlobalActivity.getInstance() != null
                && GlobalActivity.getInstance().getCurrentFragment() instanceof NotificationAddPlayerFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetupNotificationsEvent event) {
        handleAppResumed();
    }

    /**
     * The three load handlers run on EventBus background threads and only start a request. Their
     * callbacks fill the lists later.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetNotificationMarketsEvent event) {
        api.requestSales(subscriptionId, getPlatformName(), loadMarketsCallback);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetNotificationPlayersEvent event) {
        api.requestDetails(subscriptionId, getPlatformName(), loadPlayersCallback);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetNotificationSbcsEvent event) {
        api.requestCard(subscriptionId, getPlatformName(), loadSbcsCallback);
    }

    /**
     * Saves a player alert. When the list is full and the id matches no existing alert, a sticky
     * message with the limit is shown instead of sending a request. For example, with 100 players
     * and a new player whose id is null, no match is found and the method returns.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SaveNotificationPlayerEvent event) {
        selectedPlayer = event.getPlayer();
        int maxPlayers = getPlayerLimit();
        boolean found = false;
        // At the limit only an already existing notification may be updated
        if (players.size() >= maxPlayers) {
            for (PlayerNotification data : players) {
                if (data.getId() != null && data.getId().equals(selectedPlayer.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                String stickyMessage = String.format(FbApplication.getDataController().getString(R.string.notifications_players_max_limit_message),
                        maxPlayers);
                AppServices.register(new StickyMessageEvent(stickyMessage));
                AppServices.register(new HideLoadingEvent());
                return;
            }
        }
        AppServices.register(new ShowLoadingEvent());
        startRequest();
        // The term "Less" is sent as "lower" and any other term as "higher". This is the reverse
        // of the mapping in buildPlayerItems.
        api.requestSettings(subscriptionId,
                selectedPlayer.getId(),
                selectedPlayer.getPlayer().getComputedId(),
                selectedPlayer.getPrice(),
                selectedPlayer.getTerm().equals("Less") ? "lower" : "higher",
                getPlatformName(),
                addPlayerCallback);
    }

    /**
     * Saves an SBC alert using the same limit rule as players. An existing alert must match on
     * both alerts id and sort weight to count as already present.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SaveNotificationSbcEvent event) {
        selectedSbc = event.getSbc();
        int maxSbcs = getSbcLimit();
        boolean found = false;
        if (sbcs.size() >= maxSbcs) {
            for (SbcNotification ic : sbcs) {
                if (ic.getAlertsId() != null && ic.getAlertsId().equals(selectedSbc.getAlertsId()) && ic.getSortWeight() == selectedSbc.getSortWeight()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                String stickyMessage = String.format(FbApplication.getDataController().getString(R.string.notifications_sbcs_max_limit_message),
                        maxSbcs);
                AppServices.register(new StickyMessageEvent(stickyMessage));
                AppServices.register(new HideLoadingEvent());
                return;
            }
        }
        AppServices.register(new ShowLoadingEvent());
        startRequest();
        // Type 231 is an SBC set, any other type a single challenge
        api.requestListings(subscriptionId,
                selectedSbc.getAlertsId(),
                selectedSbc.getSortWeight() == 231 ? selectedSbc.getSetId() : selectedSbc.getChallengeId(),
                selectedSbc.getPrice(),
                selectedSbc.getSortWeight() == 231 ? "set" : "challenge",
                getPlatformName(),
                addSbcCallback);
    }


    /**
     * Saves a market alert using the same limit rule. It sends the index id looked up from the
     * index name and the term turned into a direction.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SaveNotificationMarketEvent event) {
        selectedMarket = event.getMarket();
        int maxMarkets = getMarketLimit();
        boolean found = false;
        if (markets.size() >= maxMarkets) {
            for (MarketNotification mo : markets) {
                if (mo.getId() != null && mo.getId().equals(selectedMarket.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                String stickyMessage = String.format(FbApplication.getDataController().getString(R.string.notifications_markets_max_limit_message),
                        maxMarkets);
                AppServices.register(new StickyMessageEvent(stickyMessage));
                AppServices.register(new HideLoadingEvent());
                return;
            }
        }
        AppServices.register(new ShowLoadingEvent());
        startRequest();
        api.requestProfile(subscriptionId,
                selectedMarket.getId(),
                MarketIndexUtils.getIndexId(selectedMarket.getIndex().getName()),
                selectedMarket.getPercent(),
                normalizeDirection(selectedMarket.getTerm()),
                getPlatformName(),
                addMarketCallback);
    }

    /**
     * Acts only when the current screen id is 174. A non-null index value fills in the current
     * value of the market waiting for it, and the list is posted. Once a non-null value arrives,
     * pendingMarketId is cleared whether or not a match was found. A null value keeps it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketIndexReturnedEvent event) {
        if (FbApplication.getInstance().getCurrentScreenId() == 174) {
            String value = event.getMarketIndex().getCurrent() == null ? null : String.valueOf(event.getMarketIndex().getCurrent());
            if (value != null && pendingMarketId != null) {
                for (MarketNotification market : markets) {
                    if (market.getId().equals(pendingMarketId)) {
                        market.setCurrentValue(value);
                        AppServices.register(new HomeEventsEvent(markets));
                        pendingMarketId = null;
                        return;
                    }
                }
                pendingMarketId = null;
            }
        }
    }

    /**
     * Starts a player delete right away. The callback reads selectedPlayer to know what to remove.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DeleteNotificationPlayerEvent event) {
        selectedPlayer = event.getPlayer();
        startRequest();
        api.requestStats(subscriptionId,
                selectedPlayer.getId(),
                getPlatformName(),
                deletePlayerCallback);
    }

    /**
     * selectedMarket is overwritten before the null check, so an event without a market leaves it
     * null and sends no request.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DeleteNotificationMarketEvent event) {
        selectedMarket = event.getMarket();
        if (event.getMarket() == null) {
            return;
        }
        startRequest();
        api.requestChart(subscriptionId, selectedMarket.getId(), selectedMarket.getIndex().getName(), getPlatformName(), deleteMarketCallback);
    }

    /**
     * Posts SbcFavoriteRequestEvent before starting the SBC delete. The delete uses "set" or
     * "challenge" by the same sort weight rule as saving.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DeleteNotificationSbcEvent event) {
        AppServices.register(new SbcFavoriteRequestEvent());
        selectedSbc = event.getSbc();
        startRequest();
        api.requestToken(subscriptionId,
                selectedSbc.getAlertsId(),
                selectedSbc.getSortWeight() == 231 ? "set" : "challenge",
                getPlatformName(),
                deleteSbcCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSettingsChangedEvent event) {
        Logger.log("OneSignal Marketing -> settings changed, update tags");
        syncTags();
    }

    /**
     * After a successful login, the OneSignal user is switched to the squad's external user id if
     * it differs. If the squad's email differs from the last login, the cached subscription id is
     * cleared and the id is resubmitted under the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (!initialized) return;
        if (!event.isSuccess()) return;
        if (FbApplication.getDataController().hasSquadLoaded()) {
            String email = FbApplication.getDataController().getCurrentSquad().getExternalUserId();
            if (email != null && !ViewUtils3.areEqual(email, OneSignalSdk.getUser2().getExternalId())) {
                Logger.log("OneSignal -> login " + email);
                OneSignalSdk.login2(email);
            }
            String subscriptionId = getPushSubscriptionId();
            if (subscriptionId != null && !ViewUtils3.areEqual(FbApplication.getDataController().getCurrentSquad().getEmail(), PreferencesManager.getLastUsedLogin())) {
                PreferencesManager.setLastUsedLogin(FbApplication.getDataController().getCurrentSquad().getEmail());
                PreferencesManager.setOnesignalSubscriptionId(null);
                submitSubscription(subscriptionId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // The last login is cleared even before initialisation, so the next login is compared
        // against null and always resubmits.
        PreferencesManager.setLastUsedLogin(null);
        if (!initialized) return;
        OneSignalSdk.logout2();
        Logger.log("notifications -> LOGOUT");
    }

    private boolean observerRegistered = false;

    /**
     * Waits for a OneSignal id on behalf of sendTagsWhenReady. On the first non-empty id it
     * removes itself, allows itself to be added again, and sends the tags.
     */
    private final IUserStateObserver onesignalIdLoginObserver = new IUserStateObserver() {
        @Override
        public void onUserStateChange(@NonNull UserChangedState state) {
            String oid = state.getCurrent().getOnesignalId();
            if (oid != null && !oid.isEmpty()) {
                OneSignalSdk.getUser2().removeObserver(this);
                observerRegistered = false;
                sendTagsNow();
            }
        }
    };

    /**
     * Records the term and price of each player in list order, so copyStatesToPlayers can restore
     * them by index.
     */
    private void rebuildPlayerStates() {
        playerStates.clear();
        for (PlayerNotification data : players) {
            playerStates.add(new PlayerNotificationState(data.getTerm(), data.getPrice()));
        }
    }

    /**
     * Writes each snapshot term and price back onto the player at the same index.
     */
    private void copyStatesToPlayers() {
        for (int i = 0; i < players.size() && playerStates.size() >= i; i++) {
            players.get(i).setTerm(playerStates.get(i).getTerm());
            players.get(i).setPrice(playerStates.get(i).getPrice());
        }
    }

    /**
     * Maps the data controller's platform code to the name the backend uses. For example, "XB"
     * becomes "XONE", and both "PC" and "STADIA" become "PC". An unknown code gives an empty
     * string.
     */
    private String getPlatformName() {
        String platform = FbApplication.getDataController().getPlatform();
        if (platform.equals("PS")) {
            return "PS4";
        } else if (platform.equals("PC")) {
            return "PC";
        } else if (platform.equals("XB")) {
            return "XONE";
        } else if (platform.equals("STADIA")) {
            return "PC";
        }

        return "";
    }

    /**
     * Matches the localized "fallen" and "risen" labels by prefix and returns "lower" or "higher".
     * Any other text is returned unchanged.
     */
    private String normalizeDirection(String market) {
        if (market.startsWith(FbApplication.getDataController().getString(R.string.notifications_market_fallen))) {
            return "lower";
        } else if (market.startsWith(FbApplication.getDataController().getString(R.string.notifications_market_risen))) {
            return "higher";
        }

        return market;
    }

    private static boolean tagsChanged() {
        Map<String, String> currentTags = OneSignalSdk.getUser2().getTags();
        Map<String, String> newTags = buildTags();
        return !newTags.equals(currentTags);
    }

    /**
     * Builds eight tags whose values are the strings "true" or "false", from the notification
     * preferences, the marketing choice and the filtering-DNS check.
     */
    private static Map<String, String> buildTags() {
        Map<String, String> tags = new HashMap<>();
        tags.put("fc_24_evolution", String.valueOf(PreferencesManager.isNotificationFc24Evolution()));
        tags.put("fc_24_players", String.valueOf(PreferencesManager.isNotificationFc24Players()));
        tags.put("fc_24_sbc", String.valueOf(PreferencesManager.isNotificationFc24Sbc()));
        tags.put("fc_24_objectives", String.valueOf(PreferencesManager.isNotificationFc24Objectives()));
        tags.put("fc_24_promo", String.valueOf(PreferencesManager.isNotificationFc24Promo()));
        tags.put("fc_24_news", String.valueOf(PreferencesManager.isNotificationFc24News()));
        tags.put("marketing", String.valueOf(PreferencesManager.isMarketingNotificationEnabled()));
        tags.put("adguard_is_used", String.valueOf(DnsUtils.isUsingFilteringDns()));

        return tags;
    }

    /**
     * Merges a saved market into the list. Markets without an index or index name are ignored. A
     * market whose id matches an existing one copies only its term, percent and status onto that
     * entry. A new market is put first, and its current index value is requested, which the
     * MarketIndexReturnedEvent handler fills in.
     */
    private void upsertMarket(MarketNotification market) {
        if (market == null || market.getIndex() == null) {
            return;
        } else if (market.getIndex().getName() == null) {
            return;
        }
        market.getIndex().setId(MarketIndexUtils.getIndexId(market.getIndex().getName()));
        for (MarketNotification existingMarket : markets) {
            if (existingMarket.getId().equals(market.getId())) {
                existingMarket.setTerm(market.getTerm());
                existingMarket.setPercent(market.getPercent());
                existingMarket.setStatus(1);
                AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.notifications_market_updated_success), 943));
                return;
            }
        }
        markets.add(0, market);
        pendingMarketId = market.getId();
        AppServices.register(new LoadMarketIndexEvent(RenvevanUrls.index100Url(RenvevanUrls.getVersion()), MarketIndexUtils.getIndexTitle(market.getIndex().getName()), FbApplication.getDataController().getPlatform()));

    }

    /**
     * Merges a saved player into the list. A match by non-null id updates price, term and status
     * in place. An unmatched player is put first and the snapshot is rebuilt. Players without a
     * computed player id are ignored.
     */
    private void upsertPlayer(PlayerPriceAlert player) {
        if (player == null || player.getPlayer() == null) {
            return;
        } else if (player.getPlayer().getComputedId() == null) {
            return;
        }

        for (PlayerNotification data : players) {
            if (data.getId() != null && data.getId().equals(player.getId())) {
                data.setPrice(player.getPrice());
                data.setTerm(player.getTerm());
                data.setStatus(1);
                return;
            }
        }

        players.add(0, player);
        rebuildPlayerStates();
    }

    /**
     * Merges a saved SBC into the list. A match needs both the same alerts id and the same sort
     * weight, and it updates only price and status. An unmatched SBC is put first.
     */
    private void upsertSbc(SbcNotification sbc) {
        if (sbc == null) {
            return;
        }
        for (SbcNotification ic : sbcs) {
            if (ic.getAlertsId() != null && ic.getAlertsId().equals(sbc.getAlertsId()) && ic.getSortWeight() == sbc.getSortWeight()) {
                ic.setPrice(sbc.getPrice());
                ic.setStatus(1);
                AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.notifications_sbc_updated_success), 943));
                return;
            }
        }

        sbcs.add(0, sbc);
    }

    /**
     * A null response gives an empty list. Each entry gets a MarketIndex built from its index name
     * and that name's title.
     */
    private ArrayList<MarketNotification> buildMarketItems(List<MarketNotificationInfo> response) {
        ArrayList<MarketNotification> items = new ArrayList<>();
        if (response != null) {
            for (MarketNotificationInfo marketIndex : response) {
                MarketIndex index = new MarketIndex(marketIndex.getIndexName(), MarketIndexUtils.getIndexTitle(marketIndex.getIndexName()));
                items.add(new MarketNotification(marketIndex.getAid(),
                        index,
                        marketIndex.getTerm(),
                        marketIndex.getPercentValue(),
                        marketIndex.getStatus().intValue(),
                        marketIndex.getIndexValueTarget(),
                        marketIndex.getCurrentValue()));
            }
        }
        return items;
    }

    /**
     * The caller has already checked the response list for null. A player image name is set only
     * when the resource exists and the special-image flag is "1". The term "lower" becomes "Less"
     * and anything else "Higher".
     */
    private ArrayList<PlayerPriceAlert> buildPlayerItems(List<NotificationPlayerInfo> response) {
        ArrayList<PlayerPriceAlert> items = new ArrayList<>();
        for (NotificationPlayerInfo playerInfo : response) {
            PlayerInformationData player = new PlayerInformationData();
            player.setId(playerInfo.getRecordId());
            player.setPlayerId(playerInfo.getPlayerId());
            player.setClub(playerInfo.getPlayerClub());
            player.setLeague(playerInfo.getPlayerLeague());
            player.setNation(playerInfo.getPlayerNation());
            player.setRareType(playerInfo.getRareType());
            player.setPlayerRating(playerInfo.getPlayerRating());
            player.setPlayerPosition(playerInfo.getPlayerPosition());
            player.setCommonName(playerInfo.getPlayerCommonName());
            player.setSpecialImage(playerInfo.getSpecialImage());
            player.setLcPrice(playerInfo.getLowestPrice());
            player.setLcPrice2(playerInfo.getLowestPrice2());
            player.setLcPrice3(playerInfo.getLowestPrice3());
            player.setUpdatedOn(playerInfo.getUpdatedOn());
            player.setNormalPlayerImage(playerInfo.getNormalPlayerImage());
            player.setSpecialPlayerImage(playerInfo.getSpecialPlayerImage());
            player.setCardImage(playerInfo.getCardImage());
            if (playerInfo.getPlayerResource() != null && playerInfo.getSpecialImage() != null && playerInfo.getSpecialImage().equals("1"))
                player.setPlayerImage("p" + playerInfo.getPlayerResource());
            items.add(new PlayerPriceAlert(player, playerInfo.getTerm().equals("lower") ? "Less" : "Higher",
                    playerInfo.getPrice(),
                    playerInfo.getStatus().intValue(),
                    false,
                    playerInfo.getAid()));
        }
        return items;
    }

    /**
     * The limits are fixed: 50 markets, 100 players and 50 SBCs. The save handlers insert them
     * into the limit messages.
     */
    private int getMarketLimit() {
        return 50;
    }

    private int getPlayerLimit() {
        return 100;
    }

    private int getSbcLimit() {
        return 50;
    }

    /**
     * Formats the index name into the message with the English locale. The toast's action opens
     * screen 441.
     */
    private void showMarketAddedToast(MarketNotification market) {
        if (market == null || market.getIndex() == null) {
            return;
        } else if (market.getIndex().getName() == null) {
            return;
        }

        String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.market_notification_added), market.getIndex().getName());
        AppServices.register(new ShowToast24Event(message,
                896,
                FbApplication.getDataController().getString(R.string.notifications_view),
                new Toast24Dialog.ActionListener() {
                    @Override
                    public void onAction() {
                        FbApplication.getInstance().getDataStore().showScreen(441);
                    }
                }
        ));
    }

    /**
     * Puts "common name, rating" into the message. The toast's action opens screen 152.
     */
    private void showPlayerAddedToast(PlayerNotification player) {
        String message = String.format(Locale.ENGLISH,
                FbApplication.getDataController().getString(R.string.notifications_player_added),
                String.format(Locale.ENGLISH, "%s, %s", player.getPlayer().getCommonName(), player.getPlayer().getPlayerRating()));
        AppServices.register(new ShowToast24Event(message, 896,
                FbApplication.getDataController().getString(R.string.notifications_view),
                new Toast24Dialog.ActionListener() {
                    @Override
                    public void onAction() {
                        FbApplication.getInstance().getDataStore().showScreen(152);
                    }
                }
        ));
    }

    /**
     * Skips setup only when there is no consent and setup has never been saved. For example,
     * consent false with a saved setup still calls initOneSignal(false), which opts the
     * subscription out.
     */
    public void setupIfEnabled(boolean consent) {
        if (!consent && !PreferencesManager.isNotificationsSetup()) {
            Logger.log("notifications -> setup is skipped");
            return;
        }
        initOneSignal(consent);
    }

    /**
     * A marker interface with no methods. noopCallback is an empty implementation of it.
     */
    interface EmptyCallback {
    }
}
