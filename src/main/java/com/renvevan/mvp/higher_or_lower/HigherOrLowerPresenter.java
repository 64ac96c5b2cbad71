/*
 * Drives the Higher or Lower game: it fetches rounds from the game API, turns the nested response
 * cards into PlayerInformationData and pushes them to the attached HigherOrLowerView. attachView
 * must come first, because it stores the view and registers for events. Every response handler and
 * the year callback check view for null, and unregisterScreen clears it, so results that arrive
 * after the screen is gone are dropped. Each request runs on the io scheduler, is delivered on the
 * main thread and is kept in disposables. Help, login and year-filter requests are handed to
 * AppServices.register rather than shown here.
 */
package com.renvevan.mvp.higher_or_lower;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.year.FilterYearDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AnswerData;
import app.core.AnswerResponse;
import app.core.ApiClient3;
import app.core.RenvevanUrls;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.GameData;
import app.core.GameResponse;
import app.core.HigherOrLowerApi;
import app.core.HigherOrLowerInfoEvent;
import app.core.LoginStateChangedEvent;
import app.core.PlayerInformationData;
import app.core.SafeObserver;
import app.core.ShowLoginEvent;
import app.core.ViewUtils3;
import app.core.YearFilterItem;
import app.core.Schedulers;
import app.core.Disposable;
import app.core.AndroidSchedulers;
import app.core.Observable;

public class HigherOrLowerPresenter extends BaseScreen {

    /**
     * Built once per presenter from ApiClient3 and reused for every request.
     */
    private HigherOrLowerApi apiService;
    private HigherOrLowerView view;

    public HigherOrLowerPresenter() {
        apiService = ApiClient3.getApi().create(HigherOrLowerApi.class);
    }

    /**
     * Call before any load method, because every response handler returns early while view is
     * null.
     */
    public void attachView(HigherOrLowerView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing view makes any response still in flight return early in its onNext instead of
        // updating a detached view.
        view = null;
        if (GlobalActivity.getInstance() != null) {
            // The top panel is set back to not collapsed when the game screen goes away.
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view can touch its widgets
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStateChangedEvent event) {
        if (view != null) {
            view.onLoginStateChanged();
        }
    }

    public void showYearFilter() {
        // The selection listener travels inside a YearFilterItem; a null year or a missing view
        // makes it ignore the selection.
        AppServices.register(new YearFilterItem(true, 23, new FilterYearDialog.OnYearSelectedListener() {
            @Override
            public void onSelected(String year) {
                if (view != null && year != null) {
                    // The year is applied 300 ms later through a Handler on the calling thread's
                    // looper. applyYear checks view again because the screen may have been torn
                    // down during the delay.
                    new Handler().postDelayed(() -> {
                        applyYear(year);
                    }, 300);
                }
            }

            private void applyYear(String year) {
                // The raw year string is reformatted by ViewUtils3.formatYear before the view
                // receives it.
                if (view != null) view.setYear(ViewUtils3.formatYear(year));
            }
        }));
    }

    public void loadRound(String year, String player1Id, String player1Type, String player2Id, String player2Type,
                          String answerCard1Id, String answerCard1Type, String answerCard2Id) {
        // Answers need the user's token, so nothing is sent while the user is logged out.
        if (!FbApplication.getDataController().isLoggedIn()) {
            return;
        }
        // The request URL is derived from the year. The two shown cards are sent by id and type,
        // the first answer card by id and type, and the second answer card by id only.
        final Observable responseObservable = apiService.sendAnswer(RenvevanUrls.higherLowerUrl(year), FbApplication.getDataController().getUser().getToken(),
                player1Id, player1Type, player2Id, player2Type, answerCard1Id, answerCard1Type, answerCard2Id);
        // This runs on every call, even when the connection check below then stops the request.
        requestPlayerRefresh();
        // When checkConnectionPanel returns false, the observable is never subscribed and the view
        // gets no callback.
        if (checkConnectionPanel()) {
            // Results are observed on the main thread, so onNext may update the view directly.
            disposables.add((Disposable) responseObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<AnswerResponse>(true) {
                        @Override
                        public void onNext(AnswerResponse result) {
                            if (view == null) return;
                            AnswerData result1 = result.getData();
                            // roundYear is null whenever the response carries no data object.
                            String roundYear = (result1 != null ? result.getData().getRoundYear() : null);
                            PlayerInformationData player1;
                            Integer player1Correctness;
                            // The answered card comes from the selected result when that result
                            // carries a player, otherwise from the other result; with neither,
                            // player1 and its correctness are null. Example: the selected result
                            // has a card but no player, and the other result has both, so player1
                            // is built from the other result's card.
                            if (result.getData() != null && result.getData().getSelectedResult() != null
                                    && result.getData().getSelectedResult().getCard() != null
                                    && result.getData().getSelectedResult().getCard().getPlayer() != null) {
                                player1 = result.getData().getSelectedResult().getCard().getPlayer().toPlayerInformation(year,
                                        result.getData().getSelectedResult().getCard().getDetails(), null);
                                player1Correctness = result.getData().getSelectedResult().getCard().getCorrectness();
                            } else if (result.getData() != null && result.getData().getOtherResult() != null
                                    && result.getData().getOtherResult().getCard() != null
                                    && result.getData().getOtherResult().getCard().getPlayer() != null) {
                                player1 = result.getData().getOtherResult().getCard().getPlayer().toPlayerInformation(year,
                                        result.getData().getOtherResult().getCard().getDetails(), null);
                                player1Correctness = result.getData().getOtherResult().getCard().getCorrectness();
                            } else {
                                player1 = null;
                                player1Correctness = null;
                            }
                            PlayerInformationData player2, answerCard;
                            Integer player2Correctness;
                            String stat;
                            Integer correctness;
                            // The next round supplies the overall correctness, its first card as
                            // player2 with that card's correctness, its second card as the answer
                            // card, and the stat; a missing nextRound leaves all five null.
                            if (result.getData() != null && result.getData().getNextRound() != null) {
                                correctness = result.getData().getNextRound().getCorrectness();
                                player2 = result.getData().getNextRound().getFirstCard() != null
                                        && result.getData().getNextRound().getFirstCard().getPlayer() != null ?
                                        result.getData().getNextRound().getFirstCard().getPlayer().toPlayerInformation(year,
                                                result.getData().getNextRound().getFirstCard().getDetails(), null) : null;
                                // A first card without a player still yields its correctness,
                                // while player2 stays null.
                                player2Correctness = result.getData().getNextRound().getFirstCard() != null ?
                                        result.getData().getNextRound().getFirstCard().getCorrectness() : null;
                                answerCard = result.getData().getNextRound().getSecondCard() != null
                                        && result.getData().getNextRound().getSecondCard().getPlayer() != null ?
                                        result.getData().getNextRound().getSecondCard().getPlayer().toPlayerInformation(year,
                                                result.getData().getNextRound().getSecondCard().getDetails(), null) : null;
                                stat = result.getData().getNextRound().getStat() != null ? result.getData().getNextRound().getStat() : null;
                            } else {
                                player2 = null;
                                player2Correctness = null;
                                answerCard = null;
                                stat = null;
                                correctness = null;
                            }
                            // These copies are the values the deferred showRound lambda captures
                            // for the next round.
                            String finalRoundYear = roundYear;
                            PlayerInformationData finalPlayer2 = player2;
                            PlayerInformationData finalAnswerCard = answerCard;
                            String finalStat = stat;
                            Integer finalPlayer2Correctness = player2Correctness;
                            // the next round is shown once the view invokes the callback
                            view.showAnswer(roundYear, correctness, player1, player1Correctness,
                                    () -> view.showRound(finalRoundYear, finalPlayer2, finalAnswerCard, finalStat, finalPlayer2Correctness));
                        }
                    }));
        }

    }

    public void loadPlayerPair(String year) {
        // Unlike loadRound, this method has no login check and passes no user token.
        final Observable responseObservable = apiService.loadGame(RenvevanUrls.higherLowerUrl(year));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) responseObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<GameResponse>(true) {
                        @Override
                        public void onNext(GameResponse result) {
                            if (view == null) return;
                            GameData result1 = result.getData();
                            PlayerInformationData player1, player2;
                            String stat;
                            // A missing data or round object yields nulls for both players and the
                            // stat, and these nulls are still passed to showPlayers.
                            if (result1 != null && result.getData().getRound() != null) {
                                player1 = result.getData().getRound().getFirstCard() != null && result.getData().getRound().getFirstCard().getPlayer() != null ? result.getData().getRound().getFirstCard().getPlayer().toPlayerInformation(year, result.getData().getRound().getFirstCard().getDetails(), null) : null;
                                player2 = result.getData().getRound().getSecondCard() != null && result.getData().getRound().getSecondCard().getPlayer() != null ? result.getData().getRound().getSecondCard().getPlayer().toPlayerInformation(year, result.getData().getRound().getSecondCard().getDetails(), null) : null;
                                stat = result.getData().getRound().getStat() != null ? result.getData().getRound().getStat() : null;
                            } else {
                                player1 = null;
                                player2 = null;
                                stat = null;
                            }
                            // Only the two players and the stat are used; this method ignores the
                            // round year and card correctness in the response.
                            view.showPlayers(player1, player2, stat);
                        }
                    }));
        }
    }


    /**
     * Uses the same loadGame request as loadPlayerPair, but presents the response as a round with
     * a year and correctness.
     */
    public void loadPlayerResult(String year) {
        final Observable responseObservable = apiService.loadGame(RenvevanUrls.higherLowerUrl(year));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) responseObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<GameResponse>(true) {
                        @Override
                        public void onNext(GameResponse result) {
                            if (view == null) return;
                            GameData result1 = result.getData();
                            String roundYear = (result1 != null ? result.getData().getRoundYear() : null);

                            PlayerInformationData player1, answerCard1;
                            String stat;
                            Integer correctness;
                            if (result.getData() != null && result.getData().getRound() != null) {
                                player1 = result.getData().getRound().getFirstCard() != null && result.getData().getRound().getFirstCard().getPlayer() != null ? result.getData().getRound().getFirstCard().getPlayer().toPlayerInformation(year, result.getData().getRound().getFirstCard().getDetails(), null) : null;
                                // The correctness comes from the first card even when that card
                                // has no player and player1 is null.
                                correctness = result.getData().getRound().getFirstCard() != null ? result.getData().getRound().getFirstCard().getCorrectness() : null;
                                answerCard1 = result.getData().getRound().getSecondCard() != null && result.getData().getRound().getSecondCard().getPlayer() != null ? result.getData().getRound().getSecondCard().getPlayer().toPlayerInformation(year, result.getData().getRound().getSecondCard().getDetails(), null) : null;
                                stat = result.getData().getRound().getStat() != null ? result.getData().getRound().getStat() : null;
                            } else {
                                player1 = null;
                                answerCard1 = null;
                                stat = null;
                                correctness = null;
                            }
                            // The second card fills the answer-card slot of showRound, the same
                            // slot that loadRound's callback fills from the next round.
                            view.showRound(roundYear, player1, answerCard1, stat, correctness);
                        }
                    }));
        }
    }

    public void showHelp() {
        // Help is requested by registering a HigherOrLowerInfoEvent; this presenter does not open
        // the info dialog itself.
        AppServices.register(new HigherOrLowerInfoEvent());
    }

    public void showLoginDialog() {
        // The login prompt gets its title, create-account text and button label as localized
        // strings from the data controller.
        AppServices.register(new ShowLoginEvent(
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_title),
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_create_account),
                FbApplication.getDataController().getLocalizedString(R.string.higher_or_lower_login_button), true));
    }
}
