/*
 * Turns the choices made in a player action dialog into evolution hub API calls and app events.
 * Most actions check login first and post a ShowLoginEvent when the user is signed out. Each then
 * builds an Observable from evolutionApi with a URL and the account platform. It subscribes only
 * when checkConnectionPanel() passes, working on the io scheduler and delivering on the main
 * thread, and keeps each subscription in the inherited disposables. After a successful response,
 * the actions that change data post a toast through AppServices, post a RefreshEvolutionsEvent 200
 * ms later and call back the dialog's listener. Replacing takes two steps: checkReplaceEvolution
 * fetches a preview for ReplaceEvolutionObserver, and its confirm dialog calls back into
 * replaceEvolution.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.evolve.EvolveDialog;

import java.util.ArrayList;
import java.util.Locale;

import app.core.ActionResponse;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.ConfirmDialogParams;
import app.core.DataResponse;
import app.core.UserPlayerCardContext;
import app.core.Disposable;
import app.core.DialogEventHandler;
import app.core.EvoBuilderApi;
import app.core.EvolveDialogItem;
import app.core.RenvevanUrls;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.RefreshEvolutionsEvent;
import app.core.SafeObserver;
import app.core.ScreenListener;
import app.core.ShowLoginEvent;
import app.core.ShowToast24Event;
import app.core.TrackCommonEvent;
import app.core.Schedulers;
import app.core.AndroidSchedulers;
import app.core.Observable;

/**
 * Holds per-dialog state: the source screen id that decides the toast form, and the view that
 * loadEvolutionData reports to.
 */
public class EvolutionHubActionPresenter extends BaseScreen {

    // screen the dialog was opened from; 218 adds a "view" action to the result toasts
    private int sourceId;
    /**
     * Receives the card result from loadEvolutionData. It is null after unregisterScreen, and the
     * subscription callbacks check for null before using it.
     */
    private ScreenListener view;
    /**
     * Created once per presenter from the shared API client. Every call made through it passes a
     * full URL from RenvevanUrls plus the account platform.
     */
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    /**
     * Used as the action of the toasts' view button. Callers pass a player's year, except
     * replaceEvolution, which passes its replaceId.
     */
    private void openScreen(String year) {
        FbApplication.getInstance().getDataStore().openMyEvolutions(year);
    }

    /**
     * Second step of a replace, reached from ReplaceConfirmListener after the user confirms the
     * preview. mainId and addedId are the first and second card ids of the previewed pair. message
     * is the prebuilt added-player text shown in the toast. Unlike addPlayer, the response body is
     * not inspected, so any onNext is treated as success.
     */
    void replaceEvolution(String mainId, String addedId, String message, String replaceId, PlayerActionDialog.PlayerActionListener listener) {
        // A signed-out user gets the login prompt, and nothing is requested or subscribed.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        Observable observable = evolutionApi.replaceEvolution(RenvevanUrls.replaceUrl(replaceId), FbApplication.getDataController().getAccount().getPlatform(), mainId, addedId);
        // When checkConnectionPanel() returns false, the observable is built but never subscribed,
        // and no callback below runs.
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ActionResponse>(true) {
                        @Override
                        public void onNext(ActionResponse  obj) {
                            if (sourceId == 218) {
                                AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.evolution_hub_view), () -> openScreen(replaceId)));
                            } else {
                                AppServices.register(new ShowToast24Event(message, 896));
                            }
                            // The refresh event is posted with a 200 ms delay, after the toast has
                            // been posted.
                            AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    }));
        }
    }

    /**
     * Dropping the view makes late loadEvolutionData callbacks do nothing.
     */
    @Override
    public void unregisterScreen() {
        view = null;
    }

    /**
     * Records the analytics event, then shares addPlayer with addToWatchlist. The list the player
     * ends up in is chosen by player.isEvolution(), not by the entry point used.
     */
    public void addToMyEvolutions(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        AppServices.register(new TrackCommonEvent("Menu_add_myEvo"));
        addPlayer(player, listener);
    }

    /**
     * Adds the player to my evolutions when isEvolution() is true, sending getEvoPathId();
     * otherwise it adds the player to the watchlist, sending getId(). Both build the URL from the
     * player's year. A null player shows the common error toast with code 431, and that check
     * comes before the login check.
     */
    public void addPlayer(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (player == null) {
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 431));
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        boolean addedToEvolution = player.isEvolution();
        Observable observable = addedToEvolution ?
                evolutionApi.addEvolution(RenvevanUrls.myEvolutionsAddUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getEvoPathId()) :
                evolutionApi.addToWatchlist(RenvevanUrls.watchlistAddUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId());
        // requestPlayerRefresh runs even when the connection check that follows fails and nothing
        // is subscribed.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<DataResponse>(true) {
                        @Override
                        public void onNext(DataResponse obj) {
                            // Null data goes to onError with an empty Throwable. Data that carries
                            // an error string shows that string in a 431 toast and returns, so
                            // there is no refresh and the listener is not dismissed.
                            if (obj.getData() != null) {
                                if (obj.getData().getError() != null) {
                                    AppServices.register(new ShowToast24Event(obj.getData().getError(), 431));
                                    return;
                                }
                                // Both message formats take the common name and the rating as
                                // their two arguments. Locale.ENGLISH makes the formatting
                                // independent of the device locale, whereas removePlayer's confirm
                                // text uses the default locale.
                                String message = addedToEvolution ?
                                        String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_player_added), player.getCommonName(), player.getRating())
                                    : String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_watchlist_added), player.getCommonName(), player.getRating());
                                if (sourceId == 218) {
                                    AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.evolution_hub_view), () -> openScreen(player.getYear())));
                                } else {
                                    AppServices.register(new ShowToast24Event(message, 896));
                                }
                                AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                                if (listener != null) {
                                    listener.onDismiss();
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }));
        }
    }

    public void addToWatchlist(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        AppServices.register(new TrackCommonEvent("Menu_add_watchlist"));
        addPlayer(player, listener);
    }

    /**
     * Makes no request. It forwards the player's id to the listener's onAddPlayer, and does
     * nothing if either argument is null.
     */
    public void onPlayerSelected(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (player != null && listener != null) {
            listener.onAddPlayer(player.getId());
        }
    }

    /**
     * Builds a one-entry record list from the player, serializes it, and opens the compare screen
     * with code 797. The name and year are read from the built record, not from the player.
     */
    public void comparePlayer(SearchPlayer player) {
        if (player == null) {
            return;
        }
        AppServices.register(new TrackCommonEvent("Menu_compare"));
        PlayerInformationData playerInfo = PlayerStatsUtil.buildPlayerRecord(player);
        ArrayList<PlayerInformationData> infoList = new ArrayList<>();
        infoList.add(playerInfo);
        String records = PlayerStatsUtil.serializeRecords(infoList);
        FbApplication.getInstance().getDataStore().openCompareScreen(797, records, playerInfo.getPlayerFullName(), playerInfo.getYear());
    }

    /**
     * Makes no API call here. It posts an EvolveDialogItem for the first player, and the request
     * is sent only when that dialog calls onConfirm. The login check therefore happens at confirm
     * time, not when the dialog opens.
     */
    public void evolvePlayer(String firstPlayerId, String firstPlayerName, String firstPlayerUrl, String year, PlayerActionDialog.PlayerActionListener listener) {
        AppServices.register(new TrackCommonEvent("Menu_evolve"));
        EvolveDialogItem evolveItem = new EvolveDialogItem(firstPlayerId, firstPlayerName, firstPlayerUrl, year, new EvolveDialog.EvolveListener() {
            @Override
            public void onConfirm(String firstPlayerCardId, String evolutionPlayerCardId, String evolutionPlayerId, String message) {
                if (!FbApplication.getDataController().isLoggedIn()) {
                    AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                            FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
                    return;
                }
                Observable observable;
                // If the dialog supplies evolutionPlayerCardId, evolveReplacing sends that card
                // id; otherwise evolve sends firstPlayerCardId. Both send evolutionPlayerId and
                // use the year captured from evolvePlayer's arguments.
                if (evolutionPlayerCardId != null) {
                    observable = evolutionApi.evolveReplacing(RenvevanUrls.evolveUrl(year), FbApplication.getDataController().getAccount().getPlatform(), evolutionPlayerCardId, evolutionPlayerId);
                } else {
                    observable = evolutionApi.evolve(RenvevanUrls.evolveUrl(year), FbApplication.getDataController().getAccount().getPlatform(), firstPlayerCardId, evolutionPlayerId);
                }
                if (checkConnectionPanel()) {
                    disposables.add((Disposable) observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<ActionResponse>(true) {
                                @Override
                                public void onNext(ActionResponse obj) {
                                    if (sourceId == 218) {
                                        AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.evolution_hub_view), () -> openScreen(year)));
                                    } else {
                                        AppServices.register(new ShowToast24Event(message, 896));
                                    }
                                    // This is the only action that calls onClear, and it calls it
                                    // before onDismiss. Here the refresh is posted after the
                                    // listener calls, not before them.
                                    if (listener != null) {
                                        listener.onClear();
                                        listener.onDismiss();
                                    }
                                    AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                                }
                            }));
                }
            }
        });
        AppServices.register(evolveItem);
    }

    /**
     * Only asks for confirmation; the removal itself runs from onThirdButton. The isEvolution()
     * value read now decides between removeMyEvolution and removeWatchlistPlayer, and it also
     * picks the analytics event and the message text.
     */
    public void removePlayer(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (player == null) {
            return;
        }
        // Example: common name N with rating 88 gives "N, 88".
        String playerName = String.format("%s, %s", player.getCommonName(), player.getRating());
        boolean isMyPlayers = player.isEvolution();
        String message;
        if (isMyPlayers) {
            AppServices.register(new TrackCommonEvent("Menu_remove_myEvo"));
            message = String.format(FbApplication.getDataController().getString(R.string.evolution_hub_remove_my_evolution_player_message), playerName);
        } else {
            AppServices.register(new TrackCommonEvent("Menu_remove_watchlist"));
            message = String.format(FbApplication.getDataController().getString(R.string.evolution_hub_remove_watchlist_player_message), playerName);
        }
        // Removal runs only from onThirdButton. The first and second buttons and onCancel do
        // nothing, so dismissing the dialog sends no request.
        ConfirmDialogParams params = new ConfirmDialogParams(FbApplication.getDataController().getString(R.string.players_categories_are_you_sure),
                message,
                FbApplication.getDataController().getString(R.string.evolution_hub_remove_player_remove),
                FbApplication.getDataController().getString(R.string.players_categories_cancel),
                true,
                false,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {
                        // not used
                    }

                    @Override
                    public void onSecondButton() {
                        // not used
                    }

                    @Override
                    public void onThirdButton() {
                        if (isMyPlayers) {
                            removeMyEvolution(player, listener);
                        } else {
                            removeWatchlistPlayer(player, listener);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        AppServices.register(params);
    }

    /**
     * Reached only from the removePlayer confirm dialog. Sends the player's id, not the evolution
     * path id, to the my-evolutions remove URL for the player's year. Non-null data shows a 896
     * toast without a view action, reports the id through onSelectEvolution and schedules the
     * refresh. Null data goes to onError.
     */
    private void removeMyEvolution(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        // A null player that passes the login check gets no request and no toast.
        if (player != null) {
            Observable observable = evolutionApi.removeFromMyEvolutions(RenvevanUrls.myEvolutionsRemoveUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<ActionResponse>(true) {
                            @Override
                            public void onNext(ActionResponse obj) {
                                if (obj.getData() != null) {
                                    String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_evolution_player_removed), player.getCommonName(), player.getRating());
                                    AppServices.register(new ShowToast24Event(message, 896));
                                    if (listener != null) {
                                        listener.onSelectEvolution(player.getId());
                                    }
                                    AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Same flow as removeMyEvolution, using the watchlist remove URL and the watchlist removal
     * message.
     */
    private void removeWatchlistPlayer(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        if (player != null) {
            Observable observable = evolutionApi.removeFromWatchlist(RenvevanUrls.watchlistRemoveUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<ActionResponse>(true) {
                            @Override
                            public void onNext(ActionResponse obj) {
                                if (obj.getData() != null) {
                                    String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_watchlist_player_removed), player.getCommonName(), player.getRating());
                                    AppServices.register(new ShowToast24Event(message, 896));
                                    if (listener != null) {
                                        listener.onSelectEvolution(player.getId());
                                    }
                                    AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Public and without a confirm dialog or analytics event, unlike the removals started from
     * removePlayer. Otherwise it follows removeMyEvolution against the saved-evolutions remove
     * URL.
     */
    public void removeSavedEvolution(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        if (player != null) {
            Observable observable = evolutionApi.removeFromSavedEvolutions(RenvevanUrls.savedEvolutionsRemoveUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<ActionResponse>(true) {
                            @Override
                            public void onNext(ActionResponse obj) {
                                if (obj.getData() != null) {
                                    String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_saved_evolution_removed), player.getCommonName(), player.getRating());
                                    AppServices.register(new ShowToast24Event(message, 896));
                                    if (listener != null) {
                                        listener.onSelectEvolution(player.getId());
                                    }
                                    AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }));
            }
        }
    }

    /**
     * First step of a replace. It asks for a preview of swapping the two cards and gives the
     * result to ReplaceEvolutionObserver. That observer carries this presenter, replaceId and
     * listener so its confirm dialog can call replaceEvolution later. This step posts no toast and
     * no refresh.
     */
    public void checkReplaceEvolution(String mainId, String addedId, String replaceId, PlayerActionDialog.PlayerActionListener listener) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        Observable observable = evolutionApi.checkReplace(RenvevanUrls.replacePreviewUrl(replaceId), FbApplication.getDataController().getAccount().getPlatform(), mainId, addedId);
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ReplaceEvolutionObserver(this, true, replaceId, listener)));
        }
    }

    /**
     * Saves the player's evolution path, via getEvoPathId(), to saved evolutions for the player's
     * year. The guards match addPlayer: a null player shows the 431 error toast, and a signed-out
     * user gets the login prompt. The analytics event is recorded only after both guards pass.
     */
    public void saveToEvolutions(SearchPlayer player, PlayerActionDialog.PlayerActionListener listener) {
        if (player == null) {
            AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 431));
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login), null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
            return;
        }
        AppServices.register(new TrackCommonEvent("Player_options_save_evolution"));
        Observable observable = evolutionApi.addToSavedEvolutions(RenvevanUrls.addSavedEvolutionUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getEvoPathId());
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ActionResponse>(true) {
                        @Override
                        public void onNext(ActionResponse obj) {
                            if (obj.getData() != null) {
                                String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_saved_to_evolutions), player.getCommonName(), player.getRating());
                                if (sourceId == 218) {
                                    AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.evolution_hub_view), () -> openScreen(player.getYear())));
                                } else {
                                    AppServices.register(new ShowToast24Event(message, 896));
                                }
                                if (listener != null) {
                                    listener.onDismiss();
                                }
                                AppServices.registerDelayed(new RefreshEvolutionsEvent(), 200L);
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }));
        }
    }

    /**
     * Ignores null. Otherwise it opens the details screen with code 928, passing isEvolution(),
     * the name, the id and the year.
     */
    public void openPlayerDetails(SearchPlayer player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayerDetailsScreen(928, player.isEvolution(), player.getPlayerName(), player.getId(), player.getYear());
    }

    /**
     * Loads the user's card context for the player. The same URL is used for both cases, and
     * isEvolution() only chooses the API method. When the user is signed out, the view is closed
     * instead of showing a login prompt. Only the first card of a non-empty list reaches
     * view.onResult, so an empty or missing list produces no callback.
     */
    public void loadEvolutionData(SearchPlayer player) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            view.onClose();
            return;
        }
        Observable observable = player.isEvolution() ?
                evolutionApi.loadEvolutionCards(RenvevanUrls.userPlayerCardContextsUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId()) :
                evolutionApi.loadWatchlistCards(RenvevanUrls.userPlayerCardContextsUrl(player.getYear()), FbApplication.getDataController().getAccount().getPlatform(), player.getId());
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<UserPlayerCardContext>(true) {
                        @Override
                        public void onNext(UserPlayerCardContext obj) {
                            if (view != null) {
                                if (obj.getData() != null && obj.getData().getCards() != null && !obj.getData().getCards().isEmpty()) {
                                    view.onResult(obj.getData().getCards().get(0));
                                }
                            }
                        }

                        // After the base error handling, the view's onRefresh is called unless the
                        // view has already been dropped.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (view != null) {
                                view.onRefresh();
                            }
                        }
                    }));
        }
    }

    /**
     * Until this is set the value is 0, which gives plain toasts without the view action.
     */
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Must be called before loadEvolutionData, because its signed-out branch calls view.onClose()
     * without a null check.
     */
    public void setView(ScreenListener view) {
        this.view = view;
    }

}
