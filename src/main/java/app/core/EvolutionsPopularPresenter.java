package app.core;

import com.renvevan.model.PlayerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the popular cards of one evolution (the cards most made with it) and shows them as rows of
 * three cards or, in list mode, one row a card.
 */
public class EvolutionsPopularPresenter extends BaseScreen {

    private FilterResultsView view;
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);
    private List<EvolutionPlayerCards> topCards;

    public void attachView(FilterResultsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadPlayers(String evolutionId, String year) {
        if (view == null || evolutionId == null) {
            return;
        }
        String version = year != null ? year : RenvevanUrls.getVersion();
        view.showProgress();
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add(evolutionApi.fetchEvolutions(RenvevanUrls.evolutionsUrl(version), evolutionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<EvolutionCardData>(true) {
                        @Override
                        public void onNext(EvolutionCardData data) {
                            topCards = data.getTopCards() != null ? data.getTopCards() : data.getPlayers();
                            showCards(version);
                        }
                    }));
        }
    }

    /**
     * Shows the loaded cards again in the view's current mode; loads them when there are none yet.
     */
    public void reloadPlayers(String evolutionId, String year) {
        if (topCards == null) {
            loadPlayers(evolutionId, year);
        } else {
            showCards(year != null ? year : RenvevanUrls.getVersion());
        }
    }

    private void showCards(String year) {
        if (view == null) {
            return;
        }
        List<PlayerInformationData> cards = new ArrayList<>();
        if (topCards != null) {
            for (EvolutionPlayerCards data : topCards) {
                PlayerInformationData card = data.getLatestCard() != null ? data.getLatestCard() : data.getCard();
                if (card != null) {
                    card.setYear(year);
                    cards.add(card);
                }
            }
        }
        List<Countable> items = new ArrayList<>();
        // The view is "empty" while it shows cards rather than list rows.
        if (view.isEmpty()) {
            for (int i = 0; i < cards.size(); i += 3) {
                items.add(new PackModel(cards.get(i), i + 1 < cards.size() ? cards.get(i + 1) : null, i + 2 < cards.size() ? cards.get(i + 2) : null));
            }
        } else {
            for (PlayerInformationData card : cards) {
                PlayerModel model = new PlayerModel();
                model.setPlayer(card);
                items.add(model);
            }
        }
        view.showResults(items);
    }
}
