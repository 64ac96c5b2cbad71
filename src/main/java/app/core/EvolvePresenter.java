package app.core;

import com.renvevan.FbApplication;

/**
 * Loads the preview of an evolve: the card to evolve and the card it becomes. The dialog closes
 * when the preview cannot be had.
 */
public class EvolvePresenter extends BaseScreen {

    private EvolveView view;
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    public void attach(EvolveView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * cardId is the card to evolve; evolutionCardId the evolution player's card when it has one,
     * else evolutionId the evolution itself; year the game year of the evolve address.
     */
    public void loadEvolution(String cardId, String evolutionCardId, String evolutionId, String year) {
        if (!checkConnectionPanel()) {
            return;
        }
        String target = evolutionCardId != null ? evolutionCardId : evolutionId;
        disposables.add(evolutionApi.checkReplace(RenvevanUrls.evolvePreviewUrl(year != null ? year : RenvevanUrls.getVersion()),
                        FbApplication.getDataController().getPlatform(), cardId, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<EvolutionPair>(true) {
                    @Override
                    public void onNext(EvolutionPair pair) {
                        if (view == null) {
                            return;
                        }
                        if (pair == null || pair.getPlayers() == null) {
                            onError(new Throwable());
                            return;
                        }
                        view.showEvolution(pair);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.close();
                        }
                    }
                }));
    }
}
