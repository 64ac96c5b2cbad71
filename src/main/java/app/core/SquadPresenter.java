/*
 * Presenter for a season objectives screen. attachView registers the presenter with the event bus
 * and stores the view, and unregisterScreen clears the view again, so each network callback checks
 * view for null before touching it. setItems turns SbcChallenge items into list rows. addPlayerAt
 * and loadPlayer send token-authenticated requests on the IO scheduler, then open SBC details on
 * the main thread.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

public class SquadPresenter extends BaseScreen {

    private ObjectivesSeasonView view;
    private SbcApi playerService = ApiClient3.getApi().create(SbcApi.class);

    /**
     * Builds the premium counterpart of a challenge, with the same id and XP requirement and the
     * premium rewards as its rewards. It returns null when there are no premium rewards, and that
     * null goes straight into SeasonLevelItem.
     */
    private SbcChallenge copyItem(SbcChallenge from) {
        if (from.getPremiumRewards() == null) {
            return null;
        } else {
            SbcChallenge to = new SbcChallenge();
            to.setId(from.getId());
            to.setXpNeeded(from.getXpNeeded());
            to.setRewards(from.getPremiumRewards());
            return to;
        }
    }

    /**
     * Produces one SeasonLevelItem per challenge, then an optional ad footer, then HeaderItem(46)
     * last. Login state and layout mode are read for every row.
     */
    private List<Countable> buildItems(List<SbcChallenge> items, int lastSeenId) {
        boolean isLoggedIn = FbApplication.getDataController().isLoggedIn();
        List<Countable> result = new ArrayList<>();
        // Null items give an empty list, with no footer and no header.
        if (items == null) {
            return result;
        }
        for (int i = 0; i < items.size(); i++) {
            // The fourth argument is false for every row. The fifth is true for indexes below
            // lastSeenId, so lastSeenId 3 flags rows 0, 1 and 2; setItems passes its seasonId
            // here.
            result.add(new SeasonLevelItem(items.get(i), copyItem(items.get(i)), false, i < lastSeenId, isLoggedIn, view.getLayoutMode()));
        }
        // Marks the final challenge row before any footer rows are added. At this point only
        // SeasonLevelItems are in the list.
        if (!result.isEmpty() && result.get(result.size() - 1) instanceof SeasonLevelItem) {
            ((SeasonLevelItem) result.get(result.size() - 1)).setLast(true);
        }
        // The footer is added only while the RoundRobinCounter instance is active, and next() is
        // called once per build.
        if (RoundRobinCounter.getInstance().isActive()) {
            result.add(new BcFooterAdItem(RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next()));
        }
        result.add(new HeaderItem(46));
        return result;
    }

    @Override
    public void unregisterScreen() {
        // Runs the base teardown, then clears view so pending callbacks skip their UI work.
        super.unregisterScreen();
        view = null;
    }

    public void addPlayerAt(int index) {
        if (view != null) {
            // A logged-out user gets a login-prompt event instead of a request, because the
            // request needs the account token.
            if (!FbApplication.getDataController().isLoggedIn()) {
                AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
                return;
            }
            requestPlayerRefresh();
            Observable call = playerService.fetchChallenges(RenvevanUrls.objectivesSeasonCompletionsUrl(RenvevanUrls.getVersion(), view.getSeasonId()), FbApplication.getDataController().getAccount().getToken(), index);
            // The request runs only when checkConnectionPanel returns true. Otherwise the
            // Observable is built but never subscribed, so nothing is sent.
            if (checkConnectionPanel()) {
                RxHelper.subscribe((Disposable) call.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<JsonReader3>(true) {
                            @Override
                            public void onNext(JsonReader3 dataResponse) {
                                if (view != null) {
                                    // Opens details for the index that was sent, not for anything
                                    // read from the response.
                                    view.openSbcDetails(index);
                                }
                            }
                        }));
            }
        }
    }

    public void setItems(List<SbcChallenge> items, int seasonId) {
        if (items != null && view != null) {
            view.setItems(buildItems(items, seasonId));
        }
    }

    public void loadPlayer(String challengeId) {
        // A logged-out user is ignored silently here, unlike in addPlayerAt.
        if (FbApplication.getDataController().isLoggedIn()) {
            if (challengeId != null) {
                requestPlayerRefresh();
                Observable call_add = playerService.fetchChallengeDetails(RenvevanUrls.objectivesSeasonCompletionsUrl(RenvevanUrls.getVersion(), challengeId), FbApplication.getDataController().getAccount().getToken());
                if (checkConnectionPanel()) {
                    RxHelper.subscribe((Disposable) call_add.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new SafeObserver<ResponseWrapper>(true) {
                                @Override
                                public void onNext(ResponseWrapper responseObject) {
                                    if (responseObject.getData() != null && view != null) {
                                        // Converts the returned level to a squad id with
                                        // ViewUtils3.toSquadId before opening details.
                                        view.openSbcDetails(ViewUtils3.toSquadId(responseObject.getData().getLevel()));
                                    }
                                }
                            }));
                }
            }
        }
    }

    public void attachView(ObjectivesSeasonView squadView) {
        // Registers with the event bus before storing the view.
        super.registerEventBus();
        this.view = squadView;
    }
}
