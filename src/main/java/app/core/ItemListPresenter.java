/*
 * Requests the current user's profile settings over the network and turns the returned categories
 * into list rows for an attached view. setListener registers on the event bus and must come before
 * loadItems, or the results have no view to reach; unregisterScreen drops the view so that late
 * responses are ignored. The request runs on the io scheduler and its result is delivered on the
 * main thread.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

public class ItemListPresenter extends BaseScreen {
    private AchievementsView listener;
    private AccountApi service = ApiClient3.getApi().create(AccountApi.class);

    private List<Countable> toViewItems(List<CategoryData> itemList){
        List<Countable> result = new ArrayList<>();
        if (itemList!=null){
            for (CategoryData item : itemList) {
                // Null entries and categories whose count parses to 0 are left out.
                if (item!=null && ViewUtils3.parseInt( item.getCount())!=0){
                    result.add(new AchievementCategoryItem(item, ViewUtils3.dpToPx(110.0F), true));
                }
            }
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.listener=null;
    }

    public void loadItems() {
        User currentUser = FbApplication.getDataController().getCurrentUser();
        // Without a token and a username there is nothing to request, so the call is skipped
        // without any message.
        if (currentUser != null && currentUser.getToken() != null && currentUser.getUsername() != null) {
            Observable<ResultResponse> call = this.service.getSessionSettings(RenvevanUrls.userProfileUrl(RenvevanUrls.getVersion(), currentUser.getUsername()), currentUser.getToken());
            EventBusHelper.register(new SbcFavoriteRequestEvent());
            if (this.checkConnectionPanel()) {
                RxHelper.addDisposable((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ResultResponse>(true) {
                    @Override
                    public void onNext(ResultResponse response) {
                        // The view may have been detached while the request was in flight, hence
                        // the null check.
                        if (listener != null && response.getData() != null) {
                            listener.showItems(toViewItems(response.getData().getItems()));
                        }
                    }
                }));
            }
        }
    }

    public void setListener(AchievementsView listener) {
        super.registerEventBus();
        this.listener = listener;
    }

}
