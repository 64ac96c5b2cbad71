package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter of a season objectives list: it shows the objective groups of a tab, or loads the
 * objectives and keeps the ones marked favourite.
 */
public class ObjectiveTracker extends BasePresenter {

    private ObjectivesListView view;
    private final SbcApi api = ApiClient3.getApi().create(SbcApi.class);

    public void attachView(ObjectivesListView view) {
        this.view = view;
        registerEventBus();
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    /**
     * One row per objective group; users without premium get ad rows among them.
     */
    public void showChallenges(List<SbcChallenge> challenges) {
        if (view == null) {
            return;
        }
        List<Countable> items = new ArrayList<>();
        if (challenges != null) {
            for (SbcChallenge challenge : challenges) {
                items.add(new ObjectiveItem(challenge));
            }
        }
        if (!PremiumUtils.isPremium()) {
            items = ViewUtils3.addAdItems(items, 2, 2, 2, 8, 0, true);
        }
        view.onObjectivesLoaded(items, new ArrayList<>());
    }

    /**
     * Loads every objective group and shows the ones whose id is among the stored favourites.
     */
    public void loadFavorites() {
        List<String> favorites = Arrays.asList(PreferencesManager.getSeasonObjectivesFavorites().split(","));
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.fetchObjectives(RenvevanUrls.objectivesV2Url(RenvevanUrls.getVersion())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PayloadEnvelope>(true) {
            @Override
            public void onNext(PayloadEnvelope payload) {
                List<SbcChallenge> favourite = new ArrayList<>();
                if (payload.getData() != null && payload.getData().getCategories() != null) {
                    for (ObjectivesCategory category : payload.getData().getCategories()) {
                        if (category.getItems() == null) {
                            continue;
                        }
                        for (SbcChallenge challenge : category.getItems()) {
                            if (challenge.getId() != null && favorites.contains(challenge.getId())) {
                                favourite.add(challenge);
                            }
                        }
                    }
                }
                showChallenges(favourite);
            }
        }));
    }
}
