package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * The streamlined SBC solver screen's presenter: attached with the challenge and the screen, it
 * loads the challenge's set and solves it for the item score and player count the user asks.
 */
public class SbcStreamlinedSolverPresenter extends BaseScreen {

    private ChallengeData challenge;

    private ListCallbacks view;

    private final SbcApi sbcApi = ApiClient3.getApi().create(SbcApi.class);

    /**
     * The cards the challenge can be solved with; null until loaded.
     */
    private List<CardInfo> candidates;

    private Job solveJob;

    public void attach(ChallengeData challenge, ListCallbacks view) {
        this.challenge = challenge;
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detach() {
        super.detach();
        cancelSolve();
        view = null;
    }

    /**
     * A parcelled challenge comes without its required score, so the set's challenges are loaded
     * again; then the candidates are loaded, and the required score goes to the view and is solved
     * for. The score shows only once a solve can use the candidates, so an edited score isn't
     * solved (and overwritten) by a load still running.
     */
    public void loadChallenge(String version, String setId) {
        if (challenge == null || !checkConnectionPanel()) {
            return;
        }
        showProgress();
        Disposable d = (Disposable) sbcApi.getChallengesBySet(RenvevanUrls.challengesBySetIdUrl(version), setId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ChallengesResponse>(true) {
                    @Override
                    public void onNext(ChallengesResponse result) {
                        if (view == null) {
                            return;
                        }
                        int required = requiredScore(result.getChallenges());
                        loadCandidates(version, setId, required);
                    }
                });
        RxHelper.addDisposable(d);
    }

    private int requiredScore(List<ChallengeData> challenges) {
        if (challenges != null) {
            for (ChallengeData item : challenges) {
                if (item.getId() != null && item.getId().equals(challenge.getId()) && item.getRequiredScore() != null) {
                    return item.getRequiredScore().getScore();
                }
            }
        }
        return challenge.getRequiredScore() != null ? challenge.getRequiredScore().getScore() : 0;
    }

    private void loadCandidates(String version, String setId, int itemScore) {
        Disposable d = (Disposable) sbcApi.getStreamlinedCandidates(RenvevanUrls.streamlinedSbcCandidatesUrl(version), setId,
                        TextUtils2.formatId(challenge.getId()), FbApplication.getSessionManager().getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<StreamlinedCandidatesResponse>(true) {
                    @Override
                    public void onNext(StreamlinedCandidatesResponse result) {
                        if (view == null) {
                            return;
                        }
                        candidates = result.getCards() != null ? result.getCards() : new ArrayList<>();
                        view.onItemChanged(itemScore, null);
                        solve(itemScore, 0, version);
                    }
                });
        RxHelper.addDisposable(d);
    }

    /**
     * Picks the cheapest cards (each as often as needed) whose item scores reach itemScore, with at
     * most maxPlayers cards (0: no limit), and hands the rows and totals to the view.
     */
    public void solve(int itemScore, int maxPlayers, String version) {
        if (view == null) {
            return;
        }
        if (candidates == null) {
            if (challenge != null) {
                loadChallenge(version, TextUtils2.formatId(challenge.getSetId()));
            }
            return;
        }
        cancelSolve();
        List<Combo> combos = new ArrayList<>();
        for (CardInfo card : candidates) {
            if (card.getScore() != null && card.getPrice() != null) {
                combos.add(new Combo(card.getScore(), card.getPrice(), card));
            }
        }
        if (combos.isEmpty()) {
            showSolution(null, itemScore, maxPlayers);
            return;
        }
        showProgress();
        solveJob = StreamlinedSolverModelsKt.launchStreamlinedSbcSolve(combos, itemScore, maxPlayers, update -> {
            if (update instanceof SolveUpdate.Solved) {
                showSolution(((SolveUpdate.Solved) update).getSolution(), itemScore, maxPlayers);
            } else if (update instanceof SolveUpdate.Empty) {
                showSolution(null, itemScore, maxPlayers);
            }
        });
    }

    private void showSolution(Solution solution, int itemScore, int maxPlayers) {
        hideProgress();
        if (view == null) {
            return;
        }
        List<Countable> items = new ArrayList<>();
        if (solution == null) {
            view.setItems(items);
            view.onRangeChanged(0, 0, itemScore, 0, maxPlayers);
            return;
        }
        for (SolutionCombo line : solution.getCombos()) {
            SbcItemInfo info = new SbcItemInfo();
            info.setQuantity(line.getPartnerCount());
            info.setCard(line.getCombo().getCard());
            SbcSolverItem item = new SbcSolverItem();
            item.setItem(info);
            item.setRating(info.getCard() != null ? TextUtils2.toText(info.getCard().getRating()) : null);
            item.setListener(() -> {
                if (view != null) {
                    view.onRefresh();
                }
            });
            items.add(item);
        }
        view.setItems(items);
        view.onRangeChanged((int) solution.getTotalCost(), solution.getTotalScore(), itemScore,
                solution.getTotalPartners(), maxPlayers > 0 ? maxPlayers : solution.getTotalPartners());
    }

    private void cancelSolve() {
        if (solveJob != null) {
            solveJob.cancel(null);
            solveJob = null;
        }
    }
}
