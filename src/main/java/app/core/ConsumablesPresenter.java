/*
 * Fetches one kind of consumable on an io thread, builds one ConsumablesItem per entry and hands
 * the list to the view on the main thread. The view is set in attachView and cleared in
 * detachView, and each reply checks it, so a reply that arrives after detach is dropped. Picking a
 * chem style only posts an event; the presenter opens nothing itself.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;
import x.AppUrls;

/**
 * Presenter of the consumables market list: it loads the consumables of one kind ("Position" or
 * "Chemistry") with their prices for the user's platform, and opens a chem style's boosts when
 * one is picked.
 */
public class ConsumablesPresenter extends BaseScreen {

    interface ConsumablesApi {
        @GET
        Observable<List<ConsumablesDataResponse>> fetchConsumables(@Url String url, @Query("type") String type, @Query("platform") String platform);
    }

    private ConsumablesView view;

    public void attachView(ConsumablesView view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void loadItems(String type, String year) {
        // When offline it returns before any request is built, so the view keeps what it already
        // showed.
        if (!checkConnectionPanel()) {
            return;
        }
        ConsumablesApi api = ApiClient3.getApi().create(ConsumablesApi.class);
        disposables.add((Disposable) api.fetchConsumables(AppUrls.fetchConsumablesUrl(year), type, FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<List<ConsumablesDataResponse>>(true) {
                    @Override
                    public void onNext(List<ConsumablesDataResponse> response) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        // A null body still reaches showItems, as an empty list.
                        if (response != null) {
                            for (ConsumablesDataResponse data : response) {
                                // Each item takes the view's int type at reply time, not the type
                                // string passed to loadItems; 865 marks chem styles.
                                items.add(new ConsumablesItem(data, view.getType()));
                            }
                        }
                        view.showItems(items);
                    }
                }));
    }

    public void onItemSelected(ChemStyle chemStyle) {
        AppServices.register(new ChemStyleBoostsEvent(chemStyle));
    }
}
