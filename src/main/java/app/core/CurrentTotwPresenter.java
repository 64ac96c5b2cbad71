/*
 * Loads the current team-of-the-week formation off the main thread and shows its players as home
 * tab items on the main thread. A failed load shows an empty list. The All action also asks for
 * the team-of-the-week list screen.
 */
package app.core;

import com.renvevan.mvp.totwlist.TotwListFragment;

import java.util.ArrayList;

/**
 * The team of the week tab of the players categories: the current TOTW players.
 */
public class CurrentTotwPresenter extends HomeTabPresenter {

    private final SquadApi homeApi = ApiClient3.getApi().create(SquadApi.class);

    @Override
    public void loadData() {
        // Clearing drops the earlier subscription first, so a repeated load leaves only the newest
        // answer to reach the view.
        disposables.clear();
        disposables.add(homeApi.fetchFormation(RenvevanUrls.currentTotwUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HubPlayersResponse>(true) {
                    @Override
                    public void onNext(HubPlayersResponse payload) {
                        // The view can be detached before the answer arrives, so the result is
                        // dropped then.
                        if (view == null) return;
                        view.showItems(prepareItems(PopularPlayersPresenter.playersOf(payload, false)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view == null) return;
                        view.showItems(new ArrayList<>());
                    }
                }));
    }

    /**
     * "All" opens the team of the week screen.
     */
    @Override
    public void onAllClicked() {
        super.onAllClicked();
        AppServices.register(new FragmentRequest(TotwListFragment.class));
    }
}
