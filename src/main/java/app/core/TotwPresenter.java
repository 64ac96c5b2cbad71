package app.core;

/**
 * Finds one TOTW squad by id (a shared link or a push names only the id) in the squads list and
 * hands it to the single TOTW screen.
 */
public class TotwPresenter extends BaseScreen {

    private TotwView view;
    private final TotwApi api = ApiClient3.getApi().create(TotwApi.class);

    public void attachView(TotwView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadTotw(final String totwId) {
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.getSquads(RenvevanUrls.squadsUrl(RenvevanUrls.getVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<SubmitResponse>(false) {
                    @Override
                    public void onNext(SubmitResponse response) {
                        if (view == null || response.getItems() == null) {
                            return;
                        }
                        for (TotwSquad squad : response.getItems()) {
                            if (totwId.equals(squad.getId())) {
                                view.setTotwItem(squad);
                                return;
                            }
                        }
                    }
                }));
    }
}
