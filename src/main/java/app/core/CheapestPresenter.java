package app.core;

import com.renvevan.FbApplication;

import java.util.HashMap;

/**
 * The cheapest tab of the older home: the cheapest players by rating, in the same sections as the
 * home's cheapest strip (one request, rows built as the home builds them).
 */
public class CheapestPresenter extends x.ListScreenPresenter {

    private CueOutput output;
    private SquadApi api;

    public void attach(CueOutput output) {
        this.output = output;
        registerEventBus();
    }

    @Override
    public void detach() {
        output = null;
        super.detach();
    }

    public void load() {
        if (output == null || !checkConnectionPanel()) {
            return;
        }
        if (api == null) {
            api = ApiClient3.getApi().create(SquadApi.class);
        }
        disposables.add(api.saveSquad(RenvevanUrls.sectionsUrl(RenvevanUrls.getVersion()), FbApplication.getResourceHelper().getPlatformForCurrentYear(), new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataResponse3>(true) {
                    @Override
                    public void onNext(DataResponse3 payload) {
                        if (output != null) {
                            output.onCuesUpdated(buildPlayerSections(payload));
                        }
                    }
                }));
    }
}
